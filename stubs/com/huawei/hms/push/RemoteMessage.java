/*
 * Stand-in for Huawei HMS push's message (the SDK isn't served): a message id and its data as a JSON string.
 */
package com.huawei.hms.push;

import java.io.Serializable;

public class RemoteMessage implements Serializable {
    public String messageId;
    public String data;

    public String getMessageId() {
        return messageId;
    }

    public String getData() {
        return data;
    }
}
