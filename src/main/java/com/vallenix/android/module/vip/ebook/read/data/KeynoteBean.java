/*
 * Plain data holder for one bitmap together with its load type, position, count and bitmap index,
 * all public fields with matching getters and setters.
 */
package com.vallenix.android.module.vip.ebook.read.data;

import android.graphics.Bitmap;

import com.vallenix.android.common.data.BaseData;

public class KeynoteBean extends BaseData {
    public Bitmap bitmap;

    public static final int TYPE_PRE = 1;
    public static final int TYPE_POST = 2;
    /**
     * Starts at 0, which matches neither TYPE_PRE nor TYPE_POST, so a bean whose load type was
     * never set is distinguishable from both.
     */
    public int loadType = 0;
    public int position;
    public int count;
    public int bmIndex;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getBmIndex() {
        return bmIndex;
    }

    public int getCount() {
        return count;
    }

    public int getLoadType() {
        return loadType;
    }

    public int getPosition() {
        return position;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setBmIndex(int bmIndex) {
        this.bmIndex = bmIndex;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Prints only position, count and bmIndex; the bitmap and loadType are left out of the text.
     */
    @Override
    public String toString() {
        return "KeynoteBean{" +
                ", position=" + position +
                ", count=" + count +
                ", bmIndex=" + bmIndex +
                '}';
    }
}
