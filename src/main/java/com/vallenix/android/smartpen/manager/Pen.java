/*
 * Stored smart pen record keyed by macAddress, with alias, ink color, stroke thickness and model;
 * equality compares macAddress only.
 */
package com.vallenix.android.smartpen.manager;

import androidx.annotation.Nullable;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.smartpen.R;

import unnamed.AppContext;

public class Pen extends BaseData {
    public enum PenColor{
        /**
         * Colors are read from resources when the enum class initializes, so AppContext must be
         * ready before PenColor is first used.
         */
        BLACK(1, AppContext.get().getResources().getColor(R.color.fb_black)),
        RED(2, AppContext.get().getResources().getColor(R.color.fb_red)),
        BLUE(3, AppContext.get().getResources().getColor(R.color.fb_blue));

        PenColor(int type, int color){
            this.type = type;
            this.color = color;
        }
        public int type;
        public int color;
    }

    public enum PenThickness{
        /**
         * Each entry pairs a numeric type code with a short label and a stroke width.
         */
        THIN(1, "细", 0.5f),
        NORMAL(2, "中", 2.0f),
        THICK(3, "粗", 4.0f);
        PenThickness(int type, String desc, float width){
            this.type = type;
            this.desc = desc;
            this.width = width;
        }
        public int type;
        public String desc;
        public float width;

    }
    public String macAddress;
    public long latestConnectTime;
    public String alias = "示例智慧笔";
    public PenThickness penThickness = PenThickness.NORMAL;
    public PenColor penColor = PenColor.BLACK;
    public String model;

    /**
     * transient, so the battery level is left out when the record is serialized and holds live
     * state only.
     */
    public transient int battery;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null || !(obj instanceof Pen)){
            return false;
        }
        // Any Pen with the same macAddress is equal, whatever its alias, color or thickness.
        return macAddress.equals(((Pen) obj).macAddress);
    }

}
