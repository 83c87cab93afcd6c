package com.vallenix.android.ubb.latex.element;

import unnamed.BlockContainer;
import unnamed.CollectionUtils2;
import unnamed.LatexParser;

public class LatexElement extends BlockContainer {

    public LatexParser latexParser;

    public enum Style {
        EDITABLE, SOLUTION
    }

    public LatexElement() {
        tagName = "flatex";
        latexParser = new LatexParser();
    }

    @Override
    public void setLatex(String latex) {
        super.setLatex(latex);
        // Children are rebuilt from scratch on every call, so setting the same latex twice does
        // not duplicate nodes.
        children.clear();
        BlockContainer container = latexParser.parse(latex);
        // A parse with no children leaves this element empty rather than keeping the old nodes.
        if (CollectionUtils2.isNotEmptyList(container.children)) {
            children.addAll(container.children);
        }
    }

}
