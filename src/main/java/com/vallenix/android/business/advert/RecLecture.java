/*
 * Data holder for one recommended-lecture banner as parsed from the server; it has read-only
 * getters and no logic. The title, description and corner texts each come with their own colour
 * string. The corner and the background each take a gradient, the background may also use an
 * image, and the arrow has its own image. url and logUrl are two separate addresses.
 */
package com.vallenix.android.business.advert;

import com.vallenix.android.common.data.BaseData;

/** A recommended lecture shown as a small banner (home mini row, exercise report). */
public class RecLecture extends BaseData {

    /** A two-stop gradient; colours are hex without '#'. */
    public static class GradientColor extends BaseData {
        /**
         * Because the colours have no leading '#', one must be added before Color.parseColor can
         * read them.
         */
        public String startColor;
        public String endColor;

        public String getStartColor() {
            return startColor;
        }

        public String getEndColor() {
            return endColor;
        }
    }

    public long id;
    /**
     * ordinal is kept as sent; nothing in this class sorts lectures by it.
     */
    public int ordinal;
    public String title;
    public String titleTextColor;
    public String desc;
    public String descTextColor;
    public String corner;
    public String cornerTextColor;
    /**
     * The gradient fields are nested objects and stay null unless they are filled in.
     */
    public GradientColor cornerBgColor;
    public GradientColor bgColor;
    public String bgImg;
    public String arrowImg;
    public String url;
    public String logUrl;

    public long getId() {
        return id;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescTextColor() {
        return descTextColor;
    }

    public String getCorner() {
        return corner;
    }

    public String getCornerTextColor() {
        return cornerTextColor;
    }

    public GradientColor getCornerBgColor() {
        return cornerBgColor;
    }

    public GradientColor getBgColor() {
        return bgColor;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getArrowImg() {
        return arrowImg;
    }

    public String getUrl() {
        return url;
    }

    /** Address to call when the lecture is opened, for the advertiser's count; may be empty. */
    public String getLogUrl() {
        return logUrl;
    }
}
