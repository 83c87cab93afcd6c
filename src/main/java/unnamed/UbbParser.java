/*
 * Turns ubb text into a document by feeding it through MarkupParser to a UbbDocumentBuilder.
 */
package unnamed;

import java.io.IOException;
import java.io.StringReader;

/**
 * Reads ubb markup ("[p]text [b]bold[/b][/p]", "[em=color:#FF430F]...[/em]", "[img]url[/img]", "[br]")
 * and reports it to a UbbDocumentBuilder. Brackets that do not hold a known tag stay text, and text not
 * inside a paragraph is wrapped in one.
 */
public class UbbParser {

    public UbbDocument parse(String ubb) {
        // Each call uses a fresh builder, whose document is copied into a UbbDocument.
        return new UbbDocument(parse(ubb, new UbbDocumentBuilder()));
    }

    public Document2 parse(String ubb, UbbDocumentBuilder builder) {
        // Null or empty input still runs startDocument and endDocument, so the result is an empty
        // document, not null.
        if (ubb == null || ubb.length() == 0) {
            builder.startDocument();
            builder.endDocument();
            return builder.getDocument();
        }
        String trimmed = ubb.trim();
        // Only the trimmed text is tested, but the untrimmed text is parsed: "hi" becomes
        // [p]hi[/p], while " [p]hi[/p]" is kept as it is.
        String src = trimmed.startsWith("[p]") || trimmed.startsWith("[p=") ? ubb : "[p]" + ubb + "[/p]";
        // MarkupParser reads the tags and reports them, from startDocument to endDocument, to the builder
        MarkupParser parser = new MarkupParser(builder.getFactory().getTags());
        parser.setHandler(builder);
        try {
            parser.parse(new StringReader(src));
        } catch (IOException e) {
            // input that ends right after a '[': the document holds what was read before it
        }
        return builder.getDocument();
    }
}
