// Stand-in for the materialiconlib library, which no registry serves: its icons are missing, so the
// view shows the word that the layout gives it.
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in this stub; the library's view is an ImageView that draws the icon.
 */
public class MaterialIconView extends TextView {

    public MaterialIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
