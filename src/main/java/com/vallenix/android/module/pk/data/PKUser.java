/*
 * A player's ranking record as decoded from JSON: id, nickname, avatar, win count, score, previous
 * and current rank, standing, VIP icon info, status, and exercise and sheet ids. PKUserPortal
 * extends it with a list of portal entries.
 */
package com.vallenix.android.module.pk.data;

import com.vallenix.android.business.vip.data.MemberIconInfo;
import com.vallenix.android.common.data.BaseData;

public class PKUser extends BaseData {

    /**
     * 用户ID
     */
    public int userId;

    /**
     * 昵称
     */
    public String nickName;

    /**
     * 头像
     */
    public String headUrl;

    /**
     * 赢的局数
     */
    public int winCount;

    /**
     * 练习ID
     */
    public int exerciseId;

    /**
     * 试卷ID
     */
    public int sheetId;

    /**
     * 积分、分数
     */
    public int score;

    /**
     * 上一次的排名
     */
    public int oldRank;
    /**
     * 当前排名
     */
    public int rank;

    /**
     * 等级
     */
    public int standing;
    /**
     * 用户的Vip信息
     */
    public MemberIconInfo memberInfo;

    /**
     * 状态
     */
    public int status;

    /**
     * Getters cover only headUrl, memberInfo, nickName, rank, userId and winCount; score, oldRank,
     * standing, status, exerciseId and sheetId are read directly from the public fields.
     */
    public String getHeadUrl() {
        return headUrl;
    }

    public MemberIconInfo getMemberInfo() {
        return memberInfo;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRank() {
        return rank;
    }

    public int getUserId() {
        return userId;
    }

    public int getWinCount() {
        return winCount;
    }
}
