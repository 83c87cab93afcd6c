/*
 * Holds a written answer string, a flag for whether it was typed or written with a smartpen, a
 * time value and the time spent answering. Equality and the done check look only at the answer
 * string. answer(String) sets the text and returns this so calls can chain.
 */
package com.vallenix.android.business.question.data.answer;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import unnamed.CollectionUtils2;

public class WritingAnswer extends Answer {
    public final static int TYPE_TEXT = 0;
    public final static int TYPE_SMARTPEN = 1;

    /**
     * Gson reads and writes this field under the JSON name subjectAnswerType.
     */
    @SerializedName("subjectAnswerType")
    public int contentType;
    public String answer;
    public long time;
    public long elapsedTime;

    public WritingAnswer() {
        type = 204;
    }

    public WritingAnswer(String answer) {
        this();
        this.answer = answer;
    }

    public WritingAnswer answer(String answer) {
        this.answer = answer;
        return this;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WritingAnswer)) {
            return false;
        }

        WritingAnswer answer = (WritingAnswer) obj;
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

    public boolean isSmartpenAnswer() {
        // Any contentType other than TYPE_SMARTPEN, including TYPE_TEXT, counts as not smartpen.
        return contentType == TYPE_SMARTPEN;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * 用户回答该题目花的时间
     *
     * @param elapsedTime
     */
    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setSmartpenAnswer(boolean smartpenAnswer) {
        // Maps the flag to the two constants: true stores TYPE_SMARTPEN (1) and false stores
        // TYPE_TEXT (0).
        this.contentType = smartpenAnswer ? TYPE_SMARTPEN : TYPE_TEXT;
    }


    public void setTime(long time) {
        this.time = time;
    }
}
