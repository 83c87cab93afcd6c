/*
 * Carries one related quiz's ids and display names from the related-quizzes endpoint.
 */
package com.vallenix.android.module.course.subject;

import com.vallenix.android.common.data.BaseData;

public class RelatedQuiz extends BaseData {
    public int courseSetId;
    public int quizId;
    public String courseSetName;
    public String quizName;
}
