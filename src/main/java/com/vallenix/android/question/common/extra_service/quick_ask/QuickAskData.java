/*
 * Public-field request body built in one constructor call, with the ask text filled in separately.
 */
package com.vallenix.android.question.common.extra_service.quick_ask;

import com.vallenix.android.common.data.BaseData;

/**
 * Body of a quick-ask request: the teacher asked, where the question comes from, and the text.
 */
public class QuickAskData extends BaseData {

    public int teacherId;
    public String tikuPrefix;
    public long tikuId;
    public int tikuIdType;
    public long questionId;
    public long userPrimeLectureId;
    public String quickType;
    /**
     * The constructor does not set askContent, so it stays null until the caller assigns the field
     * directly.
     */
    public String askContent;

    /**
     * Assigns every field except askContent, in declared order.
     */
    public QuickAskData(int teacherId, String tikuPrefix, long tikuId, int tikuIdType, long questionId,
                        long userPrimeLectureId, String quickType) {
        this.teacherId = teacherId;
        this.tikuPrefix = tikuPrefix;
        this.tikuId = tikuId;
        this.tikuIdType = tikuIdType;
        this.questionId = questionId;
        this.userPrimeLectureId = userPrimeLectureId;
        this.quickType = quickType;
    }
}
