/*
 * Stores the selected choices as one string, which ChoiceAnswerUtils builds from int ids and
 * parses back into them. equals and hashCode use that string as is, so two selections are equal
 * only when their strings match exactly. isDone only checks that the string is not empty.
 */
package com.vallenix.android.business.question.data.answer;

import unnamed.ChoiceAnswerUtils;
import unnamed.CollectionUtils2;
import unnamed.StringUtils2;

public class ChoiceAnswer extends Answer {
    public String choice;

    public ChoiceAnswer() {
        type = 201;
    }

    public ChoiceAnswer(String choice) {
        this();
        this.choice = choice;
    }

    public ChoiceAnswer(int[] choiceIds) {
        this();
        this.choice = ChoiceAnswerUtils.formatChoiceIds(choiceIds);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChoiceAnswer)) {
            return false;
        }

        ChoiceAnswer answer = (ChoiceAnswer) obj;
        // Two null choices are equal. A null on only one side is unequal.
        if (choice == null && answer.choice == null) {
            return true;
        }
        if (choice == null) {
            return false;
        }
        return choice.equals(answer.choice);
    }

    public String getChoice() {
        return choice;
    }

    public int[] getChoiceArr() {
        // An empty choice string yields an empty array without calling the parser.
        if (CollectionUtils2.isEmptyString(choice)) {
            return new int[]{};
        } else {
            return ChoiceAnswerUtils.parseChoices(choice);
        }
    }

    @Override
    public int hashCode() {
        return null != choice ? choice.hashCode() : 0;
    }

    @Override
    public boolean isDone() {
        return !StringUtils2.isEmpty(choice);
    }

    public boolean isSelected(int id) {
        // Scans the parsed ids and returns on the first match. For example, an id absent from the
        // parsed array returns false.
        int[] arr = ChoiceAnswerUtils.parseChoices(choice);
        for (int i : arr) {
            if (i == id) {
                return true;
            }
        }
        return false;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    @Override
    public String toString() {
        return "choice : " + choice;
    }
}
