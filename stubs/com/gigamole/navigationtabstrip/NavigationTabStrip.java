// Stand-in for the NavigationTabStrip library, which no registry serves: a row of tabs given as
// child views by the layout. It keeps the selected tab and tells the listener of each selection.
package com.gigamole.navigationtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NavigationTabStrip extends LinearLayout {

    public interface OnTabStripSelectedIndexListener {
        void onStartTabSelected(String title, int index);

        void onEndTabSelected(String title, int index);
    }

    private OnTabStripSelectedIndexListener listener;
    private int index = -1;

    /**
     * Tabs here come from the layout's child views; the library's NavigationTabStrip draws titles
     * it is given instead.
     */
    public NavigationTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int tab = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setTabIndex(tab);
                }
            });
        }
    }

    public void setOnTabStripSelectedIndexListener(OnTabStripSelectedIndexListener listener) {
        this.listener = listener;
    }

    /** Selects the tab unless it is selected already. */
    public void setTabIndex(int index) {
        setTabIndex(index, false);
    }

    /** Selects the tab; with force, also when it is selected already. */
    public void setTabIndex(int index, boolean force) {
        if (index == this.index && !force) {
            return;
        }
        this.index = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        if (listener != null) {
            View tab = getChildAt(index);
            String title = tab instanceof TextView ? ((TextView) tab).getText().toString() : "";
            // Both callbacks fire back to back; the library calls onEndTabSelected only after its
            // selection animation ends.
            listener.onStartTabSelected(title, index);
            listener.onEndTabSelected(title, index);
        }
    }
}
