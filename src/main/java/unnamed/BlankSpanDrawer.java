/*
 * Draws the capsule badge shown over a fill-in-the-blank element. The answer state (focus, wrong
 * or correct) picks a BlankStyleSpec. After the base renderer draws the normal content, draw()
 * uses that spec to paint a rounded background and bold label at the first rect of the element.
 * The badge is kept horizontally inside the host view.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

import java.util.List;

/**
 * 填空类型题目的一些渲染.
 */

public class BlankSpanDrawer extends BaseRenderer {
    /**
     * Text painted inside the capsule; it is set through setLabel.
     */
    public String label;
    /**
     * Reused on every draw to hold the host view's area, so no Rect is allocated per frame.
     */
    public final Rect bounds = new Rect();

    public BlankSpanDrawer(UbbView hostView, UbbNode node) {
        super(hostView, node);
    }

    // 根据状态来获取不同的填空相关渲染样式.
    public static BlankStyleSpec createStyle(BlankStyle style) {
        // A null style gives a null spec, and draw() then paints no capsule.
        if (style == null) {
            return null;
        }
        float textSize = DensityUtils.spToPx(10.0F);
        switch (style) {
            case FOCUS:
                return new BlankStyleSpec(Color.WHITE, textSize, ResourceUtils.getColor(R.color.fb_blue));
            case WRONG:
                return new BlankStyleSpec(Color.WHITE, textSize, 0xFFFF5A5F);
            case CORRECT:
                return new BlankStyleSpec(Color.WHITE, textSize, 0xFF2BC8A0);
            // Any other state also returns null, so only the three listed states get a capsule.
            default:
                break;
        }
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // 填空除了正常内容外，还有一个胶囊形状的指示，这里处理该指示的渲染.
        List<Rect> list = getRects();
        BlankStyleSpec blankStyleSpec = createStyle(((BlankQuestionElement) getOwner()).getBlankStyle());
        // The capsule is skipped when there is no style or no rect to anchor to.
        if (blankStyleSpec == null || !CollectionUtils2.isNotEmpty(list)) {
            return;
        }
        // 胶囊可绘制的范围为宿主视图的范围.
        bounds.set(0, 0, HostView.getWidth(), HostView.getHeight());
        // 通过胶囊的渲染逻辑，渲染胶囊.
        blankStyleSpec.draw(canvas, paint, label, list.get(0), bounds);
    }

    public String getLabel() {
        return this.owner.getContent();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setBlankStyle(BlankStyle blankStyle) {
        if (!(this.owner instanceof BlankQuestionElement)) {
            return;
        }
        ((BlankQuestionElement) this.owner).setBlankStyle(blankStyle);
    }

    public static class BlankStyleSpec {
        public final int textColor;
        public final float textSize;
        public final int backgroundColor;

        public final Rect textBounds = new Rect();
        public final RectF backgroundRect = new RectF();

        public BlankStyleSpec(int textColor, float textSize, int backgroundColor) {
            this.textColor = textColor;
            this.textSize = textSize;
            this.backgroundColor = backgroundColor;
        }

        /**
         * getTextBounds measures relative to the text origin, so the top is negative. After the
         * offset, the label's measured box sits above the anchor rect's top, starting 2dp left of
         * its left edge.
         */
        public void draw(Canvas canvas, Paint paint, String label, Rect bounds,
                          Rect topLayerBounds) {
            paint.setTextSize(textSize);
            paint.getTextBounds(label, 0, label.length(), textBounds);
            textBounds.offset(bounds.left - DensityUtils.dpToPx(2.0F), bounds.top);
            // 保持在可绘制范围内.
            if (textBounds.left < topLayerBounds.left) {
                textBounds.offset(topLayerBounds.left - textBounds.left, 0);
            }
            if (textBounds.right > topLayerBounds.right) {
                textBounds.offset(topLayerBounds.right - textBounds.right, 0);
            }

            paint.setColor(backgroundColor);
            // Only the text is clamped. The 6dp side padding can still extend past the host edges.
            backgroundRect.set(textBounds.left - DensityUtils.dpToPx(6.0F),
                    textBounds.top - DensityUtils.dpToPx(2.5F),
                    textBounds.right + DensityUtils.dpToPx(6.0F),
                    textBounds.bottom + DensityUtils.dpToPx(5.0F));
            // A corner radius of half the height turns the ends into full semicircles, which gives
            // the capsule shape.
            canvas.drawRoundRect(backgroundRect, backgroundRect.height() / 2.0f,
                    backgroundRect.height() / 2.0f, paint);

            paint.setColor(textColor);
            // The paint belongs to the caller, so its typeface is restored afterwards. Color and
            // text size stay as set here.
            Typeface tmpTypeFace = paint.getTypeface();
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            canvas.drawText(label, textBounds.left, textBounds.bottom, paint);
            paint.setTypeface(tmpTypeFace);
        }
    }
}
