/*
 * One owned course in the history list: the id sent as the id route parameter, the course info
 * whose title labels it, and a selected flag.
 */
package com.vallenix.android.module.shuatiban.common;

import com.vallenix.android.common.data.BaseData;

/**
 * 刷题班 item
 */
public class ShuatiItem extends BaseData {
    public int id;
    public ShuatiDetail.PrimeShuati primeShuati;
    public boolean selected;

    public int getId() {
        return id;
    }

    public ShuatiDetail.PrimeShuati getPrimeShuati() {
        return primeShuati;
    }

    public boolean isSelected() {
        return selected;
    }
}
