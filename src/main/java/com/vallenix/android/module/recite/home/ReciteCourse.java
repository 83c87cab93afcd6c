/*
 * Names one course on the recite home page: a display name and a prefix that keys its books, its
 * cache entry and course selection.
 */
package com.vallenix.android.module.recite.home;

import com.vallenix.android.common.data.BaseData;

public class ReciteCourse extends BaseData {

    public String name;
    public String prefix;

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }
}
