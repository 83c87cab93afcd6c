/*
 * Lays out and draws an audio icon as a single block inside a UbbView text flow. The constructor
 * picks the drawable. Layout sizes one rect to the current text line height and either places it
 * on the line or wraps it, and draw centres the drawable in that rect. When the drawable is an
 * AnimationDrawable, every draw advances one frame and posts a redraw after that frame's duration,
 * so the animation keeps running for as long as the view keeps drawing.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import com.vallenix.android.ubb.R;
import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.List;

public class AudioIconElement extends SelectableBlock {
    /**
     * The one rect this element occupies; layout writes into it in place, and getRects hands out
     * this same object rather than a copy.
     */
    public Rect bounds = new Rect();
    public Drawable defaultDrawable;
    public Runnable invalidateRunnable;
    /**
     * Takes precedence over defaultDrawable whenever it is non-null; see getCurrentDrawable.
     */
    public Drawable overrideDrawable;

    public AudioIconElement(UbbView ubbView2, UbbNode ubbNode) {
        super(ubbView2, ubbNode);
        // The node must be an InputElement, otherwise this cast throws ClassCastException.
        InputElement input = (InputElement) ubbNode;
        if (input.getParams().getDrawableId() > 0) {
            this.defaultDrawable = loadDrawable(ubbView2.getResources(), input.getParams().getDrawableId());
        }
        // Falls back to the built-in audio drawable when the params give no positive id or the
        // load produced nothing.
        if (this.defaultDrawable == null) {
            this.defaultDrawable = loadDrawable(ubbView2.getResources(), R.drawable.ubb_default_audio);
        }
    }

    @Override
    public List<Rect> getRects() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.bounds);
        return arrayList;
    }

    @Override
    public void layout(int x, int y, int maxWidth, List<Rect> lastLine) {
        Drawable currentDrawable = getCurrentDrawable();
        if (currentDrawable != null) {
            this.bounds.left = x;
            this.bounds.top = y;
            this.paint.setTextSize(this.ubbView.getTextSize());
            int lineHeight = TextMetrics.lineHeight(this.paint);
            // The width comes from fitting the drawable's intrinsic size into an unbounded width
            // and the line height, while the rect's height is always the full line height.
            int width = SizeFitter.fit(currentDrawable.getIntrinsicWidth(), currentDrawable.getIntrinsicHeight(), Integer.MAX_VALUE, lineHeight).getWidth();
            // The check is strict. With x 10, maxWidth 50 and width 40, the icon does not fit and wraps.
            if (maxWidth - x > width) {
                this.bounds.right = this.bounds.left + width;
                this.bounds.bottom = this.bounds.top + lineHeight;
                return;
            }
            // Not enough room on this line: wrap below the existing rects
            this.bounds.left = 0;
            if (!CollectionUtils2.isEmpty(lastLine)) {
                this.bounds.top = RectUtils.bottomOf(lastLine);
                // Placed below both the existing rects and y, plus line spacing. With an empty
                // lastLine, the top stays at y with no spacing.
                this.bounds.top = Math.max(this.bounds.top, y) + this.ubbView.getLineSpacing();
            }
            this.bounds.right = this.bounds.left + width;
            this.bounds.bottom = this.bounds.top + lineHeight;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.ubbView.isDebug()) {
            int color = this.paint.getColor();
            // Debug mode outlines the element in a fixed colour, then restores the paint colour so
            // later drawing is unaffected.
            this.paint.setColor(-335391);
            canvas.drawRect(getBounds(), this.paint);
            this.paint.setColor(color);
        }
        Drawable currentDrawable = getCurrentDrawable();
        if (currentDrawable != null) {
            int width = this.bounds.right - this.bounds.left;
            int height = this.bounds.bottom - this.bounds.top;
            // Fits the drawable inside the laid-out rect and centres it; with a 60 by 30 rect and
            // a 30 by 30 fit, the offsets are 15 and 0.
            Dimension a = SizeFitter.fit(currentDrawable.getIntrinsicWidth(), currentDrawable.getIntrinsicHeight(), width, height);
            Rect rect = new Rect();
            rect.left = this.bounds.left + ((width - a.getWidth()) / 2);
            rect.top = this.bounds.top + ((height - a.getHeight()) / 2);
            rect.right = rect.left + a.getWidth();
            rect.bottom = rect.top + a.getHeight();
            currentDrawable.setBounds(rect);
            currentDrawable.draw(canvas);
            if (currentDrawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) currentDrawable;
                // run advances the animation by one frame on each draw.
                animationDrawable.run();
                // Dropping the previously posted runnable keeps repeated draws from stacking
                // several pending invalidations.
                this.ubbView.removeCallbacks(this.invalidateRunnable);
                this.invalidateRunnable = () -> AudioIconElement.this.ubbView.postInvalidate();
                // The delay is the duration of the frame now showing, found through
                // getCurrentFrameIndex.
                this.ubbView.postDelayed(this.invalidateRunnable, (long) animationDrawable.getDuration(getCurrentFrameIndex(animationDrawable)));
            }
        }
    }

    public final Drawable getCurrentDrawable() {
        return this.overrideDrawable != null ? this.overrideDrawable : this.defaultDrawable;
    }

    /**
     * Finds the current frame by object identity; if no frame matches, 0 is returned, so the first
     * frame's duration is used.
     */
    public final int getCurrentFrameIndex(AnimationDrawable animationDrawable) {
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            if (animationDrawable.getFrame(i) == animationDrawable.getCurrent()) {
                return i;
            }
        }
        return 0;
    }

    public final Drawable loadDrawable(Resources resources, int resId) {
        return resources.getDrawable(resId);
    }
}
