/*
 * Reads the size straight from the view, so it follows whatever size the view currently holds.
 */
package unnamed;

import com.vallenix.android.ubb.UbbView;

/** Text size for nodes drawn inside a UbbView. */
public class TextSizeUtils {

    /** The view's text size in pixels, already scaled from the size the user picked. */
    public static float getScaledTextSize(UbbView view) {
        return view.getTextSize();
    }
}
