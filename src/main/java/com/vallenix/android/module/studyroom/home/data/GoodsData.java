/*
 * Models a sellable study card parsed from JSON, with nested card and owned-card subtypes, and
 * turns its fields into display text. goodsType chooses between duration, times and period cards.
 * rightPeriodType chooses between a fixed-days window and a date-range window. getSubTitle and
 * getUseInfo branch on these two fields. getContentBody parses the raw contentBody JSON into a
 * Product and attaches the UseInfo built from this object's own fields, so the Product's usage
 * text comes from the goods data rather than the JSON.
 */
package com.vallenix.android.module.studyroom.home.data;

import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.StringUtils2;
import unnamed.TimeFormatUtils;
import unnamed.TimeUtils2;

public class GoodsData extends BaseData {
    public static final int TYPE_DURATION_CARD = 2;
    public static final int TYPE_TIMES_CARD = 3;
    public static final int TYPE_PERIOD_CARD = 4;
    public static final int USE_TYPE_FIX_DAY = 1;
    public static final int USE_TYPE_DATE_RANGE = 2;

    public long goodsId;
    public String goodsName;
    public String note;
    public float price;
    public long productId;
    public String productName;
    public int expireDays;
    public int periodDays;
    public long contentType;
    public long contentId;
    public String contentBody;
    public int goodsStatus;
    public int rightPeriodType;
    public long rightPeriodEndDateMs;
    public long rightPeriodStartDateMs;
    public long placeId;
    public String placeName;
    public List<UseTimeRanges> adaptiveTimeRanges;
    public List<String> usableRooms;
    public int goodsType;

    /**
     * One weekly availability window: 1-based weekday indexes (1 maps to 周一) plus start and end
     * values passed to TimeFormatUtils.formatDuration.
     */
    public static class UseTimeRanges extends BaseData {
        public List<Integer> weekIndexList;
        public int adaptiveStartTimeMs;
        public int adaptiveEndTimeMs;
        public String[] weekdays = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

        @Override
        public String toString() {
            if (CollectionUtils2.isNotEmpty(weekIndexList)) {
                StringBuilder builder = new StringBuilder();
                // Sorts the list in place, so every toString call reorders the object's own
                // weekIndexList.
                Collections.sort(weekIndexList, (integer, t1) -> integer - t1);
                for (int i = 0; i < weekIndexList.size(); i++) {
                    int idx = weekIndexList.get(i) - 1;
                    // Indexes outside 1..7 are skipped. Example: [3, 1] sorts to [1, 3] and yields
                    // 周一、周三 followed by a space and then the start~end times.
                    if (idx >= 0 && idx < weekdays.length) {
                        builder.append(weekdays[idx]);
                        if (i < weekIndexList.size() - 1) {
                            builder.append("、");
                        } else {
                            builder.append(" ");
                        }
                    }
                }
                return builder
                        .append(TimeFormatUtils.formatDuration(adaptiveStartTimeMs))
                        .append("~")
                        .append(TimeFormatUtils.formatDuration(adaptiveEndTimeMs))
                        .toString();
            } else {
                // A null or empty weekday list gives null rather than an empty string.
                return null;
            }
        }
    }

    public static class DurationCard extends GoodsData {
        /**
         * The JSON key serviceTime fills this field.
         */
        @SerializedName("serviceTime")
        public int serviceMinutes;

        public int getServiceMinutes() {
            return serviceMinutes;
        }
    }

    public static class TimesCard extends GoodsData {
        public int maxUseTimes;
        public int maxMinutesPerTime;

        public int getMaxUseTimes() {
            return maxUseTimes;
        }

        public int getMaxMinutesPerTime() {
            return maxMinutesPerTime;
        }
    }

    /**
     * Adds only an accessor for the periodDays field inherited from GoodsData.
     */
    public static class PeriodCard extends TimesCard {
        public int getPeriodDays() {
            return periodDays;
        }
    }

    public static class PurchaseCard extends PeriodCard {
        public long ownId;
        public boolean used;
        public long expireTimeMs;

        public long getExpireTimeMs() {
            return expireTimeMs;
        }

        public long getOwnId() {
            return ownId;
        }

        @Override
        public String getSubTitle() {
            // Overrides only the fixed-day case; date-range cards fall back to
            // GoodsData.getSubTitle. A used card shows its activated dates, as a single date when
            // start and end fall on the same day. An unused card shows the activation-window text
            // whatever its goodsType.
            if (rightPeriodType == USE_TYPE_FIX_DAY) {
                if (used) {
                    if (TimeUtils2.isSameDay(rightPeriodStartDateMs, rightPeriodEndDateMs)) {
                        return TimeUtils2.formatDateDots(rightPeriodStartDateMs) + "可享免费自习";
                    } else {
                        return TimeUtils2.formatDateDots(rightPeriodStartDateMs) + "~" + TimeUtils2.formatDateDots(rightPeriodEndDateMs) + "可享免费自习";
                    }
                }
                return String.format("%d天内激活，可享连续%d天免费自习", expireDays, periodDays);
            } else {
                return super.getSubTitle();
            }
        }

        public boolean isUsed() {
            return used;
        }
    }

    public static class PurchaseTimesCard extends TimesCard {
        public long leftTimes;
        public boolean used;

        public long getLeftTimes() {
            return leftTimes;
        }

        public boolean isUsed() {
            return used;
        }
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getNote() {
        return note;
    }

    public float getPrice() {
        return price;
    }

    public long getContentType() {
        return contentType;
    }

    public long getContentId() {
        return contentId;
    }

    public long getPlaceId() {
        return placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    /**
     * Parses contentBody again on every call, so each call returns a new Product. A null
     * contentBody gives null.
     */
    public Product getContentBody() {
        Gson gson = new Gson();
        if (contentBody != null) {
            Product product = gson.fromJson(contentBody, Product.class);
            // Gson can return null, hence the check before usage info is attached.
            if (product != null) {
                product.setUseInfo(getUseInfo());
            }
            return product;
        }
        return null;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getSubTitle() {
        // Date range: a single-day window shows that date. A window open now (strictly between
        // start and end) shows only its end date. Otherwise, before the start or after the end,
        // the full range is shown.
        if (rightPeriodType == USE_TYPE_DATE_RANGE) {
            long now = System.currentTimeMillis();
            if (TimeUtils2.isSameDay(rightPeriodStartDateMs, rightPeriodEndDateMs)) {
                return TimeUtils2.formatDateDots(rightPeriodStartDateMs) + "当天可用";
            } else if (rightPeriodStartDateMs < now && now < rightPeriodEndDateMs) {
                return TimeUtils2.formatDateDots(rightPeriodEndDateMs) + "前可用";
            } else {
                return TimeUtils2.formatDateDots(rightPeriodStartDateMs) + "~" + TimeUtils2.formatDateDots(rightPeriodEndDateMs) + "可用";
            }
        } else if (rightPeriodType ==  USE_TYPE_FIX_DAY){
            // Fixed-day windows have text only for times and period cards. Duration cards and
            // unknown types fall through to null.
            if (goodsType == TYPE_TIMES_CARD) {
                return String.format("有效期：%d天", expireDays);
            }else if (goodsType == TYPE_PERIOD_CARD) {
                return String.format("%d天内激活，可享连续%d天免费自习", expireDays, periodDays);
            }
        }
        return null;
    }

    public String getAdaptiveTime() {
        // Joins the ranges' toString results with a space. A null or empty list gives null.
        return CollectionUtils2.isEmpty(adaptiveTimeRanges) ? null : StringUtils2.join(adaptiveTimeRanges, " ");
    }

    public String getPriceYuan() {
        // price holds hundredths and is divided by 100 for display. Whole amounts drop the
        // decimals: 1500 gives "15", 1550 gives "15.50".
        return price % 100 < 0.01 ? String.valueOf((int) (price / 100)) : String.format("%.2f", price / 100);
    }

    public List<String> getUsableRooms() {
        return usableRooms;
    }

    public Product.UseInfo getUseInfo() {
        // Duration cards get only a place-based usage line and the note. Times and period cards
        // also carry the subtitle, the weekly times and the rooms joined with 、. Other types get
        // null, which getContentBody passes on to the Product.
        switch (goodsType) {
            case TYPE_DURATION_CARD:
                return new Product.UseInfo(null, null, String.format("可用于%s内公开区域的自习预约", placeName), note);
            case TYPE_PERIOD_CARD:
            case TYPE_TIMES_CARD:
                return new Product.UseInfo(getSubTitle(), getAdaptiveTime(), StringUtils2.join(usableRooms, "、"), note);
            default:
                return null;
        }
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }
}
