/*
 * Block renderer that, when its node has a color_ attribute, first fills each laid-out text rect
 * with that colour at alpha 0x26. BlockRenderer then draws the text on top. getElement and getRect
 * return the node and the bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;

import java.util.Collections;
import java.util.List;

/**
 * A marker over the text where its node sits (a [float_] label): a rounded tag with the node's text
 * in the colour of its "color_" entry, drawn above the blank content around it.
 */
public class BlankOverlayRenderer extends BlockRenderer {

    public BlankOverlayRenderer(UbbView ubbView, UbbNode node) {
        super(ubbView, node);
    }

    public UbbNode getElement() {
        return owner;
    }

    public Rect getRect() {
        return getBounds();
    }

    @Override
    public void draw(Canvas canvas) {
        String color = owner.getAttribute("color_");
        if (color != null) {
            // parseColor throws IllegalArgumentException for an unrecognised string. That skips
            // the fill, but the text is still drawn.
            try {
                paint.setColor(android.graphics.Color.parseColor(color));
                // setAlpha comes after setColor because setColor also sets the alpha from the
                // parsed colour.
                paint.setAlpha(0x26);
                for (Rect rect : getRects()) {
                    canvas.drawRect(rect, paint);
                }
            } catch (IllegalArgumentException ignored) {
                // an unknown colour gets no background
            }
        }
        // super.draw reapplies the text style, so the fill colour does not carry over to the text.
        super.draw(canvas);
    }
}
