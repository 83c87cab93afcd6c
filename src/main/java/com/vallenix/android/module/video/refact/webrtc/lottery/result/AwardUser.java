/*
 * Plain holder of one lottery winner's id, nickname, avatar and prize title. LotteryResultDialog
 * shows the nickname plus the title for each winner, and the nickname alone when the title is
 * null.
 */
package com.vallenix.android.module.video.refact.webrtc.lottery.result;

import com.vallenix.android.common.data.BaseData;

/**
 * One winner of a live-room lottery.
 */
public class AwardUser extends BaseData {
    public long userId;
    public String nickname;
    public String avatar;
    public String title;

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }
}
