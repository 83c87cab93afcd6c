/*
 * Plain holder of a live-class group's id and title, read through the two getters.
 */
package com.vallenix.android.module.video.ketang.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The live-class group a student practises in.
 */
public class LiveGroup extends BaseData {
    public long id;
    public String title;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
