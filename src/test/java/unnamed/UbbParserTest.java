/*
 * Checks UbbParser.parse, which turns bracket-tag text into a UbbDocument of paragraph blocks.
 * Their children are text spans carrying a StyleState, images, breaks, and ListElement containers
 * for [u]. Style tags make no node of their own; they set the style of the text inside them, and
 * text runs split where the style changes. Unknown tags and unmatched brackets stay literal, and
 * empty or null input gives an empty document.
 */
package unnamed;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A question's ubb text parsed into the document the ubb view lays out: paragraphs, styled spans, images, breaks,
 * underlined (blank) containers, and brackets that hold no known tag kept as text.
 */
public class UbbParserTest {

    /**
     * The cast fails on a node that is not a BlockContainer.
     */
    static List<UbbNode> children(UbbNode node) {
        return ((BlockContainer) node).getChildren();
    }

    @Test
    public void tagsBecomeParagraphsAndSpans() {
        UbbDocument doc = new UbbParser().parse(
                "[p]plain [b]bold[/b] [em=color:#FF430F]red[/em][/p][p][img]a.png[/img][br]tail[/p]");
        assertEquals(2, doc.getNodes().size());
        List<UbbNode> first = children(doc.getNodes().get(0));
        // The four spans are plain, bold, the lone space between [/b] and [em], and red. The space
        // is kept as its own node.
        assertEquals(4, first.size());
        assertEquals("plain ", first.get(0).getText());
        assertEquals("bold", first.get(1).getText());
        assertEquals("true", first.get(1).getStyle().get("bold"));
        assertNull(first.get(0).getStyle().get("bold"));
        assertEquals(" ", first.get(2).getText());
        assertEquals("red", first.get(3).getText());
        // The em tag's color: value ends up in the style under color.
        assertEquals("#FF430F", first.get(3).getStyle().get("color"));

        List<UbbNode> second = children(doc.getNodes().get(1));
        assertEquals(3, second.size());
        assertEquals("a.png", ((ImageElement) second.get(0)).getText());
        assertTrue(second.get(1) instanceof BreakElement);
        assertEquals("tail", second.get(2).getText());
    }

    @Test
    public void nestedStylesAndUnderlines() {
        UbbDocument doc = new UbbParser().parse("[p][b]x[i]y[/i][/b]a[u]blank[/u]b[/p]");
        List<UbbNode> nodes = children(doc.getNodes().get(0));
        assertEquals("x", nodes.get(0).getText());
        // y is both bold and italic, so nested styles add up.
        StyleState inner = nodes.get(1).getStyle();
        assertEquals("y", nodes.get(1).getText());
        assertEquals("true", inner.get("bold"));
        assertEquals("true", inner.get("italic"));
        assertEquals("a", nodes.get(2).getText());
        // [u] becomes a ListElement holding its text, splitting the paragraph into a, the blank
        // and b.
        ListElement underline = (ListElement) nodes.get(3);
        assertEquals("blank", underline.getChildren().get(0).getText());
        assertEquals("b", nodes.get(4).getText());
    }

    @Test
    public void underlineLeftOpenEndsWithItsParagraph() {
        UbbDocument doc = new UbbParser().parse("[p]a[u]blank[/p][p]next[/p]");
        assertEquals(2, doc.getNodes().size());
        List<UbbNode> nodes = children(doc.getNodes().get(0));
        assertEquals("a", nodes.get(0).getText());
        // [/p] closes the open [u], so next starts a second paragraph rather than staying inside
        // the underline.
        assertEquals("blank", ((ListElement) nodes.get(1)).getChildren().get(0).getText());
    }

    @Test
    public void unknownOrBrokenTagsStayText() {
        // plain text is wrapped in a paragraph; [x] is no tag, "[b" without ']' is no tag, "[/q]" is no end tag
        UbbDocument doc = new UbbParser().parse("1[x]2 [/q] a[b c");
        assertEquals(1, doc.getNodes().size());
        List<UbbNode> nodes = children(doc.getNodes().get(0));
        assertEquals(1, nodes.size());
        // Everything stays one text node, so literal brackets do not split the run.
        assertEquals("1[x]2 [/q] a[b c", nodes.get(0).getText());

        assertTrue(new UbbParser().parse("").getNodes().isEmpty());
        assertTrue(new UbbParser().parse(null).getNodes().isEmpty());
    }
}
