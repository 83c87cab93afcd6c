/*
 * Response for a coupon or lottery item whose payloads arrive as raw JSON and are decoded lazily
 * by type. getPayloadObj and getReceivePayload parse payload and userReceivedPayload on first use
 * into the nested content classes. They cache the result in transient fields, which Gson skips in
 * both directions.
 */
package com.vallenix.android.module.video.data;

import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.business.pay.data.CouponTemplate;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.address.data.Address;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import unnamed.CollectionUtils2;
import unnamed.JsonUtils2;

public class LotteryRsp extends BaseData {

    public static final int STATUS_INITIAL = 0;
    public static final int STATUS_STARTED = 1;
    public static final int STATUS_OPENING = 3;
    public static final int STATUS_ENDED = 2;
    public static final int STATUS_OPENED = 4;

    public static final int TYPE_COUPON = 1;
    public static final int TYPE_LOTTERY = 2;

    /**
     * Selects the payload class: 1 decodes ContentCoupon, 2 decodes LotteryPrize, and the default
     * 0 or any other value decodes nothing.
     */
    public int type = 0;
    public String title;
    public String brief;
    public JsonElement payload;
    //用户领取到的信息
    public JsonElement userReceivedPayload;
    public boolean hasUserReceive;
    /**
     * Transient, so these caches are not part of the JSON form and start null after parsing.
     */
    public transient Object payloadObj;
    public transient Object receivedObj;
    public transient Address mallingAddress;

    public static final int PRIZE_ENTITY_PRODUCT = 1;
    public static final int PRIZE_COUPON = 2;
    public static final int PRIZE_MEMBER = 3;
    public static final int PRIZE_POINTS = 4;


    /**
     * 具体的物品，保存在{@link Coupon}中的coupon中
     */
    public static class ContentCoupon extends BaseData {
        /**
         * JSON key userCoupon fills this field.
         */
        @SerializedName(value = "userCoupon")
        public Coupon coupon;
    }

    /**
     * Returns the cache if set; otherwise decodes payload by type. A null result is not cached, so
     * an unusable payload or unknown type is checked again on each call.
     */
    public Object getPayloadObj() {
        if (payloadObj != null) {
            return payloadObj;
        }
        if (CollectionUtils2.isAvailable(payload)) {
            switch (type) {
                case TYPE_COUPON:
                    payloadObj = JsonUtils2.fromJson(payload.toString(), ContentCoupon.class);
                    break;
                case TYPE_LOTTERY:
                    payloadObj = JsonUtils2.fromJson(payload.toString(), LotteryPrize.class);
                    break;
                default:
                    break;
            }
        }

        return payloadObj;
    }

    /**
     * Only TYPE_LOTTERY decodes the received payload, into UserAward; for TYPE_COUPON or any other
     * type it stays null and is checked again on each call.
     */
    public Object getReceivePayload() {
        if (receivedObj != null) {
            return receivedObj;
        }
        if (CollectionUtils2.isAvailable(userReceivedPayload)) {
            switch (type) {
                case TYPE_COUPON:
                    break;
                case TYPE_LOTTERY:
                    receivedObj = JsonUtils2.fromJson(userReceivedPayload.toString(), UserAward.class);
                    break;
                default:
                    break;
            }

        }
        return receivedObj;
    }


    public static class LotteryPrize extends BaseData {
        public long activityItemId;
        public int prizeType;
        public boolean hasAddress;
        public String brief;
        public String title;
        public CouponTemplate couponPrize;
        public String tip;
        public int status;
        public int awardUserCount;
        public int quota;
    }

    /**
     * Decoded form of userReceivedPayload; record holds the award detail.
     */
    public static class UserAward extends BaseData {
        public int type;

        public UserAwardDetail record;
        public boolean hasBingo;
        public int episodeLotteryId;
    }

    public static class UserAwardDetail extends BaseData {
        public int id;
        public String title;
        /**
         * JSON key giftType fills prizeType.
         */
        @SerializedName(value = "giftType")
        public int prizeType;
        public long activityItemId;
        public long orderId;
        public boolean hasAddress;
        public int status;
        public long confirmedTime;
        public long createdTime;
    }


}
