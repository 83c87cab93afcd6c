package com.vallenix.android.home.dialog.secondfloor;

import com.vallenix.android.common.data.BaseData;

/** The "second floor" of the home page: revealed by pulling down the app bar, it opens a link. */
public class SecondFloorInfo extends BaseData {
    /** linkType 2: link is a web page; otherwise an in-app route. */
    public int linkType;
    public long secondFloorId;
    public String link;
    public String callbackUrl;
    public boolean autoShow;
    public SecondFloorMaterial material;

    public long getSecondFloorId() {
        return secondFloorId;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLink() {
        return link;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public boolean isAutoShow() {
        return autoShow;
    }

    public SecondFloorMaterial getMaterial() {
        return material;
    }
}
