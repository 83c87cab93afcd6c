/*
 * One diagnosis produced after a mock exam; the history list shows its title and opens it by id.
 */
package com.vallenix.android.gwy.mkjxk.data;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

/**
 * 模考完成后的学情分析.
 */
public class JamAnalysis extends BaseData implements Serializable {

    public int id;
    public int tikuCourseId;
    public String title;
    public int jamId;
    public long jamStartTime;
    public long jamEndTime;
}
