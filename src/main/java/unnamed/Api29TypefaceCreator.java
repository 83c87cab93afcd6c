/*
 * Builds Typeface objects on API 29 and later through the platform Font, FontFamily and
 * Typeface.CustomFallbackBuilder classes. The two family methods share one pattern. Each source
 * font that builds is added to a single FontFamily.Builder, and fonts failing with IOException are
 * skipped. A family with no loadable font yields null, and the int style becomes a FontStyle that
 * the builder uses to pick the closest font. Any other exception while building also ends in null.
 * The stream and best-font methods throw on every call, so nothing may route work to them at this
 * API level.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.io.IOException;
import java.io.InputStream;

@SuppressWarnings("unused")
@RequiresApi(29)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class Api29TypefaceCreator extends TypefaceCreatorBase {

    /**
     * Font data, weight, slant, collection index and variation settings all come from each parsed
     * FontFile entry of the resource family.
     */
    @Override
    public  @Nullable
    Typeface createFromFontFamily(Context context,
                                    FontResourcesParser.FontFamilyFonts family,
                                    Resources resources,
                                    int style) {
        Typeface typeface = null;
        try {
            // FontFamily.Builder takes its first font in its constructor, so b stays null until
            // one font builds, and later fonts go through addFont. addFont rejects a second font
            // with the same weight and slant by throwing, and the outer catch turns that into a
            // null result.
            FontFamily.Builder b = null;
            for (FontResourcesParser.FontFile f : family.getFonts()) {
                try {
                    Font font = new Font.Builder(resources, f.getResourceId())
                            .setWeight(f.getWeight())
                            .setSlant(f.isItalic() ? FontStyle.FONT_SLANT_ITALIC
                                    : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(f.getTtcIndex())
                            .setFontVariationSettings(f.getVariationSettings())
                            .build();
                    if (b == null) {
                        b = new FontFamily.Builder(font);
                    } else {
                        b.addFont(font);
                    }
                } catch (IOException e) {
                    // Skip when the font file is broken.
                    continue;
                }
            }

            if (b == null) {
                // No font could be loaded.
                return null;
            }

            // Only the BOLD and ITALIC bits of style are read: BOLD_ITALIC (3) gives weight 700
            // with italic slant, and NORMAL (0) gives weight 400 upright.
            final FontStyle initialStyle = new FontStyle(
                    ((style & Typeface.BOLD) != 0) ? FontStyle.FONT_WEIGHT_BOLD
                            : FontStyle.FONT_WEIGHT_NORMAL,
                    ((style & Typeface.ITALIC) != 0) ? FontStyle.FONT_SLANT_ITALIC
                            : FontStyle.FONT_SLANT_UPRIGHT);
            typeface = new Typeface.CustomFallbackBuilder(b.build())
                    .setStyle(initialStyle)
                    .build();
        } catch (Exception e) {
            // Fall through and return null.
        }
        return typeface;
    }

    @Override
    public  @Nullable
    Typeface createFromFontInfo(Context context, @Nullable CancellationSignal cancellationSignal,
                                  @NonNull FontRequestWorker.FontFileInfo[] fonts, int style) {
        ContentResolver resolver = context.getContentResolver();
        Typeface typeface = null;
        // A cancelled signal makes openFileDescriptor throw OperationCanceledException, an
        // unchecked exception that the outer catch turns into a null result.
        try {
            FontFamily.Builder b = null;
            for (FontRequestWorker.FontFileInfo font : fonts) {
                // Try-with-resources closes each descriptor when its iteration ends, whether the
                // font was added, skipped or failed.
                try (ParcelFileDescriptor pfd =
                             resolver.openFileDescriptor(font.getUri(), "r", cancellationSignal)) {
                    if (pfd == null) {
                        // Unable to open the file at the given uri. Skip this item.
                        continue;
                    }
                    // Unlike the resource path, fonts opened from a URI get no variation settings.
                    Font f = new Font.Builder(pfd)
                            .setWeight(font.getWeight())
                            .setSlant(font.isItalic() ? FontStyle.FONT_SLANT_ITALIC
                                    : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(font.getTtcIndex())
                            .build();
                    if (b == null) {
                        b = new FontFamily.Builder(f);
                    } else {
                        b.addFont(f);
                    }
                } catch (IOException ignored) {
                    // Skip fonts that fail to load.
                }
            }

            if (b == null) {
                // No font could be loaded.
                return null;
            }

            final FontStyle initialStyle = new FontStyle(
                    ((style & Typeface.BOLD) != 0) ? FontStyle.FONT_WEIGHT_BOLD
                            : FontStyle.FONT_WEIGHT_NORMAL,
                    ((style & Typeface.ITALIC) != 0) ? FontStyle.FONT_SLANT_ITALIC
                            : FontStyle.FONT_SLANT_UPRIGHT);
            typeface = new Typeface.CustomFallbackBuilder(b.build())
                    .setStyle(initialStyle)
                    .build();
        } catch (Exception ignored) {
            // Fall through and return null.
        }
        return typeface;
    }

    /**
     * Always throws; this class builds fonts from resources or descriptors, not streams.
     */
    @Override
    public Typeface createFromInputStream(Context context, InputStream stream) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    /**
     * Ignores path and style: the typeface takes the weight and slant stored in the font resource
     * itself, as read by Font.Builder.
     */
    @Override
    public  @Nullable
    Typeface createFromResourceFile(Context context, Resources resources, int id,
                                      String path, int style) {
        Typeface typeface = null;
        try {
            Font font = new Font.Builder(resources, id).build();
            FontFamily family = new FontFamily.Builder(font).build();
            typeface = new Typeface.CustomFallbackBuilder(family)
                    .setStyle(font.getStyle())
                    .build();
        } catch (Exception e) {
            // Fall through and return null.
        }
        return typeface;
    }

    /**
     * Always throws; font choice is left to the style matching CustomFallbackBuilder does in the
     * family methods.
     */
    @Override
    public FontRequestWorker.FontFileInfo findBestFont(FontRequestWorker.FontFileInfo[] fonts, int style) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
