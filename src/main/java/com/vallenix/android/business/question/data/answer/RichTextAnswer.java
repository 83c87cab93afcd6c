/*
 * Holds a single answer string, with null-aware equality and a non-empty check for done.
 */
package com.vallenix.android.business.question.data.answer;

import androidx.annotation.Nullable;

import unnamed.CollectionUtils2;

/**
 * 富文本填空题/简答题的答案，回答内容只有一个字段。
 */
public class RichTextAnswer extends Answer {
    public String answer;

    public RichTextAnswer() {
        type = 203;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RichTextAnswer)) {
            return false;
        }

        RichTextAnswer answer = (RichTextAnswer) obj;
        // Two null answers are equal. A null on only one side is unequal.
        if (this.answer == null && answer.answer == null) {
            return true;
        }
        if (this.answer == null) {
            return false;
        }
        return this.answer.equals(answer.answer);
    }

    public String getAnswer() {
        return answer;
    }

    @Override
    public boolean isDone() {
        return !CollectionUtils2.isEmptyString(answer);
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
