package com.vallenix.android.im.chat.quick_ask;

import com.vallenix.android.common.data.BaseData;

/**
 * Body of a quick question sent from the chat: the teacher asked, the question's source and the text.
 */
public class QuickAskModel extends BaseData {

    public long teacherId;
    public String tikuPrefix;
    public long tikuId;
    public int tikuIdType;
    public long questionId;
    public long userPrimeLectureId;
    public String quickType;
    public String askContent;

    public QuickAskModel(long teacherId, String tikuPrefix, long tikuId, int tikuIdType, long questionId,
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
