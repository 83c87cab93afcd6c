/*
 * State of a PK session as decoded from server messages. It holds the type, a status or error
 * code, the sheet and exercise being answered, the current question index, the users, a position
 * id and the inherited pkId. The 100x constants are the codes status can hold, and the PK_TYPE_
 * constants are the values of pkType.
 */
package com.vallenix.android.module.pk.data;

import java.util.List;

/**
 * Codes 1001 to 1009 here are kept apart from the 2001 to 2005 result codes in PKResult. The type
 * values 1 to 3 equal those in PkPortal, which also defines 0 and 4.
 */
public class PkInfo extends PkRspInfo {

    /**
     * 没有职位信息
     */
    public static final int PK_ERR_NO_POSITION = 1001;
    /**
     * 正在PK
     */
    public static final int PK_STATUS_PK_ING = 1002;
    /**
     * 正在匹配
     */
    public static final int PK_STATUS_FIND_ING = 1003;
    /**
     * 匹配到对手
     */
    public static final int PK_FIND_SUCCESS = 1004;
    /**
     * 寻找超时
     */
    public static final int PK_ERR_FIND_TIME_OUT = 1005;
    /**
     * 没有可用PK的课程
     */
    public static final int PK_ERR_COURSE_NO_PK = 1006;
    /**
     * 空闲状态
     */
    public static final int PK_STATUS_IDLE = 1007;
    /**
     * 报告创建成功
     */
    public static final int PK_REPORT_CREATED = 1008;

    /**
     * 非法请求
     */
    public static final int PK_ERR_ILLEGAL_REQUEST = 1009;

    /**
     * 随机PK
     */
    public static final int PK_TYPE_RANDOM = 1;
    /**
     * 职位PK
     */
    public static final int PK_TYPE_POSITION = 2;
    /**
     * 好友PK
     */
    public static final int PK_TYPE_FRIEND = 3;

    /**
     * PK 的类型
     */
    public int pkType;

    /**
     * 状态
     */
    public int status;

    /**
     * 试卷ID
     */
    public int sheetId;

    /**
     * 练习ID
     */
    public int exerciseId;

    /**
     * 当前做题的题号
     */
    public int currentQuestionIndex;

    /**
     * PK的用户列表
     */
    public List<PKUser> users;

    /**
     * 职位ID
     */
    public long positionId;
}
