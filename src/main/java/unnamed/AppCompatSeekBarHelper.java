/*
 * Adds tick-mark support to a SeekBar on top of ProgressBarHelper: loadFromAttributes reads the
 * thumb, tick mark and tick tint, setTickMark attaches the drawable, and applyTickMarkTint tints a
 * mutated wrapper of it. The SeekBar must call drawTickMarks while drawing and forward state
 * changes to refreshDrawableState and jumpDrawableToCurrentState.
 */
package unnamed;

import androidx.core.view.ViewCompat;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.R;

public class AppCompatSeekBarHelper extends ProgressBarHelper {

    public final SeekBar seekBar;

    public Drawable tickMark;
    public ColorStateList tickTintList = null;
    public PorterDuff.Mode tickTintMode = null;
    /**
     * The flags record that a tint or mode was declared, so tinting applies even when the value
     * itself is null.
     */
    public boolean hasTickTint = false;
    public boolean hasTickTintMode = false;

    public AppCompatSeekBarHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        super.loadFromAttributes(attrs, defStyleAttr);

        final TypedArrayWrapper array = TypedArrayWrapper.obtainStyledAttributes(
                seekBar.getContext(), attrs, R.styleable.AppCompatSeekBar, defStyleAttr, 0);
        // This reads from the typed array, so it must come before array.recycle() below.
        ViewCompat.saveAttributeDataForStyleable(seekBar, seekBar.getContext(), R.styleable.AppCompatSeekBar, attrs,
                array.getWrappedTypeArray(), defStyleAttr, 0);

        final Drawable drawableThumb = array.getDrawableIfKnown(R.styleable.AppCompatSeekBar_android_thumb);
        if (drawableThumb != null) {
            seekBar.setThumb(drawableThumb);
        }

        // setTickMark tints straight away, before the tint attributes below are read, so the
        // applyTickMarkTint call at the end of this method is what applies them.
        setTickMark(array.getDrawable(R.styleable.AppCompatSeekBar_tickMark));

        if (array.hasValue(R.styleable.AppCompatSeekBar_tickMarkTintMode)) {
            tickTintMode = TintModeUtils.parseTintMode(array.getInt(
                    R.styleable.AppCompatSeekBar_tickMarkTintMode, -1),
                    tickTintMode);
            hasTickTintMode = true;
        }

        if (array.hasValue(R.styleable.AppCompatSeekBar_tickMarkTint)) {
            tickTintList = array.getColorStateList(R.styleable.AppCompatSeekBar_tickMarkTint);
            hasTickTint = true;
        }

        array.recycle();

        applyTickMarkTint();
    }

    public final void applyTickMarkTint() {
        if (tickMark != null && (hasTickTint || hasTickTintMode)) {
            // mutate() keeps the tint off other drawables sharing this one's constant state; the
            // wrapper replaces the field so later tint, state and draw calls act on it.
            tickMark = DrawableUtils.wrap(tickMark.mutate());

            if (hasTickTint) {
                DrawableUtils.setTintList(tickMark, tickTintList);
            }

            if (hasTickTintMode) {
                DrawableUtils.setTintMode(tickMark, tickTintMode);
            }

            // Re-applies the SeekBar's drawable state to the tinted drawable.
            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }
        }
    }

    public void drawTickMarks(Canvas canvas) {
        if (tickMark != null) {
            int count = seekBar.getMax();
            // With a max of 1 or less no ticks are drawn.
            if (count > 1) {
                int w = tickMark.getIntrinsicWidth();
                int h = tickMark.getIntrinsicHeight();
                // A negative intrinsic size falls back to a half-size of 1; bounds centred on the
                // origin make each draw centred on the current translate point.
                int halfW = w >= 0 ? w / 2 : 1;
                int halfH = h >= 0 ? h / 2 : 1;
                tickMark.setBounds(-halfW, -halfH, halfW, halfH);

                // Example: width 220, padding 10 on each side and max 4 give spacing 200 / 4 = 50,
                // so the loop draws 5 ticks at x = 10, 60, 110, 160 and 210 on the vertical centre
                // line.
                float spacing = ((float) (seekBar.getWidth() - seekBar.getPaddingLeft()
                        - seekBar.getPaddingRight())) / count;
                // Ticks are laid out from left to right.
                final int saveCount = canvas.save();
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                for (int i = 0; i <= count; i++) {
                    tickMark.draw(canvas);
                    canvas.translate(spacing, 0);
                }
                canvas.restoreToCount(saveCount);
            }
        }
    }

    public void refreshDrawableState() {
        Drawable thumb = this.tickMark;
        if (thumb != null && thumb.isStateful()) {
            // Invalidates only when setState reports that the drawable changed.
            if (thumb.setState(seekBar.getDrawableState())) {
                seekBar.invalidateDrawable(thumb);
            }
        }
    }

    public void jumpDrawableToCurrentState() {
        Drawable thumb = this.tickMark;
        if (thumb != null) {
            thumb.jumpToCurrentState();
        }
    }

    /**
     * Set the tick mark.
     *
     * @param tickMark May be {@code null}
     */
    public void setTickMark(@Nullable Drawable tickMark) {
        // Detaches the old drawable so it can no longer invalidate the SeekBar.
        if (this.tickMark != null) {
            this.tickMark.setCallback(null);
        }

        // Set the new tick mark.
        this.tickMark = tickMark;

        if (tickMark != null) {
            tickMark.setCallback(seekBar);
            // Give the tick mark the SeekBar's layout direction.
            DrawableUtils.setLayoutDirection(tickMark, ViewCompat.getLayoutDirection(seekBar));
            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }
            applyTickMarkTint();
        }
        // Invalidates even for a null tick mark, so previously drawn ticks are cleared.
        seekBar.invalidate();
    }
}
