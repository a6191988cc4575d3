/*
 * Finds Dashboard's twelve sign tiles and its birthday button in the fragment's view, stores them
 * in the fragment's fields and sends every click to Dashboard.onViewClicked through a debouncing
 * listener. The constructor must run once the view exists, and unbind() must run once, later.
 * unbind() nulls the fields and strips the listeners from the views recorded in views, so none of
 * them keeps the fragment reachable.
 */
package comm.daily.horoscopeapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comm.daily.horoscopeapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds Dashboard's twelve tiles and the birthday button, each sent to onViewClicked. The bound
 * views are kept so unbind() can detach their listeners.
 */
public class Dashboard_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); the null is how a second unbind() is detected.
   */
  private Dashboard target;

  private List<View> views = new ArrayList<>();

  /**
   * Each line stores one cast view in its field. A layout missing any of these ids makes
   * findRequiredView throw here, before the fragment can use a null field.
   */
  @UiThread
  public Dashboard_ViewBinding(final Dashboard target, View source) {
    this.target = target;

    target.ariesLV = bind(source, R.id.ariesLV, "ariesLV", LinearLayout.class);
    target.leoLV = bind(source, R.id.leoLV, "leoLV", LinearLayout.class);
    target.taurasLV = bind(source, R.id.taurasLV, "taurasLV", LinearLayout.class);
    target.capricornLV = bind(source, R.id.capricornLV, "capricornLV", LinearLayout.class);
    target.geminiLV = bind(source, R.id.geminiLV, "geminiLV", LinearLayout.class);
    target.aquariusLV = bind(source, R.id.aquariusLV, "aquariusLV", LinearLayout.class);
    target.cancerLV = bind(source, R.id.cancerLV, "cancerLV", LinearLayout.class);
    target.piscesLV = bind(source, R.id.piscesLV, "piscesLV", LinearLayout.class);
    target.libraLV = bind(source, R.id.libraLV, "libraLV", LinearLayout.class);
    target.virgoLV = bind(source, R.id.virgoLV, "virgoLV", LinearLayout.class);
    target.scorpioLV = bind(source, R.id.scorpioLV, "scorpioLV", LinearLayout.class);
    target.sagittariusLV = bind(source, R.id.sagittariusLV, "sagittariusLV", LinearLayout.class);
    target.slideUP = bind(source, R.id.slideUP, "slideUP", Button.class);
  }

  /**
   * Looks up a required view, records it for unbind(), wires its click to onViewClicked and
   * returns it cast to the field's type. The field text only appears in the exception message when
   * the id is missing or the view has another type.
   */
  private <T> T bind(View source, int id, String field, Class<T> type) {
    View view = Utils.findRequiredView(source, id, "field '" + field + "' and method 'onViewClicked'");
    views.add(view);
    // DebouncingOnClickListener drops any click on a debounced view that comes before the main
    // looper re-enables clicks after the previous one, so a double tap gives one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Reads the binding's target field at click time; unbind() removes this listener when it
        // clears that field.
        target.onViewClicked(clickedView);
      }
    });
    return Utils.castView(view, id, "field '" + field + "'", type);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is nulled.
    Dashboard target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ariesLV = null;
    target.leoLV = null;
    target.taurasLV = null;
    target.capricornLV = null;
    target.geminiLV = null;
    target.aquariusLV = null;
    target.cancerLV = null;
    target.piscesLV = null;
    target.libraLV = null;
    target.virgoLV = null;
    target.scorpioLV = null;
    target.sagittariusLV = null;
    target.slideUP = null;

    // Removing the listeners breaks the view-to-binding-to-fragment chain left by the anonymous
    // listeners.
    for (View view : views) {
      view.setOnClickListener(null);
    }
    views = null;
  }
}
