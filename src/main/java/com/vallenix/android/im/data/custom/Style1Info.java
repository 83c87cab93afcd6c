package com.vallenix.android.im.data.custom;

import com.vallenix.android.common.data.BaseData;

/**
 * Content of a style-1 card message: an icon, a title and a button (gradient colours, text and
 * the url or type it opens).
 */
public class Style1Info extends BaseData {
    public String startIcon;
    public String title;
    public String btnText;
    public String btnTextColor;
    public String btnStartColor;
    public String btnEndColor;
    public int btnType;
    public String btnUrl;

    public String getStartIcon() {
        return startIcon;
    }

    public String getTitle() {
        return title;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getBtnTextColor() {
        return btnTextColor;
    }

    public String getBtnStartColor() {
        return btnStartColor;
    }

    public String getBtnEndColor() {
        return btnEndColor;
    }

    public int getBtnType() {
        return btnType;
    }

    public String getBtnUrl() {
        return btnUrl;
    }
}
