/*
 * Gson-mapped lottery outcome of a challenge: each prize with its winners as ticket and user
 * pairs, plus the user's own ticket ids and winning tickets.
 */
package com.vallenix.android.training_camp.challege.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ChallengeResult extends BaseData {

    /**
     * One prize and its winners; ticketAndUserVOS uses the JSON key as the field name, so it needs
     * no annotation.
     */
    public static class LuckyGuyInfo extends BaseData {
        public int prizeCount;
        public List<TicketAndUser> ticketAndUserVOS;
        public String pictureUrl;
        public String prizeMsg;
        public String prizeName;
        public int prizeType;
    }

    /**
     * Pairs a winning ticket id with its owner's display data.
     */
    public static class TicketAndUser extends BaseData {
        public String userHeadUrl;
        public String userNickName;
        public int userId;
        public long ticketId;

    }

    public String teacherUrl;
    public long startTime;
    public long endTime;
    public String title;
    public List<LuckyGuyInfo> luckyGuyInfoVOS;

    public List<Long> lotteryTickets;
    public List<LuckyTicket> myLuckyLotteryTicketVOS;

}
