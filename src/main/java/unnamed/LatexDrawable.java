/*
 * Draws an inner LaTeX renderer shrunk by SCALE, with its top at the vertical middle of the
 * preceding content. layout sizes the box from the inner renderer's bounds, and draw replays the
 * inner drawing through a translate and a scale, so layout must run first.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.latex.element.LatexElement;

import java.util.Arrays;
import java.util.List;

public class LatexDrawable extends LatexBaseRenderer {
    /**
     * Nothing in this class assigns it, so it must be set before layout or draw.
     */
    public LatexBaseRenderer latexRenderer;
    public static float SCALE = 0.8f;
    public Rect bounds = new Rect();
    /**
     * Static, so it holds the padding from the most recent layout of any instance.
     */
    public static int lastPadding;

    public LatexDrawable(UbbView ubbView, SubscriptElement element) {
        super(ubbView, element);
    }

    @Override
    public List<Rect> getRects() {
        return Arrays.asList(this.bounds);
    }

    @Override
    public void layout(int startX, int startY, int currentXOffset, List<Rect> bottomRects) {
        this.bounds.left = startX;
        this.bounds.top = startY;
        // With no preceding rects, the box collapses to zero size at the start point.
        if (CollectionUtils2.isEmpty(bottomRects)) {
            this.bounds.right = this.bounds.left;
            this.bounds.bottom = this.bounds.top;
        } else {
            float padding = 1.0f;
            if (view.getLatexStyle() == LatexElement.Style.EDITABLE) {
                padding = 5.0f;
            }
            lastPadding = DensityUtils.dp(padding);
            this.latexRenderer.layout(lastPadding, 0, currentXOffset, bottomRects);
            Rect bounds = this.latexRenderer.getBounds();
            Rect rect = bottomRects.get(bottomRects.size() - 1);
            // The top sits halfway up the last bottom rect; e.g. a rect from 100 to 140 gives a
            // top of 120.
            this.bounds.top = (int) (((float) rect.bottom) - (((float) rect.height()) * 0.5f));
            // Size is the inner bounds times SCALE, e.g. 50x30 becomes 40x24, which matches the
            // scale applied in draw.
            this.bounds.bottom = this.bounds.top + ((int) (((float) bounds.height()) * SCALE));
            this.bounds.right = this.bounds.left + ((int) (((float) bounds.width()) * SCALE));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate((float) this.bounds.left, (float) this.bounds.top);
        // Scaling after translating shrinks the inner coordinates about this box's top-left
        // corner; save and restore keep the transform from leaking into later drawing.
        canvas.scale(SCALE, SCALE);
        this.latexRenderer.draw(canvas);
        canvas.restore();
    }
}
