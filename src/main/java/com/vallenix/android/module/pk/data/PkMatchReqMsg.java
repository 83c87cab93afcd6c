/*
 * Request message asking to be matched for a PK type and course prefix; it has the same fields as
 * the info request but reports message type 202.
 */
package com.vallenix.android.module.pk.data;

/**
 * pk匹配消息
 */
public class PkMatchReqMsg extends PkReqMessage {


    public int userId;

    /**
     * pk类型
     */
    public int pkType;

    /**
     * 课程的前缀
     */
    public String courseIdPrefix;

    public PkMatchReqMsg(int userId, int type, String prefix) {
        this.userId = userId;
        this.pkType = type;
        this.courseIdPrefix = prefix;
    }

    @Override
    public int getMessageType() {
        return 202;
    }
}
