/*
 * Describes the group-buy terms for one item: the id they apply to, the smallest and largest group
 * size, the lowest group price, and the time window in which groups can form. getStatus compares
 * the current clock with that window to classify the offer. The rule travels between components as
 * a Parcelable of six fields.
 */
package com.vallenix.android.business.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class GrouponRule extends BaseData implements Parcelable {
    public long id; //支持拼团的id，标注商品或面授id
    public int minGroupCount; //成团人数
    public int maxGroupCount; //参团人数
    public float minGroupPayFee; //最低拼团价格

    /**
     * Start and end of the group-buy window. getStatus compares them with
     * System.currentTimeMillis, so they are epoch milliseconds.
     */
    public long startTime;
    public long endTime;

    public GrouponRule(){}

    /**
     *拼团开始时间
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     *拼团结束时间
     */
    public long getEndTime() {
        return endTime;
    }

    public long getId() {
        return id;
    }

    /**
     *参团人数上限
     */
    public int getMaxGroupCount() {
        return maxGroupCount;
    }

    /**
     *成团人数
     */
    public int getMinGroupCount() {
        return minGroupCount;
    }

    /**
     *最低拼团价格
     */
    public float getMinGroupPayFee() {
        return minGroupPayFee;
    }

    /**
     * Picks one of the three status constants from the current time; the start is inclusive and
     * the end exclusive. With startTime 1000 and endTime 2000, a clock of 999 gives PREPARED, 1000
     * through 1999 give AVAILABLE, and 2000 gives EXPIRED. If both times are left at 0, any real
     * clock gives EXPIRED.
     */
    public int getStatus() {
        long now = System.currentTimeMillis();
        if (now < startTime) {
            return GROUPON_STATUS_PREPARED;
        } else if (now < endTime) {
            return GROUPON_STATUS_AVAILABLE;
        } else {
            return GROUPON_STATUS_EXPIRED;
        }
    }


    public static final int GROUPON_STATUS_AVAILABLE = 1; //可参团
    public static final int GROUPON_STATUS_PREPARED = 2; //预拼团
    public static final int GROUPON_STATUS_EXPIRED = 3; //已过期

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMaxGroupCount(int maxGroupCount) {
        this.maxGroupCount = maxGroupCount;
    }

    public void setMinGroupCount(int minGroupCount) {
        this.minGroupCount = minGroupCount;
    }

    public void setMinGroupPayFee(float minGroupPayFee) {
        this.minGroupPayFee = minGroupPayFee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.minGroupCount);
        dest.writeInt(this.maxGroupCount);
        dest.writeFloat(this.minGroupPayFee);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
    }

    public GrouponRule(Parcel in) {
        this.id = in.readLong();
        this.minGroupCount = in.readInt();
        this.maxGroupCount = in.readInt();
        this.minGroupPayFee = in.readFloat();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
    }

    public static final Parcelable.Creator<GrouponRule> CREATOR = new Parcelable.Creator<GrouponRule>() {
        public GrouponRule createFromParcel(Parcel source) {
            return new GrouponRule(source);
        }

        public GrouponRule[] newArray(int size) {
            return new GrouponRule[size];
        }
    };
}
