/*
 * Reads a text appearance style once in the constructor into fields, then resolves and applies its
 * typeface, size, colours, shadow and letter spacing to a TextPaint. typeface and fontLoaded are
 * shared state across calls: ensureTypeface builds a fallback from the family name or the typeface
 * index, loadTypeface loads the font resource synchronously, and fetchFontAsync requests it with a
 * callback. fontLoaded is set to true on success and on every failure path, so once it is set
 * later calls reuse the stored typeface and never retry. applyTextAppearance is the entry point;
 * it calls applyFont, which takes the synchronous path when isFontAvailable returns true and the
 * asynchronous path otherwise.
 */
package unnamed;
import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.util.Log;

import androidx.annotation.FontRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleRes;
import androidx.annotation.VisibleForTesting;

import com.google.android.material.R;

/**
 * Style/appearance for a piece of text.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class TextAppearanceStyle {
    private static final String TAG = "TextAppearance";

    public Typeface typeface;
    public float textSize;
    /**
     * Set to true by loadTypeface, by fetchFontAsync when there is no font id, and by every
     * success or failure of the asynchronous request.
     */
    public boolean fontLoaded = false;

    @Nullable
    public final ColorStateList textColor;
    @Nullable public final ColorStateList textColorHint;
    @Nullable public final ColorStateList textColorLink;
    public final int textStyle;
    public final int typefaceIndex;

    @FontRes public final int fontId;
    @Nullable public final String fontFamily;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    @Nullable public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;

    public TextAppearanceStyle(@NonNull Context context, @StyleRes int id) {
        TypedArray a = context.obtainStyledAttributes(id, R.styleable.TextAppearance);
        textSize = a.getDimension(R.styleable.TextAppearance_android_textSize, 0);
        textColor = TypedArrayUtils.resolveColorStateList(context, a, R.styleable.TextAppearance_android_textColor);
        textColorHint = TypedArrayUtils.resolveColorStateList(context, a, R.styleable.TextAppearance_android_textColorHint);
        textColorLink = TypedArrayUtils.resolveColorStateList(context, a, R.styleable.TextAppearance_android_textColorLink);
        textStyle = a.getInt(R.styleable.TextAppearance_android_textStyle, Typeface.NORMAL);
        typefaceIndex = a.getInt(R.styleable.TextAppearance_android_typeface, 1);
        // The font attribute index comes from TypedArrayUtils.resolveResourceId, which chooses
        // between the app and android fontFamily attributes. Both fontId and fontFamily are read
        // from that index, and fontId is 0 when no font resource is referenced.
        int fontFamilyResourceId = TypedArrayUtils.resolveResourceId(a, R.styleable.TextAppearance_fontFamily,
            R.styleable.TextAppearance_android_fontFamily);
        fontId = a.getResourceId(fontFamilyResourceId, 0);
        fontFamily = a.getString(fontFamilyResourceId);
        a.getBoolean(R.styleable.TextAppearance_textAllCaps, false);

        shadowColor = TypedArrayUtils.resolveColorStateList(context, a, R.styleable.TextAppearance_android_shadowColor);
        shadowDx = a.getFloat(R.styleable.TextAppearance_android_shadowDx, 0.0F);
        shadowDy = a.getFloat(R.styleable.TextAppearance_android_shadowDy, 0.0F);
        shadowRadius = a.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0.0F);
        a.recycle();

        // Letter spacing is read only on Lollipop and later, because TextPaint.setLetterSpacing is
        // not available below it. Older devices keep hasLetterSpacing false, so the value is never
        // applied there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TypedArray aM = context.obtainStyledAttributes(
                id, R.styleable.MaterialTextAppearance);
            hasLetterSpacing = aM.hasValue(R.styleable.MaterialTextAppearance_android_letterSpacing);
            letterSpacing = aM.getFloat(R.styleable.MaterialTextAppearance_android_letterSpacing, 0);
            aM.recycle();
        } else {
            hasLetterSpacing = false;
            letterSpacing = 0;
        }
    }

    public static Typeface getTypeface(TextAppearanceStyle style) {
        return style.typeface;
    }

    public static Typeface setTypeface(TextAppearanceStyle style, Typeface typeface) {
        style.typeface = typeface;
        return typeface;
    }

    public static boolean setFontLoaded(TextAppearanceStyle style, boolean fontLoaded) {
        style.fontLoaded = fontLoaded;
        return fontLoaded;
    }

    /**
     * Tries the family name first and falls back to the typeface index only when no typeface
     * resulted. Both paths apply textStyle; an index outside 1 to 3 gives Typeface.DEFAULT.
     */
    private void ensureTypeface() {
        if (typeface == null && fontFamily != null) {
            typeface = Typeface.create(fontFamily, textStyle);
        }
        if (typeface == null) {
            // typeface attribute values: 1 sans, 2 serif, 3 monospace
            switch (typefaceIndex) {
                case 1:
                    typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    typeface = Typeface.SERIF;
                    break;
                case 3:
                    typeface = Typeface.MONOSPACE;
                    break;
                default:
                    typeface = Typeface.DEFAULT;
                    break;
            }
            typeface = Typeface.create(typeface, textStyle);
        }
    }

    public Typeface getResolvedTypeface() {
        ensureTypeface();
        return typeface;
    }

    @VisibleForTesting
    @NonNull
    public Typeface loadTypeface(@NonNull Context context) {
        // After the first load, the stored typeface is returned without touching resources again.
        if (fontLoaded) return typeface;
        // A restricted context skips the resource load entirely and goes straight to the
        // ensureTypeface fallback.
        if (!context.isRestricted()) {
            try {
                typeface = ResourcesCompat.getFont(context, fontId);
                if (typeface != null) {
                    typeface = Typeface.create(typeface, textStyle);
                }
            } catch (UnsupportedOperationException
                | Resources.NotFoundException e) {
                // ignored, falls back to the default typeface below
            } catch (Exception e) {
                Log.d(TAG, "Error loading font " + fontFamily, e);
            }
        }
        // ensureTypeface runs after both a failed and a skipped load, so a non-null typeface is
        // returned whenever a fallback can be built.
        ensureTypeface();
        fontLoaded = true;
        return typeface;
    }

    public void applyFontAsync(@NonNull final Context context, @NonNull final TextPaint paint,
                               @NonNull final FontRequestCallbackBase callback) {
        // The resolved fallback is applied to the paint at once, so text draws before the
        // requested font arrives. The wrapper callback then reapplies the retrieved typeface and
        // forwards the result to the caller.
        applyTypefaceToPaint(paint, getResolvedTypeface());
        fetchFontAsync(context, new FontRequestCallbackBase() {
            @Override
            public void onTypefaceRetrieved(@NonNull Typeface typeface, boolean fontResolvedSynchronously) {
                applyTypefaceToPaint(paint, typeface);
                callback.onTypefaceRetrieved(typeface, fontResolvedSynchronously);
            }

            @Override
            public void onRequestFailed(int reason) {
                callback.onRequestFailed(reason);
            }
        });
    }

    public void fetchFontAsync(@NonNull Context context, @NonNull final FontRequestCallbackBase callback) {
        // The synchronous load runs only when isFontAvailable returns true. Otherwise only the
        // fallback is built, and fontLoaded stays false unless fontId is 0.
        if (isFontAvailable(context)) {
            loadTypeface(context);
        } else {
            ensureTypeface();
        }
        if (fontId == 0) {
            // Bail early if we have no font to load.
            fontLoaded = true;
        }
        // Both a completed synchronous load and a missing font id report the current typeface
        // immediately, with fontResolvedSynchronously set to true.
        if (fontLoaded) {
            callback.onTypefaceRetrieved(typeface, true /* fontResolvedSynchronously */);
            return;
        }

        try {
            ResourcesCompat.getFont(context, fontId, new ResourcesCompat.FontCallback() {
                @Override
                public void onFontRetrieved(@NonNull Typeface tf) {
                    // The static setters are used from inside the anonymous callback to store the
                    // styled typeface and mark loading done before the caller is notified.
                    setTypeface(TextAppearanceStyle.this, Typeface.create(tf, textStyle));
                    setFontLoaded(TextAppearanceStyle.this, true);
                    callback.onTypefaceRetrieved(getTypeface(TextAppearanceStyle.this), false);
                }

                @Override
                public void onFontRetrievalFailed(int reason) {
                    setFontLoaded(TextAppearanceStyle.this, true);
                    callback.onRequestFailed(reason);
                }
            }, null);
        } catch (Resources.NotFoundException e) {
            // A missing resource and any other error both mark loading as done, so a failed font
            // is not requested again on later calls.
            fontLoaded = true;
            callback.onRequestFailed(1);
        } catch (Exception e) {
            Log.d(TAG, "Error loading font " + fontFamily, e);
            fontLoaded = true;
            callback.onRequestFailed(-3);
        }
    }

    private boolean isFontAvailable(Context context) {
        // When FeatureFlags.isEnabled returns true, every caller takes the synchronous path.
        // Otherwise a font counts as available only when ResourcesCompat already holds it in its
        // cache, and a fontId of 0 never does.
        if (FeatureFlags.isEnabled()) {
            return true;
        }

        Typeface t = fontId != 0 ? ResourcesCompat.getCachedFont(context, fontId) : null;
        return (t != null);
    }

    public void applyTextAppearance(@NonNull Context context, @NonNull TextPaint textPaint,
                                    @NonNull FontRequestCallbackBase callback) {
        applyFont(context, textPaint, callback);
        final ColorStateList textColor = this.textColor;
        // The colour is chosen for the paint's current drawableState and falls back to the list's
        // default colour. Black is used when the style has no text colour.
        textPaint.setColor(
            textColor != null
                ? textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor())
                : Color.BLACK);
        float shadowRadius = this.shadowRadius;
        float shadowDx = this.shadowDx;
        float shadowDy = this.shadowDy;
        final ColorStateList shadowColor = this.shadowColor;
        // Without a shadow colour, the shadow layer is still set but drawn transparent, using the
        // radius and offsets read from the style.
        textPaint.setShadowLayer(
            shadowRadius,
            shadowDx,
            shadowDy,
            shadowColor != null
                ? shadowColor.getColorForState(textPaint.drawableState, shadowColor.getDefaultColor())
                : Color.TRANSPARENT);
    }

    public void applyFont(@NonNull Context context, @NonNull TextPaint tp,
                          @NonNull FontRequestCallbackBase callback) {
        if (isFontAvailable(context)) {
            applyTypefaceToPaint(tp, loadTypeface(context));
        } else {
            applyFontAsync(context, tp, callback);
        }
    }

    public void applyTypefaceToPaint(@NonNull TextPaint tp, @NonNull Typeface typeFace) {
        tp.setTypeface(typeFace);

        // fake holds the style bits that the typeface itself lacks, and only those are emulated.
        // For example, textStyle BOLD_ITALIC (3) with a BOLD typeface (1) gives fake 2: no fake
        // bold, and a -0.25 skew for italic.
        int fake = textStyle & ~typeFace.getStyle();
        tp.setFakeBoldText((fake & Typeface.BOLD) != 0);
        tp.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);
        tp.setTextSize(textSize);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && hasLetterSpacing) {
            tp.setLetterSpacing(letterSpacing);
        }
    }
}
