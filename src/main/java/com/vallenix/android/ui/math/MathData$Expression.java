package com.vallenix.android.ui.math;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Root of a node tree; elements are read in list order.
 */
public class MathData$Expression implements Serializable {
    public List<MathData$Node> expressionElements;

    public static List<MathData$InputNode> findInputNode(MathData$Expression expression) {
        List<MathData$InputNode> data = new ArrayList<>();
        // Walks the tree depth-first, so inputs come back in document order, nested ones in place
        // of their expression node. A null element list throws here.
        for (MathData$Node node : expression.expressionElements) {
            // 3: INPUT, 2: EXPRESSION
            if (3 == node.type) {
                data.add((MathData$InputNode) node);
            } else if (2 == node.type) {
                MathData$ExpressionNode expressionNode = (MathData$ExpressionNode) node;
                data.addAll(findInputNode(expressionNode.expression));
            }
        }
        return data;
    }
}
