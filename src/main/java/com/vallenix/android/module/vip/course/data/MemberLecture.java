/*
 * Response data for a member course: an id, a prefix, whether the user qualifies, and its lecture
 * sets. Each set has a title, a brief and an array of card summaries.
 */
package com.vallenix.android.module.vip.course.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.vip.course.ui.MemberLectureSetCardView;

public class MemberLecture extends BaseData {

    public int courseId;
    public String tikuPrefix;
    public boolean qualified;
    public MemberLectureSet[] memberLectureSets;

    public static class MemberLectureSet extends BaseData {

        public int id;
        public String brief;
        public String title;
        /**
         * Typed as the card view's summary class, so MemberLectureActivity adds these objects to
         * the adapter as they are.
         */
        public MemberLectureSetCardView.LectureSetSummary[] memberLectures;
    }
}
