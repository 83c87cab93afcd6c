/*
 * Flattens a formula tree into one string with toText and wraps it as a styled text block. toText
 * recurses over the node types, with the first matching type deciding the form, and group puts
 * parentheses around any piece longer than one character.
 */
package unnamed;

import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.latex.element.LatexElement;

/**
 * Renders a [flatex] formula as one line of text: its parsed elements written out linearly
 * (fractions as a/b, scripts with ^ and _, roots with √).
 */
public final class LatexRenderers {

    public static SelectableBlock create(UbbView ubbView, LatexElement element) {
        if (element.getChildren().isEmpty() && element.getText() != null) {
            // A leaf element with text gets that text as its latex too.
            element.setLatex(element.getText());
        }
        TextElement flat = new TextElement(toText(element));
        flat.setStyle(element.getStyle());
        return new BlockRenderer(ubbView, flat);
    }

    public static String toText(UbbNode node) {
        if (node == null) {
            return "";
        }
        if (node instanceof FracElement) {
            FracElement frac = (FracElement) node;
            // For example 1 over x+1 gives "1/(x+1)", while 1 over 2 gives "1/2".
            return group(frac.getFirst()) + "/" + group(frac.getSecond());
        }
        if (node instanceof SuperscriptElement) {
            return "^" + group(((SuperscriptElement) node).superscript);
        }
        if (node instanceof SubscriptElement) {
            return "_" + group(((SubscriptElement) node).element);
        }
        if (node instanceof LatexNode) {
            LatexNode root = (LatexNode) node;
            // The root index is written unbracketed before the sign, e.g. index 3 of 8 gives
            // "3√8".
            String index = root.latexRest != null ? toText(root.latexRest) : "";
            return index + "√" + group(root.latexElement);
        }
        if (node instanceof BlockContainer) {
            StringBuilder sb = new StringBuilder();
            for (UbbNode child : ((BlockContainer) node).getChildren()) {
                sb.append(toText(child));
            }
            return sb.toString();
        }
        if (node instanceof com.vallenix.android.ubb.latex.element.FputElement) {
            return "(  )";
        }
        return node.getText() != null ? node.getText() : "";
    }

    public static String group(UbbNode node) {
        String text = toText(node);
        // Length counts characters, so a single "x" stays bare while "-1" becomes "(-1)".
        return text.length() > 1 ? "(" + text + ")" : text;
    }
}
