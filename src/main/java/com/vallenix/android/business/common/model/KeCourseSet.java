package com.vallenix.android.business.common.model;

import com.vallenix.android.common.data.BaseData;

/**
 * 课程所属的考试类别，prefix 用于拼接课程接口地址。
 */
public class KeCourseSet extends BaseData {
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KeCourseSet)) {
            return false;
        }
        KeCourseSet that = (KeCourseSet) o;
        return id == that.id && (prefix == null ? that.prefix == null : prefix.equals(that.prefix));
    }

    @Override
    public int hashCode() {
        return 31 * id + (prefix == null ? 0 : prefix.hashCode());
    }
}
