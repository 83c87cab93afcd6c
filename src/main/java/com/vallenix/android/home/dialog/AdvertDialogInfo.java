package com.vallenix.android.home.dialog;

import com.google.gson.JsonElement;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.home.dialog.secondfloor.SecondFloorInfo;

/**
 * An advert the server asks the home page to show. templateId tells the kind ("bottom_right_floating",
 * second floor, ...); popupInfo holds its content, read by the kind's own class.
 */
public class AdvertDialogInfo extends BaseData {
    public long ruleId;
    public String templateId;
    public JsonElement popupInfo;
    public String popupCallbackUrl;
    public SecondFloorInfo secondFloorInfo;

    public String getPopupCallbackUrl() {
        return popupCallbackUrl;
    }

    public SecondFloorInfo getSecondFloorInfo() {
        return secondFloorInfo;
    }
}
