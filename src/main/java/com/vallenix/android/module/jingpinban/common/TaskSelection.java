/*
 * Holds a list of selectable subjects, each read from JSON as a numeric id and name.
 */
package com.vallenix.android.module.jingpinban.common;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class TaskSelection extends BaseData {
    public List<Subject> subjects;

    public static class Subject extends BaseData {
        public long id;
        public String name;
    }
}
