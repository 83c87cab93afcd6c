/*
 * Holds the payload of a custom chat message: an integer type, a JSON data element, a text carried
 * alongside it, optional flags, and a called member for the @-member case. One constructor fills
 * type, data, text and flags; the other fills only type and called member, so the fields the other
 * constructor would set stay null. isSupportForward reads the flags to decide whether the message
 * may be forwarded.
 */
package com.vallenix.android.im.data.custom;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.im.timchat.model.CalledMember;
import com.vallenix.android.im.timchat.model.GroupInform;
import com.google.gson.JsonElement;

/**
 * 自定义有 data / msg
 */
public class CustomData extends BaseData {
    /**
     * These type codes are separate from Message's own; 21 to 27 share values with Message, but
     * system tips are 1 here and 16 there.
     */
    public static final int TYPE_SYSTEM_TIPS = 1;
    /**
     * 模拟面试结果出来
     */
    public static final int TYPE_SIMULATE_INTERVIEW_NOTIFICATION = 2;
    public static final int TYPE_CAMP_RANK = 3;
    public static final int TYPE_ONE2ONE_PROMPT = 4;
    public static final int TYPE_STYLE_1 = 21;
    public static final int TYPE_STYLE_2 = 22;
    public static final int TYPE_STYLE_3 = 23;
    public static final int TYPE_STYLE_4 = 24;
    public static final int TYPE_STYLE_5 = 25;
    /**
     * 通话记录消息
     */
    public static final int TYPE_CALL_LOG = 26;
    /**
     * 表情消息
     */
    public static final int TYPE_EMOTICON = 27;
    /**
     * @人的标识
     */
    public static final int TYPE_CALL_GROUP_MEMBER = 0;
    public int type;
    public JsonElement data;
    /**
     * EmoticonMessage fills this with a fixed text next to the emoticon JSON.
     */
    public String compatibleMsg;
    public GroupInform broadcastData;
    public CalledMember calledMember;
    /**
     * 可选属性
     */
    public Flags flags;

    public CustomData(int type, JsonElement data, String compatibleMsg, Flags flags) {
        this.type = type;
        this.data = data;
        this.compatibleMsg = compatibleMsg;
        this.flags = flags;
    }

    public CustomData(int type, CalledMember calledMember) {
        this.type = type;
        this.calledMember = calledMember;
    }

    public GroupInform getBroadcastData() {
        return broadcastData;
    }

    public CalledMember getCalledMember() {
        return calledMember;
    }

    public String getCompatibleMsg() {
        return compatibleMsg;
    }

    public JsonElement getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    /**
     * True only when flags were given and forwardMode is 1; an instance built with the member
     * constructor has null flags and so returns false.
     */
    public boolean isSupportForward() {
        return flags != null && flags.getForwardMode() == 1;
    }

    public static class Flags {

        public int forwardMode;

        public Flags(int forwardMode) {
            this.forwardMode = forwardMode;
        }

        public int getForwardMode() {
            return forwardMode;
        }
    }
}
