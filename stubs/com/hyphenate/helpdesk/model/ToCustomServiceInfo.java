// Stand-in for the Easemob kefu/helpdesk SDK (com.hyphenate, kefu-sdk-android), not served here; the transfer-to-agent hint a robot message carries (ext msgtype.ctrlArgs).
package com.hyphenate.helpdesk.model;

import org.json.JSONObject;

public class ToCustomServiceInfo {
    private final JSONObject args;

    public ToCustomServiceInfo(JSONObject args) {
        this.args = args;
    }

    public JSONObject getArgs() {
        return args;
    }
}
