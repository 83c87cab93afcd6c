/*
 * FbPointBean holds one smartpen point: page, paper type, position, pressure, raw width, stroke
 * start and end flags, time, and color and thickness codes. Its annotations map the fields both to
 * ORMLite columns and to Gson JSON keys. The copy constructor and convert() carry every persisted
 * field across except the generated id, and convert() also keeps uid. The paper_config table turns
 * paper_type into a width and height. getSmartpenTime() rewrites a time held in seconds into
 * milliseconds in place.
 */
package com.vallenix.android.smartpen.table;

import android.content.ContentValues;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.smartpen.manager.Pen;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.LogInitializer;
import unnamed.LogTags;

public class FbPointBean extends BaseData {
    public static final String KEY_ID = "id";
    public static final String KEY_UID = "uid";
    public static final String KEY_SMARTPEN_PAGE_ID = "smartpenPageId";
    public static final String KEY_SMARTPEN_PAGE_TYPE = "paper_type";
    public static final String KEY_SMARTPEN_TIME = "smartpenTime";

    /**
     * getSmartpenTime treats any nonzero time below this threshold as seconds.
     */
    public static final long MILLISECONDS_2000 = 946656001000L;
    public static final long SECONDS_2000 = 946656001L;
    public static final long SECONDS_2999 = 32472115201L;
    
    // paper type -> [width, height]
    public static Map<Integer, List<Object>> paper_config = new HashMap<Integer, List<Object>>() {
        {
            // Entries are Integer except 23 and 24, which are Double, so the getters parse
            // toString() instead of casting; 215.9 gives "215.9" and then 215.9f. Keys run from 0
            // to 25, and types 19 and 25 have the same size.
            put(0, Arrays.asList(210, 297));
            put(1, Arrays.asList(297, 210));
            put(2, Arrays.asList(148, 210));
            put(3, Arrays.asList(210, 148));
            put(4, Arrays.asList(420, 297));
            put(5, Arrays.asList(297, 420));
            put(6, Arrays.asList(420, 594));
            put(7, Arrays.asList(176, 250));
            put(8, Arrays.asList(250, 176));
            put(9, Arrays.asList(250, 353));
            put(10, Arrays.asList(353, 250));
            put(11, Arrays.asList(570, 420));
            put(12, Arrays.asList(420, 285));
            put(13, Arrays.asList(370, 260));
            put(14, Arrays.asList(210, 285));
            put(15, Arrays.asList(285, 210));
            put(16, Arrays.asList(185, 260));
            put(17, Arrays.asList(260, 185));
            put(18, Arrays.asList(170, 230));
            put(19, Arrays.asList(130, 185));
            put(20, Arrays.asList(185, 130));
            put(21, Arrays.asList(115, 170));
            put(22, Arrays.asList(170, 115));
            put(23, Arrays.asList(215.9, 279.4));
            put(24, Arrays.asList(215.9, 355.6));
            put(25, Arrays.asList(130, 185));
        }
    };

    /**
     * ORMLite assigns this on insert, and transient keeps it and uid out of Gson JSON.
     */
    @DatabaseField(generatedId = true)
    public transient long id;
    @DatabaseField
    public transient long uid;
    /**
     * Indexed because points are looked up by page.
     */
    @SerializedName("page_id")
    @DatabaseField(index = true)
    public long smartpenPageId;
    @DatabaseField
    public int paper_type;
    @DatabaseField
    public float x;
    @DatabaseField
    public float y;
    @DatabaseField
    public int press;
    @SerializedName("width")
    @DatabaseField
    public float smartpenRawWidth;
    @DatabaseField
    public boolean stroke_start;
    @SerializedName("is_last")
    @DatabaseField
    public boolean stroke_end;
    @SerializedName("time_stamp")
    @DatabaseField(index = true)
    public long smartpenTime;
    @DatabaseField
    public int color;
    @DatabaseField
    public int stroke_width;

    public FbPointBean() {

    }

    /**
     * Copies every persisted field except id and uid, so the copy gets a new id when inserted and
     * its uid stays 0.
     */
    public FbPointBean(FbPointBean source) {
        this.smartpenPageId = source.smartpenPageId;
        this.paper_type = source.paper_type;
        this.x = source.x;
        this.y = source.y;
        this.press = source.press;
        this.smartpenRawWidth = source.smartpenRawWidth;
        this.stroke_start = source.stroke_start;
        this.stroke_end = source.stroke_end;
        this.smartpenTime = source.smartpenTime;
        this.color = source.color;
        this.stroke_width = source.stroke_width;
    }

    /**
     * Keys are the literal field names. id is left out so the database assigns it. Being static,
     * this never calls a subclass override of convert().
     */
    public static ContentValues convert(FbPointBean bean) {
        ContentValues values = new ContentValues();
        values.put("uid", bean.uid);
        values.put("smartpenPageId", bean.smartpenPageId);
        values.put("paper_type", bean.paper_type);
        values.put("x", bean.x);
        values.put("y", bean.y);
        values.put("press", bean.press);
        values.put("smartpenRawWidth", bean.smartpenRawWidth);
        values.put("stroke_start", bean.stroke_start);
        values.put("stroke_end", bean.stroke_end);
        values.put("smartpenTime", bean.smartpenTime);
        values.put("color", bean.color);
        values.put("stroke_width", bean.stroke_width);
        return values;
    }

    public ContentValues convert() {
        return FbPointBean.convert(this);
    }

    public long getId() {
        return this.id;
    }

    public float getPaperWidth() {
        return getPaperWidth(this.paper_type);
    }

    public float getPaperHeight() {
        return getPaperHeight(this.paper_type);
    }

    /**
     * Any code other than the blue and red ones, including unknown codes, maps to black.
     */
    public int getRealColor() {
        if (Pen.PenColor.BLUE.type == this.color) {
            return Pen.PenColor.BLUE.color;
        } else if (Pen.PenColor.RED.type == this.color) {
            return Pen.PenColor.RED.color;
        }
        return Pen.PenColor.BLACK.color;
    }

    /**
     * Any code other than thin or thick maps to normal width.
     */
    public float getRealThickness() {
        if (Pen.PenThickness.THIN.type == this.stroke_width) {
            return Pen.PenThickness.THIN.width;
        } else if (Pen.PenThickness.THICK.type == this.stroke_width) {
            return Pen.PenThickness.THICK.width;
        }
        return Pen.PenThickness.NORMAL.width;
    }

    /**
     * Mutates the field, so later calls skip the conversion: 1600000000 is below
     * MILLISECONDS_2000, is stored as 1600000000000 and is returned as is from then on. Zero means
     * unset and is returned unchanged.
     */
    public long getSmartpenTime() {
        if (this.smartpenTime == 0) {
            return 0;
        }
        // a time stored in seconds is converted to milliseconds
        if (this.smartpenTime < MILLISECONDS_2000) {
            this.smartpenTime = (this.smartpenTime * 1000);
        }
        return this.smartpenTime;
    }

    /**
     * Stores the value raw; normalizing waits for the next getSmartpenTime().
     */
    public void setSmartpenTime(long time) {
        this.smartpenTime = time;
    }

    /**
     * An unknown type logs an error and returns 0, so callers must handle a zero width. Otherwise
     * element 0 is parsed, so type 1 gives 297.
     */
    public static float getPaperWidth(int paperType) {
        if (!paper_config.containsKey(paperType)) {
            LogInitializer.cloudLogger.error(LogTags.TAG, String.format("illegal paperType:" + paperType));
            return 0;
        }
        List<Object> l = paper_config.get(paperType);
        return Float.valueOf(l.get(0).toString());
    }

    /**
     * Same as the width lookup but reads element 1; type 1 gives 210, and an unknown type gives 0.
     */
    public static float getPaperHeight(int paperType) {
        if (!paper_config.containsKey(paperType)) {
            LogInitializer.cloudLogger.error(LogTags.TAG, String.format("illegal paperType:" + paperType));
            return 0;
        }
        List<Object> l = paper_config.get(paperType);
        return Float.valueOf(l.get(1).toString());
    }

}
