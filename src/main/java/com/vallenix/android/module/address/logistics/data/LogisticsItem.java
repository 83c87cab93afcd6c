/*
 * Holds a shipment's company, tracking number and tracking address, and passes them between
 * screens as a Parcelable. fix() should run before the address is requested. The Parcel
 * constructor and writeToParcel must keep the same string order.
 */
package com.vallenix.android.module.address.logistics.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

/**
 * Shipment info of an order: the express company, its tracking number and the address that
 * answers with the tracking steps.
 */
public class LogisticsItem extends BaseData implements Parcelable {
    public String logisticsCompany;
    public String logisticsOrderId;
    public String logisticsUrl;

    public LogisticsItem() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them.
     */
    protected LogisticsItem(Parcel in) {
        logisticsCompany = in.readString();
        logisticsOrderId = in.readString();
        logisticsUrl = in.readString();
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getLogisticsOrderId() {
        return logisticsOrderId;
    }

    public String getLogisticsUrl() {
        return logisticsUrl;
    }

    /**
     * Cleans the tracking address before it is requested: surrounding blanks are dropped and a
     * scheme-less "//host/path" address gets https.
     */
    public void fix() {
        // A null address stays null. An empty or all-blank one becomes "" after the trim, and no
        // scheme is added to it.
        if (logisticsUrl == null) {
            return;
        }
        logisticsUrl = logisticsUrl.trim();
        if (logisticsUrl.startsWith("//")) {
            logisticsUrl = "https:" + logisticsUrl;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logisticsCompany);
        dest.writeString(logisticsOrderId);
        dest.writeString(logisticsUrl);
    }

    public static final Creator<LogisticsItem> CREATOR = new Creator<LogisticsItem>() {
        @Override
        public LogisticsItem createFromParcel(Parcel in) {
            return new LogisticsItem(in);
        }

        @Override
        public LogisticsItem[] newArray(int size) {
            return new LogisticsItem[size];
        }
    };
}
