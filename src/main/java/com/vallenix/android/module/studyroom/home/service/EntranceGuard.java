/*
 * Carries an order id, consume type, device number id and justTry flag, all set once by the
 * constructor into public fields.
 */
package com.vallenix.android.module.studyroom.home.service;

import com.vallenix.android.common.data.BaseData;

public class EntranceGuard extends BaseData {

    public long orderId;
    public int consumeType;
    public String deviceNumberId;
    public boolean justTry;

    public EntranceGuard(long orderId, int consumeType, String deviceNumberId, boolean justTry) {
        this.orderId = orderId;
        this.consumeType = consumeType;
        this.deviceNumberId = deviceNumberId;
        this.justTry = justTry;
    }
}
