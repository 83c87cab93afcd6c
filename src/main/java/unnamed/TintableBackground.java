package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.Nullable;

/**
 * A view whose background tint can be set and read.
 */
public interface TintableBackground {

    /**
     * Applies a tint to the background drawable.
     *
     * @param tint the tint to apply, may be {@code null} to clear tint
     *
     */
    void setSupportBackgroundTintList(@Nullable ColorStateList tint);

    /**
     * Return the tint applied to the background drawable, if specified.
     *
     * @return the tint applied to the background drawable
     *
     * @see #setSupportBackgroundTintList(ColorStateList)
     */
    @Nullable
    ColorStateList getSupportBackgroundTintList();

    /**
     * Specifies the blending mode used to apply the tint specified by
     * {@link #setSupportBackgroundTintList(ColorStateList)} to the background
     * drawable.
     *
     * @param tintMode the blending mode used to apply the tint, may be
     *                 {@code null} to clear tint
     *
     */
    void setSupportBackgroundTintMode(@Nullable PorterDuff.Mode tintMode);

    /**
     * Return the blending mode used to apply the tint to the background
     * drawable, if specified.
     *
     * @return the blending mode used to apply the tint to the background
     *         drawable
     *
     * @see #setSupportBackgroundTintMode(PorterDuff.Mode)
     */
    @Nullable
    PorterDuff.Mode getSupportBackgroundTintMode();
}
