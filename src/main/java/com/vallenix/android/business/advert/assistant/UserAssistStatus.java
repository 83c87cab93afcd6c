/*
 * Status fields of a user's assistant binding, held as Boolean so an absent value stays null;
 * isShow and isBindStatus turn null into false.
 */
package com.vallenix.android.business.advert.assistant;

import com.vallenix.android.common.data.BaseData;

public class UserAssistStatus extends BaseData {

    public String msg;

    public String link;

    public Boolean show;


    public Boolean bindStatus;

    public String getMsg() {
        return msg;
    }

    public boolean isBindStatus() {
        return bindStatus != null && bindStatus;
    }

    public boolean isShow() {
        return show != null ? show : false;
    }

}
