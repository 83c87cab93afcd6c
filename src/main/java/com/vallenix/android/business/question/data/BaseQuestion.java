/*
 * Holds a question's id, type code and content; the copy constructor copies only these three
 * fields, so fields added by subclasses are not carried over.
 */
package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;

public class BaseQuestion extends BaseData {

    public long id;
    public int type;
    public String content;

    public BaseQuestion() {
    }

    /**
     * Dereferences question, so a null argument throws NullPointerException.
     */
    public BaseQuestion(BaseQuestion question) {
        this.id = question.id;
        this.type = question.type;
        this.content = question.content;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
