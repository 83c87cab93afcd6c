/*
 * Identity of one resit paper: its id, title and sheet id.
 */
package com.vallenix.android.gwy.mkjxk.data;

import com.vallenix.android.common.data.BaseData;

/**
 * 重做试卷信息。
 */
public class JamResitPaper extends BaseData {

    public int id;
    public String title;
    public int sheetId;
}
