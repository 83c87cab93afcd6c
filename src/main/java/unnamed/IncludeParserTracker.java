/*
 * Tracks the stack of XML parsers that are inflating layouts, to tell whether a layout's root
 * element is being inflated through an include tag of an enclosing layout. Parsers are held weakly
 * on a shared deque. Each time a root-level attribute set arrives, entries that are collected or
 * at an end event are dropped from the top. The new parser is then pushed. The call reports true
 * only when the surviving top parser sits on a start tag named "include".
 */
package unnamed;

import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class IncludeParserTracker {
    @NonNull
    public final Deque<WeakReference<XmlPullParser>> parserStack = new ArrayDeque<>();

    /**
     * A parser counts as finished when its reference was cleared (null), it is at END_TAG or
     * END_DOCUMENT, or reading its event type throws.
     */
    public static boolean isFinished(@Nullable XmlPullParser parser) {
        if (parser == null) {
            return true;
        }
        try {
            return parser.getEventType() == XmlPullParser.END_TAG || parser.getEventType() == XmlPullParser.END_DOCUMENT;
        } catch (XmlPullParserException ignore) {
        }
        return true;
    }

    @Nullable
    public static XmlPullParser findActiveParser(@NonNull Deque<WeakReference<XmlPullParser>> stack) {
        // Pops finished parsers off the top until a live one is found, so it changes the stack it
        // is given; an empty or fully finished stack yields null.
        while (!stack.isEmpty()) {
            WeakReference<XmlPullParser> parserRef = stack.peek();
            XmlPullParser parser = parserRef.get();
            if (isFinished(parser)) {
                stack.pop();
            } else {
                return parser;
            }
        }
        return null;
    }

    public static boolean isIncludeTag(@NonNull XmlPullParser parser, @Nullable XmlPullParser activeParser) {
        try {
            // The same parser arriving again is not its own includer, so it never counts as an
            // include.
            if (activeParser == null || parser == activeParser) {
                return false;
            }
            if (activeParser.getEventType() != XmlPullParser.START_TAG) {
                return false;
            }
            return "include".equals(activeParser.getName());
        } catch (XmlPullParserException ignore) {
        }
        return false;
    }

    /**
     * @return 是否由 include 元素引入
     */
    public boolean pushRootParser(@NonNull AttributeSet attributeSet) {
        if (attributeSet instanceof XmlPullParser) {
            XmlPullParser parser = (XmlPullParser) attributeSet;
            // Depth 1 means the parser is on a layout's root element; deeper elements are ignored
            // and push nothing.
            if (parser.getDepth() == 1) {
                // The active parser is looked up before the push, so the new parser is never
                // compared with itself. It is pushed whether or not the include test passes.
                XmlPullParser activeParser = findActiveParser(parserStack);
                parserStack.push(new WeakReference<>(parser));
                if (isIncludeTag(parser, activeParser)) {
                    return true;
                }
            }
        }
        return false;
    }
}
