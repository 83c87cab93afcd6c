/*
 * Extends BaseQuestion with writing accessories, parent content, nested ShenlunQuestion
 * sub-questions and labelled solution accessories. The fields are set and read through plain
 * accessors, and the one lookup method searches the solution accessories by label.
 */
package com.vallenix.android.question.common.data.shenlun.question;

import com.vallenix.android.business.question.data.BaseQuestion;
import com.vallenix.android.business.question.data.accessory.LabelContentAccessory;
import com.vallenix.android.business.question.data.accessory.WritingAccessory;

import java.util.List;

import unnamed.ArrayUtils;

public class ShenlunQuestion extends BaseQuestion {

    private String parentContent;
    private List<WritingAccessory> accessories;
    /**
     * Has the same type as the owner, so questions can nest to any depth.
     */
    private List<ShenlunQuestion> subQuestions;
    private List<LabelContentAccessory> solutionAccessories;

    public List<WritingAccessory> getAccessories() {
        return accessories;
    }

    /**
     * Returns the first solution accessory whose label equals the argument. It returns null when
     * ArrayUtils reports the list empty or when nothing matches. Because equals is called on
     * label, label must not be null once the list has entries.
     */
    public LabelContentAccessory getLabelContentAccessory(String label) {
        if (ArrayUtils.isEmptyList(solutionAccessories)) {
            return null;
        }
        for (LabelContentAccessory labelContentAccessory : solutionAccessories) {
            if (label.equals(labelContentAccessory.getLabel())) {
                return labelContentAccessory;
            }
        }
        return null;
    }

    public String getParentContent() {
        return parentContent;
    }

    public List<LabelContentAccessory> getSolutionAccessories() {
        return solutionAccessories;
    }

    public List<ShenlunQuestion> getSubQuestions() {
        return subQuestions;
    }

    public void setAccessories(List<WritingAccessory> accessories) {
        this.accessories = accessories;
    }

    public void setParentContent(String parentContent) {
        this.parentContent = parentContent;
    }

    public void setSolutionAccessories(List<LabelContentAccessory> solutionAccessories) {
        this.solutionAccessories = solutionAccessories;
    }

    public void setSubQuestions(List<ShenlunQuestion> subQuestions) {
        this.subQuestions = subQuestions;
    }
}
