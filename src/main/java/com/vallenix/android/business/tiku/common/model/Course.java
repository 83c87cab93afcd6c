/*
 * Course data with an id, a prefix and a name. Only the name has a setter, so it is the one value
 * code can change after the object is built.
 */
package com.vallenix.android.business.tiku.common.model;

import com.vallenix.android.common.data.BaseData;

/**
 * A course (subject) of the current course set.
 */
public class Course extends BaseData {
    public int id;
    public String prefix;
    public String name;

    public int getId() {
        return id;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
