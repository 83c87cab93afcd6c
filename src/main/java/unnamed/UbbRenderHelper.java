/*
 * Hands the raw ubb string to the view unchanged, without the parsing and colour remapping of
 * UbbTextViewFactory.renderUbb.
 */
package unnamed;

import com.vallenix.android.ubb.UbbView;

/**
 * Shows ubb text in a UbbView with the default renderers.
 */
public final class UbbRenderHelper {

    public static void renderUbb(UbbView ubbView, String ubb) {
        ubbView.setUbb(ubb);
    }
}
