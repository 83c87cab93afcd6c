/*
 * Parses an element carrying x and y attributes plus text content. After the base SvgNode parse,
 * it pulls events until the element's own end tag and keeps the last trimmed text event.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PositionedText extends SvgNode {

    public float x;
    public float y;
    public String text;

    @Override
    public void parse(XmlPullParser parser, SvgNode parent) {
        super.parse(parser, parent);
        x = SvgParserUtils.readFloat(parser, "x");
        y = SvgParserUtils.readFloat(parser, "y");

        // depth starts at 1 for the start tag that is already open. Nested tags raise it, so only
        // the matching end tag ends the loop. Text inside nested children also overwrites text. On
        // a read error, parsing stops and keeps whatever was read so far.
        int depth = 1;
        while (depth > 0) {
            try {
                parser.next();
                int eventType = parser.getEventType();

                if (eventType == XmlPullParser.TEXT) {
                    text = parser.getText();
                    if (text != null) {
                        text = text.trim();
                    }
                }

                if (eventType == XmlPullParser.END_TAG) {
                    depth--;
                } else if (eventType == XmlPullParser.START_TAG) {
                    depth++;
                }
            } catch (IOException | XmlPullParserException e) {
                e.printStackTrace();
                break;
            }
        }
    }

    public String getText() {
        return text;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setText(String text) {
        this.text = text;
    }
}
