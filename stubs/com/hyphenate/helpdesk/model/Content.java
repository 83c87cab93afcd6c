// Stand-in for the Easemob kefu/helpdesk SDK (com.hyphenate, kefu-sdk-android), not served here; base of the info objects a message carries in its ext attributes.
package com.hyphenate.helpdesk.model;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Content {
    protected final JSONObject content = new JSONObject();

    /** The ext attribute ("weichat" or "msgtype") and the key inside it that this info is stored under. */
    public abstract String getParentName();

    public abstract String getName();

    protected void put(String key, Object value) {
        try {
            content.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public JSONObject getContent() {
        return content;
    }
}
