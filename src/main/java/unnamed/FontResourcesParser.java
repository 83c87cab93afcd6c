/*
 * Parses a font-family XML resource into one of two entry kinds: a ProviderResourceEntry
 * describing a downloadable-font FontRequest, or a FontFamilyFilesResourceEntry listing local font
 * files. parse advances to the first start tag and hands off to readFamilies and readFamily.
 * readFamily chooses the provider branch only when the authority, package and query attributes are
 * all present. The file branch calls readFont for each font child and skip for any other element,
 * while the provider branch skips all children and builds certificate lists through
 * loadCertificates and decodeCertificates. Each reader consumes parser events up to the end tag of
 * the element it read.
 */
package unnamed;
import androidx.core.provider.FontRequest;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.R;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class FontResourcesParser {
    /**
     * Weight used when a font element sets neither fontWeight attribute.
     */
    private static final int NORMAL_WEIGHT = 400;
    /**
     * fontStyle value treated as italic; any other value, or none, means upright.
     */
    private static final int ITALIC = 1;

    public interface FamilyResourceEntry {
    }

    /**
     * Result for a family that names a font provider; strategy and timeout come from the family
     * attributes, with defaults of 1 and 500.
     */
    public static final class ProviderResourceEntry implements FamilyResourceEntry {
        @NonNull public final FontRequest mRequest;
        @Nullable public final String mSystemFontFamilyName;
        public final int mStrategy;
        public final int mTimeoutMs;

        @RestrictTo(RestrictTo.Scope.LIBRARY)
        public ProviderResourceEntry(@NonNull FontRequest request, int strategy,
                int timeoutMs, @Nullable String systemFontFamilyName) {
            mRequest = request;
            mStrategy = strategy;
            mTimeoutMs = timeoutMs;
            mSystemFontFamilyName = systemFontFamilyName;
        }

        @NonNull
        public FontRequest getRequest() {
            return mRequest;
        }

        public int getFetchStrategy() {
            return mStrategy;
        }

        public int getTimeout() {
            return mTimeoutMs;
        }

        @Nullable
        @RestrictTo(RestrictTo.Scope.LIBRARY)
        public String getSystemFontFamilyName() {
            return mSystemFontFamilyName;
        }
    }

    /**
     * Result for a family built from explicit font children, kept in document order.
     */
    public static final class FontFamilyFilesResourceEntry implements FamilyResourceEntry {
        @NonNull public final FontFileResourceEntry[] mEntries;

        public FontFamilyFilesResourceEntry(@NonNull FontFileResourceEntry[] entries) {
            mEntries = entries;
        }

        @NonNull
        public FontFileResourceEntry[] getEntries() {
            return mEntries;
        }
    }

    /**
     * Attributes of one font element; mResourceId is 0 when no font resource was given.
     */
    public static final class FontFileResourceEntry {
        @NonNull
        public final String mFileName;
        public int mWeight;
        public boolean mItalic;
        public String mVariationSettings;
        public int mTtcIndex;
        public int mResourceId;

        public FontFileResourceEntry(@NonNull String fileName, int weight, boolean italic,
                @Nullable String variationSettings,
                int ttcIndex, int resourceId) {
            mFileName = fileName;
            mWeight = weight;
            mItalic = italic;
            mVariationSettings = variationSettings;
            mTtcIndex = ttcIndex;
            mResourceId = resourceId;
        }

        @NonNull
        public String getFileName() {
            return mFileName;
        }

        public int getWeight() {
            return mWeight;
        }

        public boolean isItalic() {
            return mItalic;
        }

        @Nullable
        public String getVariationSettings() {
            return mVariationSettings;
        }

        public int getTtcIndex() {
            return mTtcIndex;
        }
        public int getResourceId() {
            return mResourceId;
        }
    }

    /**
     * Before API 21, TypedArray.getType is unavailable, so the type is read from a TypedValue
     * filled by getValue.
     */
    public static int getType(TypedArray typedArray, int index) {
        if (Build.VERSION.SDK_INT >= 21) {
            return typedArray.getType(index);
        }
        final TypedValue tv = new TypedValue();
        typedArray.getValue(index, tv);
        return tv.type;
    }
    @Nullable
    public static FamilyResourceEntry parse(XmlPullParser parser, Resources resources)
            throws XmlPullParserException, IOException {
        // Skips text, comments and other events until the first start tag; reaching the end of the
        // document instead leads to the exception below.
        int type;
        while ((type = parser.next()) != XmlPullParser.START_TAG
                && type != XmlPullParser.END_DOCUMENT) {
        }

        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        return readFamilies(parser, resources);
    }

    /**
     * Turns a certificates array resource into a list of certificate sets. Id 0 or an empty array
     * yields an empty list. If the first element is a reference, the array is read as an array of
     * string arrays and each nonzero reference becomes one set; otherwise the resource itself is
     * one string array and gives a single set. For example, an array holding two references yields
     * two inner lists.
     */
    public static List<List<byte[]>> loadCertificates(Resources resources, @ArrayRes int certificates) {
        final List<List<byte[]>> result;
        if (certificates == 0) {
            result = Collections.emptyList();
        } else {
            final TypedArray array = resources.obtainTypedArray(certificates);
            try {
                if (array.length() == 0) {
                    return Collections.emptyList();
                }
                result = new ArrayList<List<byte[]>>();
                if (getType(array, 0) == TypedValue.TYPE_REFERENCE) {
                    for (int i = 0; i < array.length(); i++) {
                        final int resId = array.getResourceId(i, 0);
                        if (resId != 0) {
                            result.add(decodeCertificates(resources.getStringArray(resId)));
                        }
                    }
                } else {
                    result.add(decodeCertificates(resources.getStringArray(certificates)));
                }
            } finally {
                // Recycled in finally, so the early empty-array return also releases the array.
                array.recycle();
            }
        }
        return result;
    }

    @Nullable
    public static FamilyResourceEntry readFamilies(XmlPullParser parser, Resources resources)
            throws XmlPullParserException, IOException {
        // Throws unless the parser sits on a font-family start tag.
        parser.require(XmlPullParser.START_TAG, null, "font-family");
        if (parser.getName().equals("font-family")) {
            return readFamily(parser, resources);
        } else {
            skip(parser);
            return null;
        }
    }

    @Nullable
    public static FamilyResourceEntry readFamily(XmlPullParser parser, Resources resources)
            throws XmlPullParserException, IOException {
        // Attributes are read into a TypedArray and recycled before any child parsing starts.
        final TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser),
                R.styleable.FontFamily);

        final String authority = array.getString(
                R.styleable.FontFamily_fontProviderAuthority);
        final String providerPackage = array.getString(
                R.styleable.FontFamily_fontProviderPackage);
        final String query = array.getString(R.styleable.FontFamily_fontProviderQuery);
        final int certsId = array.getResourceId(R.styleable.FontFamily_fontProviderCerts, 0);
        // Defaults apply when an attribute is absent: fetch strategy 1 and a 500 ms timeout.
        final int strategy = array.getInteger(R.styleable.FontFamily_fontProviderFetchStrategy,
                1);
        final int timeoutMs = array.getInteger(R.styleable.FontFamily_fontProviderFetchTimeout,
                500);
        final String systemFontFamilyName = array.getString(
                R.styleable.FontFamily_fontProviderSystemFontFamily);
        array.recycle();

        // If any of the three provider attributes is missing, the family is defined by its font
        // children.
        if (authority == null
                || providerPackage == null
                || query == null) {
            final List<FontFileResourceEntry> fonts = new ArrayList<>();
            // Loops until the family's own end tag; nested elements are consumed by readFont or
            // skip, so the END_TAG that stops the loop belongs to font-family.
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() != XmlPullParser.START_TAG) continue;
                String tag = parser.getName();
                if (tag.equals("font")) {
                    fonts.add(readFont(parser, resources));
                } else {
                    skip(parser);
                }
            }
            // A family with no font children yields null rather than an empty entry.
            if (fonts.isEmpty()) {
                return null;
            }
            return new FontFamilyFilesResourceEntry(
                    fonts.toArray(new FontFileResourceEntry[fonts.size()]));
        } else {
            // Provider families ignore their children but still consume them, so the parser ends
            // at the family's end tag.
            while (parser.next() != XmlPullParser.END_TAG) {
                skip(parser);
            }
            final List<List<byte[]>> certs = loadCertificates(resources, certsId);
            return new ProviderResourceEntry(new FontRequest(
                    authority, providerPackage, query, certs), strategy, timeoutMs,
                    systemFontFamilyName);
        }
    }

    public static FontFileResourceEntry readFont(XmlPullParser parser, Resources resources)
            throws XmlPullParserException, IOException {
        final TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser),
                R.styleable.FontFamilyFont);

        // Each attribute prefers the app-namespace value and falls back to the android-namespace
        // one, so a font declared either way is read.
        final int weightAttr = array.hasValue(R.styleable.FontFamilyFont_fontWeight)
                ? R.styleable.FontFamilyFont_fontWeight
                : R.styleable.FontFamilyFont_android_fontWeight;
        final int weight = array.getInt(weightAttr, NORMAL_WEIGHT);

        final int styleAttr = array.hasValue(R.styleable.FontFamilyFont_fontStyle)
                ? R.styleable.FontFamilyFont_fontStyle
                : R.styleable.FontFamilyFont_android_fontStyle;
        // Only a style value equal to ITALIC marks the font italic; a missing value reads as 0.
        final boolean isItalic = ITALIC == array.getInt(styleAttr, 0);

        final int ttcIndexAttr = array.hasValue(R.styleable.FontFamilyFont_ttcIndex)
                ? R.styleable.FontFamilyFont_ttcIndex
                : R.styleable.FontFamilyFont_android_ttcIndex;

        final int variationSettingsAttr =
                array.hasValue(R.styleable.FontFamilyFont_fontVariationSettings)
                ? R.styleable.FontFamilyFont_fontVariationSettings
                : R.styleable.FontFamilyFont_android_fontVariationSettings;

        final String variationSettings = array.getString(variationSettingsAttr);
        final int ttcIndex = array.getInt(ttcIndexAttr, 0);

        final int resourceAttr = array.hasValue(R.styleable.FontFamilyFont_font)
                ? R.styleable.FontFamilyFont_font
                : R.styleable.FontFamilyFont_android_font;
        final int resourceId = array.getResourceId(resourceAttr, 0);

        // The file name is the string form of the same font attribute whose resource id was read
        // above.
        final String filename = array.getString(resourceAttr);

        array.recycle();
        // Consumes anything nested inside font, so the caller's loop resumes after this element.
        while (parser.next() != XmlPullParser.END_TAG) {
            skip(parser);
        }
        return new FontFileResourceEntry(filename, weight, isItalic, variationSettings, ttcIndex,
                resourceId);
    }

    /**
     * Consumes events until the element whose start tag the parser is on closes, tracking nesting
     * depth. Entered at a in <a><b/></a>: the start of b raises depth to 2, its end lowers it to
     * 1, and the end of a lowers it to 0, so the loop stops on that end tag.
     */
    public static void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        int depth = 1;
        while (depth > 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }

    /**
     * Base64-decodes each string with the DEFAULT flags and keeps input order; an empty array
     * gives an empty list.
     */
    public static List<byte[]> decodeCertificates(String[] certificateStrings) {
        final List<byte[]> result = new ArrayList<>();
        for (String cert : certificateStrings) {
            byte[] rawCert = Base64.decode(cert, Base64.DEFAULT);
            result.add(rawCert);
        }
        return result;
    }
}
