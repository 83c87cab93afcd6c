package com.vallenix.android.module.account.user.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * 用户资料填写说明。
 */
public class Instruction extends BaseData {
    public String avatarInstruction;
    public List<NickNameInstruction> nickNameInstruction;

    /**
     * 昵称说明的一段；有 url 的一段可点击。
     */
    public static class NickNameInstruction extends BaseData {
        public int type;
        public String display;
        public String url;
    }
}
