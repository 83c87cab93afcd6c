/*
 * Reads an SVG element's style attributes into a StyleProperties value, preferring the element's
 * own style over its base style, and resolves font families to Android typefaces. parseTextStyle
 * resets and refills the static styleCache through the static parser, so concurrent calls share
 * that state. The other methods are small converters used along the way: SvgColor paints to color
 * ints, Slot values to Floats, and length or transform strings to a float or Matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Typeface;

import com.vallenix.android.graphics.svg.internal.attr.SVGParseException;
import com.vallenix.android.graphics.svg.internal.attr.SVGParserImpl;
import com.vallenix.android.graphics.svg.internal.attr.Style;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/*
 *  Helper functions for reading SVG style attributes and resolving their typefaces.
 */
public class SvgUtils {
    public final static SVGParserImpl parser = new SVGParserImpl();
    public final static StyleHolder styleCache = new StyleHolder();

    /**
     * True for a null or empty array and when every element is null; stops at the first non-null
     * element.
     */
    public static boolean allNull(Object... objects) {
        if (objects == null) {
            return true;
        }
        boolean result = true;
        for (Object o : objects) {
            if (o != null) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Bold means a weight of at least 700, and italic means only the italic enum value. Weight 700
     * with italic gives BOLD_ITALIC, and weight 600 gives NORMAL or ITALIC. Generic names map to
     * platform families, with cursive and fantasy sharing sans-serif. Any other name returns null
     * so the caller can try the next family, and a null name returns the default family in the
     * computed style.
     */
    public static Typeface createTypeface(String family, Float weight, Style.FontStyle style) {
        boolean isItalic = (style == Style.FontStyle.italic);
        boolean isBold = (weight != null && weight >= 700);
        int typefaceStyle = Typeface.NORMAL;
        if (isBold) {
            typefaceStyle = isItalic ? Typeface.BOLD_ITALIC : Typeface.BOLD;
        } else if (isItalic) {
            typefaceStyle = Typeface.ITALIC;
        }

        Typeface tf;
        if (family == null) {
            return Typeface.create((String) null, typefaceStyle);
        }
        // The match is case-sensitive, so "Serif" returns null.
        switch (family) {
            case "serif":
                tf = Typeface.create(Typeface.SERIF, typefaceStyle);
                break;
            case "sans-serif":
            case "cursive":
            case "fantasy":
                tf = Typeface.create(Typeface.SANS_SERIF, typefaceStyle);
                break;
            case "monospace":
                tf = Typeface.create(Typeface.MONOSPACE, typefaceStyle);
                break;
            default:
                tf = null;
                break;
        }
        return tf;
    }

    /**
     * Returns the value of the first non-null Slot, or null when all are null or none are given.
     */
    public static Float firstFloat(Slot... values) {
        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                if (values[i] != null) {
                    return values[i].value;
                }
            }
        }
        return null;
    }

    @SafeVarargs
    public static <T> T firstNonNull(T... values) {
        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                if (values[i] != null) {
                    return values[i];
                }
            }
        }
        return null;
    }

    public static boolean isEmptyStyle(Style style) {
        if (style == null) {
            return true;
        }
        return allNull(style.fill,
                style.fillOpacity,
                style.stroke,
                style.strokeOpacity,
                style.strokeWidth,
                style.strokeDashArray,
                style.strokeDashOffset,
                style.opacity,
                style.color,
                style.fontSize,
                style.fontWeight,
                style.fontStyle,
                style.textAnchor);
    }

    public static StyleProperties parseTextStyle(XmlPullParser xmlParser) {
        SVGParserImpl.XmlAttributes parser_f = new SVGParserImpl.XmlAttributes(xmlParser);
        // Cleared first so a previous element's styles never carry into this one.
        styleCache.baseStyle = null;
        styleCache.style = null;
        parser.parseStyleAttributes(styleCache, parser_f);
        // Each value is taken from the element style first, then from the base style.
        Style svgStyle = styleCache.style;
        Style shallowStyle = styleCache.baseStyle;
        // When one style is missing, both variables point at the other, so each fallback below
        // reads the same value twice. Both stay null only when neither was parsed, and then the
        // empty check returns null before any field is read.
        if (svgStyle == null) {
            svgStyle = shallowStyle;
        }
        if (shallowStyle == null) {
            shallowStyle = svgStyle;
        }
        if (isEmptyStyle(shallowStyle) && isEmptyStyle(svgStyle)) {
                return null;
        }
        // asInteger returns null for paints that are not SvgColor, so such an element fill falls
        // back to the base style's color.
        return new StyleProperties(
                firstNonNull(asInteger(svgStyle.fill), asInteger(shallowStyle.fill)),
                firstNonNull(svgStyle.fillOpacity, shallowStyle.fillOpacity),
                firstNonNull(asInteger(svgStyle.stroke), asInteger(shallowStyle.stroke)),
                firstNonNull(svgStyle.strokeOpacity, shallowStyle.strokeOpacity),
                firstFloat(svgStyle.strokeWidth, shallowStyle.strokeWidth),
                firstNonNull(toFloatArray(svgStyle.strokeDashArray), toFloatArray(shallowStyle.strokeDashArray)),
                firstFloat(svgStyle.strokeDashOffset, shallowStyle.strokeDashOffset),
                firstNonNull(svgStyle.opacity, shallowStyle.opacity),
                firstNonNull(asInteger(svgStyle.color), asInteger(shallowStyle.color)),
                firstFloat(svgStyle.fontSize, shallowStyle.fontSize),
                resolveTypeface(svgStyle, shallowStyle),
                firstNonNull(svgStyle.textAnchor, shallowStyle.textAnchor)
        );
    }

    /*
     * Uses the first font family that resolves to a typeface,
     * otherwise the default family.
     */
    public static Typeface resolveTypeface(Style svgStyle, Style shallowStyle) {
        Typeface tf = null;
        // The family list is taken whole from one style, not merged, while weight and slant fall
        // back separately. For ["custom-font", "serif"], custom-font returns null and serif gives
        // the typeface.
        List<String> families = firstNonNull(svgStyle.fontFamily, shallowStyle.fontFamily);
        if (families != null) {
            for (String family : families) {
                tf = createTypeface(family,
                        firstNonNull(svgStyle.fontWeight, shallowStyle.fontWeight),
                        firstNonNull(svgStyle.fontStyle, shallowStyle.fontStyle));
                if (tf != null) {
                    break;
                }
            }
        }
        if (tf == null) {
            return createTypeface(null,
                    firstNonNull(svgStyle.fontWeight, shallowStyle.fontWeight),
                    firstNonNull(svgStyle.fontStyle, shallowStyle.fontStyle));
        }
        return tf;
    }

    /**
     * Null for null input and for any paint other than SvgColor.
     */
    public static Integer asInteger(SvgPaint v) {
        Integer result = null;
        if (v instanceof SvgColor) {
            Integer value = ((SvgColor)v).color;
            result = value;
        }
        return result;
    }

    /**
     * Null for a null or empty array; otherwise one Float per Slot, in order.
     */
    public static Float[] toFloatArray(Slot[] values) {
        Float[] result = null;
        if (values != null && values.length > 0) {
            result = new Float[values.length];
            for (int i = 0; i < values.length; i++) {
                result[i] = values[i].value;
            }
        }
        return result;
    }

    /**
     * Returns only the value field of the parsed length; an unparseable string gives 0 after
     * printing the stack trace.
     */
    public static float parseLength(String value) {
        float result = 0;
        try {
            result = SVGParserImpl.parseLength(value).value;
        } catch (SVGParseException e) {
            e.printStackTrace();
            return  result;
        }
        return  result;
    }

    /**
     * Null when the transform string fails to parse.
     */
    public static Matrix parseMatrix(String matrixString) {
        Matrix result = null;
        try {
            result = parser.parseTransform(matrixString);
        } catch (SVGParseException e) {
            return null;
        }
        return result;
    }

}
