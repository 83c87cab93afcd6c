/*
 * Plain data holder for a subject's id and title, exposed through getters.
 */
package com.vallenix.android.module.vip_lecture.home.data;

import com.vallenix.android.common.data.BaseData;

public class Subject extends BaseData {
    public long id;
    public String title;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
