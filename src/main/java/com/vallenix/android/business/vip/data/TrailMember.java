/*
 * A trial offer for one member type that lasts period days. canDraw tells whether the offer can
 * still be taken.
 */
package com.vallenix.android.business.vip.data;

import com.vallenix.android.common.data.BaseData;

/**
 * 会员体验：可领取的天数。
 */
public class TrailMember extends BaseData {
    public long id;
    public int memberType;
    public int period;
    public boolean canDraw;

    public long getId() {
        return id;
    }

    public int getMemberType() {
        return memberType;
    }

    public int getPeriod() {
        return period;
    }

    public boolean canDraw() {
        return canDraw;
    }

    /**
     * canDraw is the only field here with a setter.
     */
    public void setCanDraw(boolean canDraw) {
        this.canDraw = canDraw;
    }
}
