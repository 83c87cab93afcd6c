/*
 * Response holder with getters for the question and its answer. Only favored has a setter, so a
 * caller can change the local favourite state after the user toggles it.
 */
package com.vallenix.android.moment.question.data;

import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.comment.data.Comment;

/**
 * A question with the accepted answer (null while unanswered) and whether the user keeps it in
 * favourites.
 */
public class QuestionDetail extends BaseData {
    public Question question;
    public Comment answer;
    public boolean favored;

    public Question getQuestion() {
        return question;
    }

    public Comment getAnswer() {
        return answer;
    }

    public boolean isFavored() {
        return favored;
    }

    public void setFavored(boolean favored) {
        this.favored = favored;
    }
}
