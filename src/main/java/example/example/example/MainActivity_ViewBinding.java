/*
 * Assigns MainActivity's view fields to the views found by id under a root view, and sets them
 * back to null on unbind. The one-argument constructor uses the activity's window decor view as
 * the root. The Butter Knife findRequired calls throw if an id is absent, and the typed calls also
 * throw if the view has a different class.
 */
package example.example.example;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import comm.daily.horoscopeapp.MainActivity;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.slideView = Utils.findRequiredView(source, R.id.slideView, "field 'slideView'");
    target.zodiacTV = Utils.findRequiredViewAsType(source, R.id.zodiacTV, "field 'zodiacTV'", TextView.class);
    // Several field names differ from their ids: ageYearTV takes ageYear, and relativeLayout takes
    // yourAgeBox.
    target.ageYearTV = Utils.findRequiredViewAsType(source, R.id.ageYear, "field 'ageYearTV'", TextView.class);
    target.ageMonthTV = Utils.findRequiredViewAsType(source, R.id.ageMonth, "field 'ageMonthTV'", TextView.class);
    target.ageDaysTV = Utils.findRequiredViewAsType(source, R.id.ageDays, "field 'ageDaysTV'", TextView.class);
    target.nextageMonthTV = Utils.findRequiredViewAsType(source, R.id.nextageMonth, "field 'nextageMonthTV'", TextView.class);
    target.nextageDaysTV = Utils.findRequiredViewAsType(source, R.id.nextageDays, "field 'nextageDaysTV'", TextView.class);
    target.birthDayTV = Utils.findRequiredViewAsType(source, R.id.birthDayTV, "field 'birthDayTV'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.yourAgeBox, "field 'relativeLayout'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Setting target to null before clearing the fields marks the binding as cleared, so a second
    // unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideView = null;
    target.zodiacTV = null;
    target.ageYearTV = null;
    target.ageMonthTV = null;
    target.ageDaysTV = null;
    target.nextageMonthTV = null;
    target.nextageDaysTV = null;
    target.birthDayTV = null;
    target.relativeLayout = null;
  }
}
