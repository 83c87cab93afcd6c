/*
 * Extra identifiers carried alongside a mock-exam report; Serializable, so it can go into Intent
 * extras.
 */
package com.vallenix.android.gwy.mkjxk.data;

import java.io.Serializable;

/**
 * 模考报告目前需要额外补充的信息.
 *
 */
public class JamReportExtra implements Serializable {

    public int exerciseId;
    public String tiCourse;
    public boolean isExercise;
    public String jamName;
    public int jamId;
    public String teacherAvatar;

}
