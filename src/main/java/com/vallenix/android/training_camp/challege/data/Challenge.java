/*
 * Gson-mapped model of one challenge: its time window, rule texts, the rounds under the JSON key
 * challengeVOS, the user's lottery tickets, the prizes, the winning tickets, and share state for
 * tickets and prizes. The four status constants run from 1 (not started) to 4 (ended and drawn).
 * The two share methods only reset a share status field to 0 in memory.
 */
package com.vallenix.android.training_camp.challege.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Challenge extends BaseData {

    // 挑战状态
    // 还未开始
    public static final int CHALLENGE_STATUS_NOT_START = 1;
    // 进行中
    public static final int CHALLENGE_STATUS_START = 2;
    // 结束，未开奖
    public static final int CHALLENGE_STATUS_NOT_LOTTERY = 3;
    // 结束，已开奖
    public static final int CHALLENGE_STATUS_LOTTERY = 4;

    public int id;
    public String name;
    public long startTime;
    public long endTime;
    public long lotteryStartTime;
    public String tiCourse;
    public String introductionMsg;
    public String ruleMsg;
    @SerializedName("challengeVOS")
    public List<ChallengeItem> challengeItems;
    public int currentChallengeIndex;
    public List<ChallengeTicket> lotteryTickets;
    @SerializedName("luckyPrizeVOS")
    public List<ChallengePrize> luckyPrizes;
    public int ticketShareStatus;
    public String ticketShareId;
    public String ticketShareMsg;
    public int prizeShareStatus;
    public String prizeShareId;
    public String prizeShareMsg;
    public int luckyStatus;
    public String title;
    @SerializedName("luckyLotteryTicketVOS")
    public List<LuckyTicket> luckyLotteryTickets;
    public String teacherUrl;

    public String getTiCourse (){
        return tiCourse;
    }

    /**
     * Returns 0 when the ticket list is null, for example when the JSON has no such key, and
     * otherwise the list size.
     */
    public int getTicketCount() {
        return lotteryTickets == null ? 0 : lotteryTickets.size();
    }

    public void setTiCourse(String tiCourse) {
        this.tiCourse = tiCourse;
    }

    /**
     * Both share callbacks only set their status field to 0 locally; nothing is sent or saved
     * here.
     */
    public void sharePrizeSuccess(){
        this.prizeShareStatus = 0;
    }

    public void shareTicketSuccess(){
        this.ticketShareStatus = 0;
    }
}
