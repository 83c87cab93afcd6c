/*
 * Adds nothing to BlankOverlayRenderer; its node is a FloatEventLogger.
 */
package unnamed;

import com.vallenix.android.ubb.UbbView;

/**
 * [float_]: a tracked overlay label.
 */
public class FloatEventRenderer extends BlankOverlayRenderer {
    public FloatEventRenderer(UbbView ubbView, FloatEventLogger node) {
        super(ubbView, node);
    }
}
