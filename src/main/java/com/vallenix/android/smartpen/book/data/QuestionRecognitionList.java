/*
 * Gson target for a reply whose questions array gives, for each item, the teacher's user id.
 */
package com.vallenix.android.smartpen.book.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionRecognitionList extends BaseData {

    /**
     * When teacherUserId is missing from an item, it reads as 0.
     */
    public static class RecognitionItem {
        // 教师id
        @SerializedName("teacherUserId")
        public long teacherUserId;
    }
    // 按题目批改
    @SerializedName("questions")
    public List<RecognitionItem> recognitionList;
}
