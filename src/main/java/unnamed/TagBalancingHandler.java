/*
 * Sits between a producer and a delegate ContentSink and keeps the element events it forwards
 * balanced, tracking open tag names on tagStack. Text or elements arriving with nothing open get a
 * "p" wrapper sent as id 1. An end event is forwarded only when it closes the innermost open tag,
 * and endDocument closes whatever remains. setDelegate must run before any event.
 */
package unnamed;

import java.util.Stack;

public class TagBalancingHandler implements ContentSink {
    public ContentSink delegate;
    public Stack<String> tagStack = new Stack<>();

    @Override
    public void startElement(String str, int tagId, String attributes) {
        // Tag id 91 is forwarded as an element closed at once and never enters the stack, so no
        // later end event applies to it.
        if (91 == tagId) {
            this.delegate.startElement(str, tagId, attributes);
            this.delegate.endElement(str);
            return;
        }
        // Example: start "b" with id 5 on an empty stack sends start p, then start b, leaving [p,
        // b]; a later id-1 start first ends b and p, so id-1 elements never nest.
        if (1 == tagId) {
            while (!this.tagStack.empty()) {
                closeTag(this.tagStack.pop());
            }
        } else if (this.tagStack.empty()) {
            this.tagStack.push("p");
            this.delegate.startElement("p", 1, null);
        }
        this.tagStack.push(str);
        this.delegate.startElement(str, tagId, attributes);
    }

    @Override
    public void endElement(String str) {
        if (this.tagStack.empty()) {
            return;
        }
        if (CollectionUtils2.isEmpty(str)) {
            closeTag(this.tagStack.pop());
        } else if (!this.tagStack.contains(str)) {
        } else {
            // Names not on the stack, and names open below the top, are dropped. Example: with [p,
            // b], endElement("p") does nothing, and p stays open until later ends or endDocument.
            if (this.tagStack.peek().equals(str)) {
                closeTag(this.tagStack.pop());
            }
        }
    }

    public final void closeTag(String str) {
        this.delegate.endElement(str);
    }

    @Override
    public void text(char[] content, int start, int length) {
        if (this.tagStack.empty()) {
            this.tagStack.push("p");
            this.delegate.startElement("p", 1, null);
        }
        this.delegate.text(content, start, length);
    }

    public void setDelegate(ContentSink contentSink) {
        this.delegate = contentSink;
    }

    @Override
    public void endDocument() {
        while (!this.tagStack.empty()) {
            closeTag(this.tagStack.pop());
        }
        this.delegate.endDocument();
    }

    @Override
    public void startDocument() {
        // Clearing here lets one handler be reused across documents.
        this.tagStack.clear();
        this.delegate.startDocument();
    }
}
