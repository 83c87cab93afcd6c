package unnamed;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Style settings for font variations
 */
public class VariationSettings {
    /** Mapping between variation axis and their values */
    public final HashMap<String, Float> variations = new HashMap<>();

    /** A variation tag: name of axis and its value */
    public static class VariationTag {
        public String name;
        public Float value;

        public VariationTag(String name, Float value) {
            this.name = name;
            this.value = value;
        }
    }

    /** Parses one tag: a four-character name followed by a value.
     * @param parser contains value
     * @return name and value or null if parse fail
     */
    public static VariationTag parseTag(CssScanner parser) {
        parser.skipWhitespace();
        // tag is a four character string
        String name = parser.nextQuotedString();
        // Any missing or malformed part returns null: 'wght' 600 parses, but 'wgt' 600 fails on
        // length.
        if (name == null || name.length() != 4) {
            return null;
        }
        parser.skipWhitespace();
        if (parser.isEmpty()) {
            return null;
        }
        Float value = parser.nextFloat();
        if (value == null) {
            return null;
        }
        return new VariationTag(name, value);
    }

    /** Parses a comma separated list of variation tags.
     *
     * @param cssValue - css specified settings string
     * @return VariationSettings object or null if error occurred.
     */
    public static VariationSettings parse(String cssValue) {
        VariationSettings settings = new VariationSettings();
        CssScanner parser = new CssScanner(cssValue);
        parser.skipWhitespace();
        // "normal" returns null, the same result as a parse failure.
        if (parser.consume("normal")) {
            // nothing to do.
            return null;
        }
        // An empty or blank string skips the loop and returns empty settings, not null. A repeated
        // tag keeps its last value.
        while (!parser.isEmpty()) {
            VariationTag tag = parseTag(parser);
            if (tag == null) {
                return null;
            }
            settings.variations.put(tag.name, tag.value);
            parser.skipCommaWhitespace();
        }
        return settings;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Entries follow HashMap order, not input order. Values show at most two decimals, so
        // 87.456 prints as 87.46 and 400.0 as 400.
        for (Map.Entry<String, Float> entry : variations.entrySet()) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.
                    append("'").append(entry.getKey()).append("' ").
                    append(new DecimalFormat("#.##").format(entry.getValue()));
        }
        return sb.toString();
    }
}
