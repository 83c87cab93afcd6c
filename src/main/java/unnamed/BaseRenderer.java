/*
 * Renders a fill-in blank. Children are handed to an inner LayoutRenderer built over a ListElement
 * that shares this node's data. layout shifts the blank's start right by a gap and appends a
 * trailing gap rect. draw fills each laid-out rect with a rounded background whose colour follows
 * the owner's BlankStyle, then draws the children, drawing BlankOverlayRenderer children last.
 * layout must run before draw, because draw iterates the rects that layout produced, and draw
 * expects the owner to be a BlankQuestionElement.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;

import com.vallenix.android.ubb.R;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BaseRenderer extends UbbParentNode {
    /**
     * Five dp in pixels, used both as the leading shift before the blank and as the width of the
     * trailing extraRect.
     */
    public final int gapPx;
    public final LayoutRenderer innerRenderer; // 只看做layout的宿主
    /**
     * A single reused trailing gap rect; draw recognises it by identity and skips it, so the gap
     * gets no background.
     */
    public final Rect extraRect;
    /**
     * Holds the inner renderer's rects plus, when the style is not NOP, the extraRect; it is
     * rebuilt on every layout.
     */
    public final List<Rect> blankRects;
    public final RectF blankRectF;

    public BaseRenderer(UbbView ubbView, UbbNode node) {
        super(ubbView, node);
        gapPx = DensityUtils.dpToPx(5.0F);
        extraRect = new Rect();
        blankRects = new LinkedList<>();
        blankRectF = new RectF();

        UbbNode layout = new ListElement();
        layout.setData(node.getData());
        innerRenderer = new LayoutRenderer(ubbView, layout);
    }

    @Override
    public List<Rect> getRects() {
        return blankRects;
    }

    @Override
    public void layout(int x, int y, int maxWidth, List<Rect> rects) {
        List<Rect> innerRects;

        boolean isBlankNop = isBlankNop();
        // A NOP blank, or one starting at x <= 0, gets no leading gap; otherwise x moves right by
        // gapPx, capped at maxWidth. For example, gapPx 10, x 95 and maxWidth 100 give startX 100.
        int startX = (isBlankNop || x <= 0) ? x : Math.min(x + gapPx, maxWidth);

        innerRenderer.layout(startX, y, maxWidth, rects);
        innerRects = innerRenderer.getRects();

        // Copies the inner rects into this renderer's own list, so appending extraRect leaves the
        // inner renderer's list untouched.
        blankRects.clear();
        blankRects.addAll(innerRenderer.getRects());

        // 在末位补一段间隔区域
        if (!isBlankNop && CollectionUtils2.isNotEmpty(innerRects)) {
            Rect rect = innerRects.get(innerRects.size() - 1);
            // The gap starts at the last line's right edge, matches its height and is gapPx wide
            // unless clipped; for example, right 90, gapPx 10 and maxWidth 95 span 90 to 95.
            extraRect.set(rect.right, rect.top, Math.min(rect.right + gapPx, maxWidth), rect.bottom);
            blankRects.add(extraRect);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        BlankStyle style = ((BlankQuestionElement) owner).getBlankStyle();
        // With no style set, no background is drawn and only the children are painted.
        if (style != null) {
            int bgColor;
            switch (style) {
                case IDLE:
                    bgColor = ubbView.getResources().getColor(R.color.ubb_fblank_idle_bg);
                    break;
                case FOCUS:
                    bgColor = ubbView.getResources().getColor(R.color.ubb_fblank_focus_bg);
                    break;
                case CORRECT:
                    bgColor = ubbView.getResources().getColor(R.color.ubb_fblank_correct_bg);
                    break;
                case WRONG:
                    bgColor = ubbView.getResources().getColor(R.color.ubb_fblank_wrong_bg);
                    break;
                case NOP:
                default:
                    bgColor = Color.TRANSPARENT;
                    break;
            }
            // NOP and any unlisted style still draw a rect, but in a transparent colour.
            paint.setColor(bgColor);
            for (Rect rect : getRects()) {
                if (rect == extraRect) {
                    continue;
                }
                blankRectF.set(rect.left, rect.top, rect.right, rect.bottom);
                canvas.drawRoundRect(blankRectF,
                        DensityUtils.dpToPx(2.0F), DensityUtils.dpToPx(2.0F), paint);
            }
        }

        // BlankOverlayRenderer 类型的子节点放到最后绘制
        List<BlankOverlayRenderer> blankOverlayRenderers = new ArrayList<>();
        // Non-overlay children draw first, in order; overlays are collected and drawn afterwards
        // so they sit on top of everything else.
        for (SelectableBlock child : getChildren()) {
            if (child instanceof BlankOverlayRenderer) {
                blankOverlayRenderers.add((BlankOverlayRenderer) child);
            } else {
                child.draw(canvas);
            }
        }
        for (BlankOverlayRenderer renderer : blankOverlayRenderers) {
            renderer.draw(canvas);
        }
    }

    @Override
    public void addChild(SelectableBlock p) {
        // Children live in the inner renderer, so its layout is what positions them.
        innerRenderer.addChild(p);
    }

    @Override
    public void addChildren(List<SelectableBlock> children) {
        innerRenderer.addChildren(children);
    }

    @Override
    public List<SelectableBlock> getChildren() {
        return innerRenderer.getChildren();
    }

    /**
     * True only when the owner is a BlankQuestionElement whose style is NOP; any other owner
     * counts as not NOP and gets the gaps.
     */
    public final boolean isBlankNop() {
        if (!(getOwner() instanceof BlankQuestionElement)) {
            return false;
        }
        return ((BlankQuestionElement) getOwner()).getBlankStyle() == BlankStyle.NOP;
    }
}
