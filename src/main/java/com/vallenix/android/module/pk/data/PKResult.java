/*
 * Outcome of one PK as decoded from JSON. It holds each side's nickname, avatar, score, correct
 * count and time used, plus the player's rank before and after. It also carries the rival's rank,
 * a share link and a wait time. status holds one of the PK_STATUS_ codes, which run from 2001 to
 * 2005 and so never collide with the 1001 to 1009 codes in PkInfo.
 */
package com.vallenix.android.module.pk.data;

import com.vallenix.android.common.data.BaseData;

public class PKResult extends BaseData {
    /**
     * Any status outside 2001 to 2005, including 0 when the JSON omits it, matches none of these
     * constants.
     */
    public static final int PK_STATUS_RIVAL_NOT_FINISH = 2001;
    public static final int PK_STATUS_WIN = 2002;
    public static final int PK_STATUS_DEFEAT = 2003;
    public static final int PK_STATUS_GIVE_UP = 2004;
    public static final int PK_STATUS_DEUCE = 2005;

    public int myCorrectCount;
    public String myHeadUrl;
    public int myNewRank;
    public String myNick;
    /**
     * myOldRank and myNewRank give the rank change by subtraction; for example, old 12 and new 9
     * differ by 3.
     */
    public int myOldRank;
    public int myScore;
    /**
     * Times are long while scores and counts are int, so code that mixes them must widen the int
     * values.
     */
    public long myUseTime;
    public int pkId;
    public JamEnrollPosition pkPosition;
    public long pkTime;
    public int rivalCorrectCount;
    public String rivalHeadUrl;
    public String rivalNick;
    public int rivalRank;
    public int rivalScore;
    public long rivalUseTime;
    public String shareUrl;
    public int status;
    /**
     * waitTime is 0 when the JSON omits it, as are all other primitive fields here.
     */
    public int waitTime;

    public int getMyCorrectCount() {
        return myCorrectCount;
    }

    public String getMyHeadUrl() {
        return myHeadUrl;
    }

    public int getMyNewRank() {
        return myNewRank;
    }

    public String getMyNick() {
        return myNick;
    }

    public int getMyOldRank() {
        return myOldRank;
    }

    public int getMyScore() {
        return myScore;
    }

    public long getMyUseTime() {
        return myUseTime;
    }

    public int getPkId() {
        return pkId;
    }

    public JamEnrollPosition getPkPosition() {
        return pkPosition;
    }

    public long getPkTime() {
        return pkTime;
    }

    public int getRivalCorrectCount() {
        return rivalCorrectCount;
    }

    public String getRivalHeadUrl() {
        return rivalHeadUrl;
    }

    public String getRivalNick() {
        return rivalNick;
    }

    public int getRivalRank() {
        return rivalRank;
    }

    public int getRivalScore() {
        return rivalScore;
    }

    public long getRivalUseTime() {
        return rivalUseTime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getStatus() {
        return status;
    }

    public int getWaitTime() {
        return waitTime;
    }
}
