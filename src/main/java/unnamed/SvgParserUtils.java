/*
 * Reads numbers, dimensions and transforms from an XmlPullParser, and turns missing or unreadable
 * values into 0 instead of failing. parseTransform builds one Matrix from all the functions of an
 * svg transform list, reading their arguments with readNumbers. skip moves the parser past an
 * element that is not handled.
 */
package unnamed;

import android.graphics.Matrix;
import android.text.TextUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Attribute reading for the svg parser.
 */
public class SvgParserUtils {
    /** svg elements are read without a namespace. */
    public static final String namespace = null;

    /**
     * Group 1 is the function name and group 2 the raw text between its parentheses.
     */
    public static final Pattern TRANSFORM = Pattern.compile("(matrix|translate|scale|rotate|skewX|skewY)\\s*\\(([^)]*)\\)");

    /** A missing or unreadable number reads as 0. */
    public static float readFloat(XmlPullParser parser, String name) {
        return toFloat(parser.getAttributeValue(namespace, name));
    }

    /** Like readFloat, ignoring a unit such as "px" after the number. */
    public static float readDimension(XmlPullParser parser, String name) {
        String value = parser.getAttributeValue(namespace, name);
        if (value == null) {
            return 0;
        }
        value = value.trim();
        int end = value.length();
        // Trailing characters that are neither digits nor a dot are cut off: "12.5px" stops at the
        // 5 and reads 12.5, while a value of letters only cuts down to the empty string, which
        // reads 0.
        while (end > 0 && !Character.isDigit(value.charAt(end - 1)) && value.charAt(end - 1) != '.') {
            end--;
        }
        return toFloat(value.substring(0, end));
    }

    public static float toFloat(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The numbers of a list such as "10,20 30 40" or "1e2-3". */
    public static List<Float> readNumbers(String value) {
        List<Float> numbers = new ArrayList<>();
        if (value == null) {
            return numbers;
        }
        // A sign starts a new match, so numbers written together with no separator still split
        // apart.
        Matcher m = Pattern.compile("[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?").matcher(value);
        while (m.find()) {
            numbers.add(Float.parseFloat(m.group()));
        }
        return numbers;
    }

    /** The matrix of a transform attribute, null when there is none. */
    public static Matrix parseTransform(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        Matrix matrix = new Matrix();
        Matcher m = TRANSFORM.matcher(value);
        while (m.find()) {
            List<Float> n = readNumbers(m.group(2));
            // Each step starts as identity, so a function with too few numbers, or matrix with a
            // count other than six, adds nothing.
            Matrix step = new Matrix();
            switch (m.group(1)) {
                case "matrix":
                    if (n.size() == 6) {
                        // svg gives matrix(a,b,c,d,e,f) column by column while setValues takes
                        // rows, so the values are placed as a c e / b d f / 0 0 1.
                        step.setValues(new float[]{n.get(0), n.get(2), n.get(4), n.get(1), n.get(3), n.get(5), 0, 0, 1});
                    }
                    break;
                case "translate":
                    if (n.size() > 0) {
                        step.setTranslate(n.get(0), n.size() > 1 ? n.get(1) : 0);
                    }
                    break;
                case "scale":
                    if (n.size() > 0) {
                        // A single number scales both axes equally.
                        step.setScale(n.get(0), n.size() > 1 ? n.get(1) : n.get(0));
                    }
                    break;
                case "rotate":
                    // Three numbers rotate by the first, in degrees, around the point given by the
                    // other two.
                    if (n.size() == 3) {
                        step.setRotate(n.get(0), n.get(1), n.get(2));
                    } else if (n.size() > 0) {
                        step.setRotate(n.get(0));
                    }
                    break;
                case "skewX":
                    if (n.size() > 0) {
                        // The angle is in degrees; its tangent is the shear factor.
                        step.setSkew((float) Math.tan(Math.toRadians(n.get(0))), 0);
                    }
                    break;
                case "skewY":
                    if (n.size() > 0) {
                        step.setSkew(0, (float) Math.tan(Math.toRadians(n.get(0))));
                    }
                    break;
                default:
                    break;
            }
            // preConcat makes later functions act on points first, as svg reads a list:
            // "translate(10) scale(2)" maps (1,1) to (2,2), then (12,2).
            matrix.preConcat(step);
        }
        return matrix;
    }

    /** Skips the element the parser stands on with everything inside it, up to its end tag. */
    public static void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        // The depth count is only right when it starts on an open tag, hence the check.
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        int depth = 1;
        // When the loop ends, the parser stands on the end tag that closes the skipped element.
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
                case XmlPullParser.END_DOCUMENT:
                    // Input that ends before the matching end tag stops the skip here instead of
                    // looping.
                    return;
                default:
                    break;
            }
        }
    }
}
