/*
 * Contract for views whose compound drawables accept a tint list and a tint mode, set separately;
 * both setters take null.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.Nullable;

public interface CompoundDrawableTintable {
    /**
     * 设置drawables着色
     *
     * @param tint 色值
     */
    void setSupportCompoundDrawablesTintList(@Nullable ColorStateList tint);

    /**
     * 设置drawables着色模式
     *
     * @param tintMode 着色模式
     */
    void setSupportCompoundDrawablesTintMode(@Nullable PorterDuff.Mode tintMode);
}
