/*
 * Holds three message strings received with camp data, each read through a getter.
 */
package com.vallenix.android.training_camp.home;

import com.vallenix.android.common.data.BaseData;

public class CampHint extends BaseData {

    public String initHellExplanationMsg;

    public String msg;

    public String initHellMsg;

    public String getInitHellExplanationMsg() {
        return initHellExplanationMsg;
    }

    public String getInitHellMsg() {
        return initHellMsg;
    }

    public String getMsg() {
        return msg;
    }
}
