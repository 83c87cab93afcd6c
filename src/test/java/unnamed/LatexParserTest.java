/*
 * Checks that LatexElement.setLatex parses a formula into a flat list of child nodes. Letters,
 * digits and operators become text nodes. A fraction or root becomes one node whose braced parts
 * are nested LatexElements, and a script becomes its own node after its base. An empty string
 * makes LatexParser.parse return null.
 */
package unnamed;

import com.vallenix.android.ubb.latex.element.LatexElement;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A question's formula as the ubb view gets it: fractions, symbols, super- and subscripts with braced groups.
 */
public class LatexParserTest {

    /**
     * Text of one child inside a fraction, script or root part.
     */
    static String text(LatexElement element, int index) {
        return element.getChildren().get(index).getText();
    }

    @Test
    public void formulaBecomesTree() {
        LatexElement formula = new LatexElement();
        formula.setLatex("\\frac{1}{x} + y^2 - a_{n+1}");
        List<UbbNode> nodes = formula.getChildren();
        // The seven nodes are the fraction, +, y, the ^2 node, -, a and the _{n+1} node. Spaces
        // give no node, and a script follows its base instead of wrapping it.
        assertEquals(7, nodes.size());
        FracElement frac = (FracElement) nodes.get(0);
        assertEquals("1", text(frac.getFirst(), 0));
        assertEquals("x", text(frac.getSecond(), 0));
        assertTrue(nodes.get(1) instanceof SymbolElement);
        assertEquals("+", nodes.get(1).getText());
        assertEquals("y", nodes.get(2).getText());
        assertEquals("2", text(((SuperscriptElement) nodes.get(3)).superscript, 0));
        assertEquals("-", nodes.get(4).getText());
        assertEquals("a", nodes.get(5).getText());
        LatexElement index = ((SubscriptElement) nodes.get(6)).element;
        // The braced n+1 parses into three children: n, + and 1.
        assertEquals(3, index.getChildren().size());
        assertEquals("+", text(index, 1));
    }

    @Test
    public void aBracedGroupInsideAFractionStaysInItsPart() {
        LatexElement formula = new LatexElement();
        formula.setLatex("\\frac{{a}+b}{2}");
        FracElement frac = (FracElement) formula.getChildren().get(0);
        // {a}+b still gives three children with b last, so the inner closing brace does not end
        // the numerator early.
        assertEquals(3, frac.getFirst().getChildren().size());
        assertEquals("b", text(frac.getFirst(), 2));
        assertEquals("2", text(frac.getSecond(), 0));
    }

    @Test
    public void rootsAndEmptyFormulas() {
        assertNull(new LatexParser().parse(""));
        LatexElement formula = new LatexElement();
        formula.setLatex("\\sqrt[3]{x}");
        LatexNode root = (LatexNode) formula.getChildren().get(0);
        assertEquals("3", text(root.latexRest, 0));
        assertEquals("x", text(root.latexElement, 0));
    }
}
