/*
 * Stand-in for the Xiaomi MiPush SDK's message (the SDK isn't served): a message id, pass-through flag and extras.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    public String messageId;
    public int passThrough;
    public Map<String, String> extra = new HashMap<>();

    public String getMessageId() {
        return messageId;
    }

    public int getPassThrough() {
        return passThrough;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
