/*
 * Resit paper variant that also carries the question-bank prefix.
 */
package com.vallenix.android.gwy.mkjxk.data;

/**
 * 重做试卷，以供个人培训营使用.
 */
public class JamPersonalResitPaper extends JamResitPaper {

    public String tikuPrefix;

}
