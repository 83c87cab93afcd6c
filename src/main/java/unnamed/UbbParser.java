package unnamed;

/**
 * Reads ubb markup ("[p]text [b]bold[/b][/p]", "[em=color:#FF430F]...[/em]", "[img]url[/img]", "[br]")
 * and reports it to a DocumentBuilder2. Brackets that do not hold a known tag stay text, and text not
 * inside a paragraph is wrapped in one.
 */
public class UbbParser {

    public UbbDocument parse(String ubb) {
        return new UbbDocument(parse(ubb, new DocumentBuilder2()));
    }

    public Document2 parse(String ubb, DocumentBuilder2 builder) {
        builder.startDocument();
        if (ubb != null && ubb.length() > 0) {
            String trimmed = ubb.trim();
            String src = trimmed.startsWith("[p]") || trimmed.startsWith("[p=") ? ubb : "[p]" + ubb + "[/p]";
            ElementUtils.Key tags = builder.getFactory().getTags();
            char[] chars = src.toCharArray();
            int textStart = 0;
            int i = 0;
            while (i < chars.length) {
                if (chars[i] == '[') {
                    int close = src.indexOf(']', i);
                    if (close > i + 1) {
                        String body = src.substring(i + 1, close);
                        boolean end = body.charAt(0) == '/';
                        String name = end ? body.substring(1) : body;
                        String attrs = null;
                        int eq = name.indexOf('=');
                        if (!end && eq >= 0) {
                            attrs = name.substring(eq + 1);
                            name = name.substring(0, eq);
                        }
                        int tagId = name.length() > 0 ? tags.getTagId(name) : -1;
                        if (tagId != -1) {
                            if (i > textStart) {
                                builder.text(chars, textStart, i - textStart);
                            }
                            if (end) {
                                builder.endElement(name);
                            } else {
                                builder.startElement(name, tagId, attrs);
                                // [br] has no closing tag
                                if (tagId == 91) {
                                    builder.endElement(name);
                                }
                            }
                            i = close + 1;
                            textStart = i;
                            continue;
                        }
                    }
                }
                i++;
            }
            if (chars.length > textStart) {
                builder.text(chars, textStart, chars.length - textStart);
            }
        }
        builder.endDocument();
        return builder.getDocument();
    }
}
