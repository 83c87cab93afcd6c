/*
 * needCity arrives once for the whole list, and setNeedCityGetQuizList copies it onto each
 * top-level subject.
 */
package com.vallenix.android.module.account.subject;

import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;

/**
 * 注册时可选的考试科目，及是否需要再选地区。
 */
public class SubjectList extends BaseData {
    public boolean needCity;
    public ArrayList<Subject> quizList;

    /**
     * Copies needCity onto every top-level subject and returns the subjects, never null.
     */
    public ArrayList<Subject> setNeedCityGetQuizList() {
        // A null list becomes an empty one so callers can iterate it; child subjects keep their
        // own flag.
        if (quizList == null) {
            quizList = new ArrayList<>();
        }
        for (Subject subject : quizList) {
            subject.setNeedSelectCity(needCity);
        }
        return quizList;
    }
}
