/*
 * Holds the server's answer to a submit check: a pass or fail flag plus a tip message shown to the
 * user.
 */
package com.vallenix.android.module.jingpinban.xuanke.result;

import com.vallenix.android.common.data.BaseData;

public class SubmitCheck extends BaseData {
    public boolean result;
    public String tip;

    public String getTip() {
        return tip;
    }

    public boolean isResult() {
        return result;
    }
}
