/*
 * Server data for a popup that offers another course. `isShow` reports the flag, and the other
 * public fields are read directly because they have no getters.
 */
package com.vallenix.android.business.advert.assistant;

import com.vallenix.android.common.data.BaseData;

/**
 * Whether to offer the instructor's course instead of buying this one: the message, the two button
 * texts and the link opened on accept.
 */
public class ShowCoursePopup extends BaseData {
    public boolean show;
    public String msg;
    public String acceptButton;
    public String refuseButton;
    public String link;

    public boolean isShow() {
        return show;
    }
}
