/*
 * Receives parse events in the order startDocument, then startElement, text and endElement calls,
 * then endDocument, and assembles them into a Document2. Paragraphs, lists and blank questions
 * stay on elementStack until closed, then are attached to their enclosing container or, for
 * paragraphs, to the document. Style tags open a pending BlockElement on blockStack and a style on
 * styleStack, and buffered text becomes a block when the next tag opens or closes. The stacks and
 * buffer persist across calls, so one instance builds one document.
 */
package unnamed;

import java.util.Stack;
import java.util.logging.Logger;

/**
 * Builds a Document2 from parser callbacks: paragraph, list and blank-question elements open
 * containers on elementStack, and other tags become styled blocks or inline children of the
 * container on top.
 */
public class UbbDocumentBuilder implements ContentSink {

    public static final Logger LOGGER = Logger.getLogger(UbbDocumentBuilder.class.getName());
    public Document2 document;

    /**
     * Open containers, innermost on top; endElement does nothing unless the bottom entry is a
     * paragraph.
     */
    public Stack<BlockContainer> elementStack = new Stack<>();
    /**
     * Styled blocks opened but not yet given text; each is consumed by the next flushText.
     */
    public Stack<BlockElement> blockStack = new Stack<>();
    /**
     * Styles of open style tags, above the default pushed by startDocument.
     */
    public Stack<StyleState> styleStack = new Stack<>();
    public final ElementFactory factory;
    public StringBuilder textBuffer = new StringBuilder();

    public Document2 getDocument() {
        return document;
    }

    public ElementFactory getFactory() {
        return factory;
    }

    public UbbDocumentBuilder(ElementFactory factory) {
        this.factory = factory;
    }

    public UbbDocumentBuilder() {
        this(new ElementFactory() {
        });
    }

    @Override
    public void startElement(String namespaceURI, int tagId, String qName) {
        UbbNode element = factory.createElement(tagId, qName);
        // Only these three types become containers, and the cast on the push relies on each of
        // them being a BlockContainer.
        if (element instanceof ParagraphElement || element instanceof ListElement || element instanceof BlankQuestionElement) {
            if (!elementStack.empty()) {
                // Text seen so far belongs to the outer container, so it is written out before the
                // new container starts collecting children.
                flushText(elementStack.peek());
            }
            elementStack.push((BlockContainer) element);
        } else {
            // An inline tag with no open container is dropped with only a log line, and its later
            // end tag will not find it.
            if (elementStack.empty()) {
                LOGGER.info("Can't put an inline block into an element other than BlockElement");
                return;
            }
            openElement(namespaceURI, tagId, qName, elementStack.peek());
        }
    }

    @Override
    public void text(char[] ch, int start, int length) {
        // Text is buffered and only becomes a block when the next tag opens or closes, so adjacent
        // text callbacks merge into one block.
        this.textBuffer.append(new String(ch, start, length));
    }

    /**
     * Falls back to a default style when startDocument has not run or every style was popped.
     */
    public final StyleState currentStyle() {
        return styleStack.empty() ? StyleState.defaultStyle() : styleStack.peek();
    }

    /**
     * A pending styled block is popped whether or not text was buffered, so each opened style tag
     * yields at most one block. With an empty buffer the block is discarded and nothing is added
     * to the parent.
     */
    public final void flushText(BlockContainer parent) {
        if (this.textBuffer.length() > 0) {
            // With no pending styled block, the text gets a plain BlockElement. Example: when a
            // second style tag opens while the first is pending, the first block takes the text so
            // far and leaves blockStack; text after the inner tag closes then goes into a plain
            // BlockElement with the outer tag's style, which is back on top of styleStack.
            BlockElement block = blockStack.empty() ? new BlockElement() : blockStack.pop();
            // The style is cloned so later changes to the shared state on styleStack do not reach
            // blocks already added.
            block.setStyle(currentStyle().clone());
            block.setText(textBuffer.toString());
            parent.addChild(block);
            textBuffer.setLength(0);
        } else if (!blockStack.isEmpty()) {
            blockStack.pop();
        }
    }

    public final void openElement(String namespaceURI, int tagId, String qName, BlockContainer parent) {
        flushText(parent);
        // The factory receives the current style, that of the innermost open style tag or the
        // default.
        UbbNode element = factory.createStyledElement(tagId, qName, currentStyle());
        // A plain BlockElement is held back until its text arrives, and its style becomes the
        // current style for nested tags. InlineElement and other nodes go straight into the
        // parent.
        if (element instanceof BlockElement && !(element instanceof InlineElement)) {
            BlockElement blockElement = (BlockElement) element;
            blockStack.push(blockElement);
            styleStack.push(blockElement.getStyle());
        } else {
            parent.addChild(element);
        }
    }

    public final void closeElement(String qName, BlockContainer parent) {
        // The closing tag is mapped back to its id through the factory's tag table, since
        // endElement only gets the name.
        int tagId = factory.getTags().getTagId(qName);
        // tags that carry a style: drop the style pushed when they were opened
        if (tagId == 11 || tagId == 12
                || tagId == 15 || tagId == 16) {
            flushText(parent);
            styleStack.pop();
        } else if (91 != tagId) {
            String text = textBuffer.toString();
            textBuffer.setLength(0);
            UbbNode lastElement = parent.getLastChild();
            if (CollectionUtils2.isNotEmpty(text)) {
                lastElement.appendText(text);
            }
        }
    }

    @Override
    public void startDocument() {
        // Must run before any paragraph closes, because endElement adds finished paragraphs to
        // this document.
        document = new Document2();
        // The default style at the bottom keeps currentStyle non-empty for top-level blocks.
        styleStack.push(StyleState.defaultStyle());
    }

    @Override
    public void endDocument() {
        if (!elementStack.empty()) {
        }
    }

    @Override
    public void endElement(String qName) {
        // This checks the bottom of the stack, not the top, so nested containers are accepted only
        // while a paragraph is open at the root.
        if (elementStack.empty() || !(elementStack.elementAt(0) instanceof ParagraphElement)) {
            LOGGER.info("can't find open p when closing p");
            return;
        }
        // Example: a paragraph with text a, then a nested list with text b, then the paragraph's
        // end. Opening the list flushed a into the paragraph; here the list is popped, gets block
        // b and is added to the paragraph, which then goes to the document.
        if ("p".equals(qName)) {
            // Containers still open inside the paragraph are closed and attached to their enclosing one.
            while (!(elementStack.peek() instanceof ParagraphElement)) {
                BlockContainer nested = elementStack.pop();
                flushText(nested);
                elementStack.peek().addChild(nested);
            }
            ParagraphElement pElement = (ParagraphElement) elementStack.pop();
            flushText(pElement);
            document.addParagraph(pElement);
        } else if ("u".equals(qName) || "ud".equals(qName) || "fblank".equals(qName)) {
            BlockContainer pop = elementStack.pop();
            flushText(pop);
            if (!elementStack.empty()) {
                // A finished nested container is attached to its enclosing one. If none is left,
                // it is not added to the document.
                elementStack.peek().addChild(pop);
            }
        } else if (!elementStack.empty()) {
            closeElement(qName, elementStack.peek());
        }
    }
}
