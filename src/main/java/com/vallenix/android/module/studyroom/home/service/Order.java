/*
 * Describes one item of an order: the goods and SKU, amount and quantity, place, room and seat,
 * pre-order occupancy and wait time, and power state. Apart from the power accessors, every getter
 * returns its field unchanged. getPowerSwitch and setPowerSwitch translate between the int
 * powerStatus and a boolean, where only POWER_SWITCH_ON means on.
 */
package com.vallenix.android.module.studyroom.home.service;

import com.vallenix.android.common.data.BaseData;

public class Order extends BaseData {

    public long contentId;
    public int contentType;
    public long goodsId;
    public long goodsSkuId;
    /**
     * Independent of powerStatus: isHasPower reports this flag, whatever the switch state is.
     */
    public boolean hasPower;
    public long id;
    public double itemAmount;
    public int itemQuantity;
    public long orderId;
    public long placeId;
    public String placeName;
    public int powerStatus;
    public int preOrderOccupyState;
    public long preOrderWaitTimeMs;
    public long relatedEntityId;
    public int relatedEntityType;
    public String roomName;
    public int seatNum;
    public String title;

    public static final int POWER_SWITCH_ON = 1;
    public static final int SEAT_STATE_TAKE = 1;

    public long getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public long getGoodsSkuId() {
        return goodsSkuId;
    }

    public long getId() {
        return id;
    }

    public double getItemAmount() {
        return itemAmount;
    }

    public int getItemQuantity() {
        return itemQuantity;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getPlaceId() {
        return placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    /**
     * Any status other than 1 reads as off, so a powerStatus of 2 returns false.
     */
    public boolean getPowerSwitch() {
        return powerStatus == POWER_SWITCH_ON;
    }

    public void setPowerSwitch(boolean switchOn) {
        // Off is written as POWER_SWITCH_ON - 1, which is 0. So setPowerSwitch(false) followed by
        // getPowerSwitch() returns false, and true round-trips to 1.
        powerStatus = switchOn ? POWER_SWITCH_ON : (POWER_SWITCH_ON - 1);
    }

    public int getPreOrderOccupyState() {
        return preOrderOccupyState;
    }

    public long getPreOrderWaitTimeMs() {
        return preOrderWaitTimeMs;
    }

    public long getRelatedEntityId() {
        return relatedEntityId;
    }

    public int getRelatedEntityType() {
        return relatedEntityType;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasPower() {
        return hasPower;
    }
}
