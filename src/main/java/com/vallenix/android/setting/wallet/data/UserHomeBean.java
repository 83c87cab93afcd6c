/*
 * Data for the user center, with one MessageBean entry each for coupons, orders and the wallet,
 * each carrying a news string.
 */
package com.vallenix.android.setting.wallet.data;

import com.vallenix.android.common.data.BaseData;

/**
 * 用户中心模块的功能数据
 */
public class UserHomeBean extends BaseData {
    public MessageBean userCouponEntry;
    /**
     * Has no accessor pair like the other two entries, so code reads and writes the public field
     * directly.
     */
    public MessageBean userOrderEntry;
    public MessageBean userWalletEntry;

    public MessageBean getUserCouponEntry() {
        return userCouponEntry;
    }

    public MessageBean getUserWalletEntry() {
        return userWalletEntry;
    }

    public void setUserCouponEntry(MessageBean userCouponEntry) {
        this.userCouponEntry = userCouponEntry;
    }

    public void setUserWalletEntry(MessageBean userWalletEntry) {
        this.userWalletEntry = userWalletEntry;
    }

    /**
     * Shared shape for all three entries; news is null when the JSON has no such key or holds
     * null.
     */
    public static class MessageBean extends BaseData {
        public String news;

        public String getNews() {
            return news;
        }

        public void setNews(String news) {
            this.news = news;
        }
    }
}
