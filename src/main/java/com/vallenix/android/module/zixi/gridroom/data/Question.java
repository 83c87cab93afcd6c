/*
 * Adds a view-state flag and a bank question id to the shared question type. It also rewrites
 * getContent so that material and question text are tagged with coloured labels.
 */
package com.vallenix.android.module.zixi.gridroom.data;

import com.vallenix.android.business.question.data.Material;

import unnamed.CollectionUtils2;

public class Question extends com.vallenix.android.business.question.data.Question {
    /**
     * Marked transient, so serialization that honours the modifier leaves this UI flag out.
     */
    public transient boolean visible;
    public int tikuQuestionId;

    public Question(com.vallenix.android.business.question.data.Question question) {
        super(question);
    }

    public Question(boolean visible) {
        this.visible = visible;
    }

    @Override
    public String getContent() {
        // With no materials the raw content is returned unchanged and no label is added.
        if (CollectionUtils2.isEmpty(getMaterials())) {
            return content;
        }

        StringBuilder sb = new StringBuilder();
        for (Material material : getMaterials()) {
            String materialContent = material.getContent();
            // Only text that starts with "[p]" gets the (材料) label, inserted just after that first
            // tag; every material is followed by an empty paragraph as a separator.
            if (materialContent != null && materialContent.startsWith("[p]")) {
                materialContent = materialContent.replaceFirst("^\\[p\\]",
                        "[p][color=#3C7CFC](材料)[/color]");
            }
            sb.append(materialContent).append("[p][/p]");
        }
        if (content != null) {
            // The result is stored back into content, and the second check keeps repeated calls
            // from adding the label twice. For example, "[p]x" becomes
            // "[p][color=#3C7CFC](问题)[/color]x" on the first call and is left unchanged on the
            // next.
            if (content.startsWith("[p]") && !content.startsWith("[p][color=#3C7CFC](问题)[/color]")) {
                String newContent = content.replaceFirst("^\\[p\\]",
                        "[p][color=#3C7CFC](问题)[/color]");
                content = newContent;
            }

            sb.append(content);
        }
        return sb.toString();
    }

    public int getTikuQuestionId() {
        return tikuQuestionId;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean visible() {
        return visible;
    }
}
