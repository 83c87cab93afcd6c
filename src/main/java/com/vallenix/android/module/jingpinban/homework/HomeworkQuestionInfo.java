/*
 * Response body for a homework: a title plus an extra-info block whose question id list is read
 * from the JSON key tikuIds.
 */
package com.vallenix.android.module.jingpinban.homework;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeworkQuestionInfo extends BaseData {
    public String title;
    public QuestionInfo extraInfo;
    public String getTitle() {
        return title;
    }
    public QuestionInfo getExtraInfo() {
        return extraInfo;
    }

    public static class QuestionInfo extends BaseData {
        /**
         * Gson maps the JSON name tikuIds onto questionIds, so renaming the field does not change
         * the wire format.
         */
        @SerializedName("tikuIds")
        public List<Long> questionIds;
        public List<Long> getQuestionIds() {
            return questionIds;
        }

    }
}
