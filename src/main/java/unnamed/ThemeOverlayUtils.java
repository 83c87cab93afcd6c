/*
 * Builds a context that applies a view's materialThemeOverlay, with its android:theme layered on
 * top, before the view reads its attributes. wrapWithThemeOverlay reads the overlay style from
 * attrs and defaults. It wraps the context in a ContextThemeWrapper only when an overlay exists
 * and the context does not already use it. It then reapplies the theme attribute so that it still
 * takes precedence over the overlay.
 */
package unnamed;

import androidx.appcompat.view.ContextThemeWrapper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.google.android.material.R;
public class ThemeOverlayUtils {
    /**
     * Index 0 is the platform android:theme and index 1 is the library's theme attribute, read in
     * that order below.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    /**
     * 获取 AttributeSet 中的 theme 属性值
     */
    @StyleRes
    public static int getThemeOverlayResId(@NonNull Context context, AttributeSet attrs) {
        TypedArray themeAttributes = context.obtainStyledAttributes(attrs, themeAttrs);
        // 0 stands for an attribute that is absent.
        int androidTheme = themeAttributes.getResourceId(0, 0);
        int appCompatTheme = themeAttributes.getResourceId(1, 0);
        // Recycled once both values are read, as TypedArray requires.
        themeAttributes.recycle();
        // The platform attribute wins: if both are set, androidTheme is returned; if only the
        // library one is set, it is returned; if neither is set, 0 is returned.
        return androidTheme == 0 ? appCompatTheme : androidTheme;
    }

    /**
     * 获取 AttributeSet 中的 materialThemeOverlay 属性值
     */
    @StyleRes
    public static int getOverlayStyleResId(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        // defStyleAttr and defStyleRes let the overlay come from a default style when attrs does
        // not set it.
        TypedArray a =
                context.obtainStyledAttributes(
                        attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int overlayStyleId = a.getResourceId(0, 0);
        a.recycle();
        return overlayStyleId;
    }

    /**
     * 封装原始 Context
     * materialThemeOverlay + android:theme
     */
    @NonNull
    public static Context wrapWithThemeOverlay(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        int overlayStyleId = getOverlayStyleResId(context, attrs, defStyleAttr, defStyleRes);
        // Skips wrapping when there is no overlay, or when the context is already an AndroidX
        // ContextThemeWrapper with that same theme, so overlays do not stack.
        boolean shouldWrapForOverlay = overlayStyleId != 0 && !(context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overlayStyleId);
        if (shouldWrapForOverlay) {
            ContextThemeWrapper materialContext = new ContextThemeWrapper(context, overlayStyleId);
            int androidThemeId = getThemeOverlayResId(context, attrs);
            if (androidThemeId != 0) {
                // Passing true for force makes the theme's values override the overlay's for any
                // attribute both define.
                materialContext.getTheme().applyStyle(androidThemeId, true);
            }
            return materialContext;
        }
        return context;
    }
}
