/*
 * Data for the wallet page, grouping a UserBalanceBean balance entry, a points entry and a redeem
 * code entry. Each is a separate nested object that Gson fills from JSON, and any of them is null
 * when its key is missing.
 */
package com.vallenix.android.setting.wallet.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.setting.wallet.coupon.data.UserBalanceBean;

public class UserWalletBean extends BaseData {
    public UserBalanceBean balanceEntry;
    public PointsEntry pointsEntry;
    public RedeemCodeEntry redeemCodeEntry;

    public UserBalanceBean getBalanceEntry() {
        return balanceEntry;
    }

    public PointsEntry getPointsEntry() {
        return pointsEntry;
    }

    public RedeemCodeEntry getRedeemCodeEntry() {
        return redeemCodeEntry;
    }

    public void setBalanceEntry(UserBalanceBean balanceEntry) {
        this.balanceEntry = balanceEntry;
    }

    public void setPointsEntry(PointsEntry pointsEntry) {
        this.pointsEntry = pointsEntry;
    }

    public void setRedeemCodeEntry(RedeemCodeEntry redeemCodeEntry) {
        this.redeemCodeEntry = redeemCodeEntry;
    }

    /**
     * Holds only the points count; as a primitive int it reads 0 when absent.
     */
    public static class PointsEntry extends BaseData {
        public int points;

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }
    }


    /**
     * Pairs a redeem code count with a reminder string; when the JSON lacks them, the count
     * defaults to 0 and the reminder to null.
     */
    public static class RedeemCodeEntry extends BaseData {
        public int redeemCodeCount;
        public String reminder;

        public int getRedeemCodeCount() {
            return redeemCodeCount;
        }

        public String getReminder() {
            return reminder;
        }

        public void setRedeemCodeCount(int redeemCodeCount) {
            this.redeemCodeCount = redeemCodeCount;
        }

        public void setReminder(String reminder) {
            this.reminder = reminder;
        }
    }
}
