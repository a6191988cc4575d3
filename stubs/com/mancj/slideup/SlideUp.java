// Stand-in for the slideup library, which no registry serves: shows and hides its panel without
// the slide animation. The panel starts hidden.
package com.mancj.slideup;

import android.view.View;

public class SlideUp {
    private final View view;

    public SlideUp(View view) {
        this.view = view;
        hide();
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    public boolean isVisible() {
        return view.getVisibility() == View.VISIBLE;
    }
}
