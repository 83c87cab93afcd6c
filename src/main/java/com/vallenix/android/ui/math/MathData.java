/*
 * Data classes for a math expression tree. An Expression holds an ordered list of nodes, and each
 * node's int type tells which subclass it is, so readers cast by that code rather than checking
 * instanceof. The classes are Serializable, so a tree can be written and read back with Java
 * serialization; the transient fields of InputNode are left out of that.
 */
package com.vallenix.android.ui.math;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The expression tree of a math input question: text, nested expression and input nodes.
 */
public class MathData {

    /**
     * Base node; type holds a NodeType code, which findInputNode uses to cast.
     */
    public static class Node implements Serializable {
        /**
         * The code must match the runtime class: findInputNode casts by it, and a mismatch throws
         * ClassCastException.
         */
        public int type;
    }

    /**
     * Node carrying plain text, expected with type 1.
     */
    public static class TextNode extends Node {
        public String value;
    }

    /**
     * Node of type 2 that nests a whole sub-expression.
     */
    public static class ExpressionNode extends Node {
        public Expression expression;
    }

    /**
     * Node of type 3; input fields are collected by findInputNode.
     */
    public static class InputNode extends Node {
        public enum RenderMode {
            QUESTION,
            SOLUTION_CORRECT,
            SOLUTION_WRONG,
        }

        public int inputType;
        public int inputLength;
        public transient RenderMode renderMode = RenderMode.QUESTION;
        /**
         * Transient fields are dropped on serialization, so after deserializing renderMode and
         * inputText come back null, not QUESTION.
         */
        public transient String inputText;  // not serializable

    }

    /**
     * The int codes are what inputType holds; 1 and 2 are the only values defined.
     */
    public enum InputType {
        BRACKET(1),
        UNDERLINE(2),
        ;

        public int type;

        InputType(int type) {
            this.type = type;
        }
    }

    /**
     * Codes stored in Node.type; findInputNode relies on 2 and 3 matching these.
     */
    public enum NodeType {
        TEXT(1),
        EXPRESSION(2),
        INPUT(3),
        OPERATOR(4),
        ;

        public int type;

        NodeType(int type) {
            this.type = type;
        }
    }

    /**
     * Root of a node tree; elements are read in list order.
     */
    public static class Expression implements Serializable {
        public List<Node> expressionElements;

        /**
         * Returns a new list on every call, but it holds the tree's own node objects, so setting
         * inputText or renderMode on them changes the tree.
         */
        public static List<InputNode> findInputNode(Expression expression) {
            List<InputNode> data = new ArrayList<>();
            // Walks the tree depth-first, so inputs come back in document order, nested ones in place
            // of their expression node. A null element list throws here.
            for (Node node : expression.expressionElements) {
                // 3: INPUT, 2: EXPRESSION
                if (3 == node.type) {
                    data.add((InputNode) node);
                } else if (2 == node.type) {
                    ExpressionNode expressionNode = (ExpressionNode) node;
                    // A nested expression's inputs are appended where its node sits, and nodes of
                    // type 1 and 4 are skipped. Example: [text, A, expr[B, text], C] gives [A, B,
                    // C].
                    data.addAll(findInputNode(expressionNode.expression));
                }
            }
            return data;
        }
    }
}
