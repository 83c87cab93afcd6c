/*
 * Request message asking for PK info for a user, PK type and course prefix; it reports message
 * type 201.
 */
package com.vallenix.android.module.pk.data;

/**
 * 请求PK信息的消息
 */
public class PkInfoReqMsg extends PkReqMessage {


    public int userId;

    /**
     * pk类型
     */
    public int pkType;

    /**
     * 课程的前缀
     */
    public String courseIdPrefix;


    public PkInfoReqMsg(int userId, int type, String prefix) {
        this.userId = userId;
        this.pkType = type;
        this.courseIdPrefix = prefix;
    }

    @Override
    public int getMessageType() {
        // 201 tells this request apart from the match request, which reports 202.
        return 201;
    }
}
