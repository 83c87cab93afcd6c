// Stand-in for the Easemob kefu/helpdesk SDK (com.hyphenate, kefu-sdk-android), not served here; an in-memory message: body, direction, ext attributes.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.helpdesk.model.Content;
import com.hyphenate.helpdesk.model.ToCustomServiceInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Message {
    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    public enum Direct {
        SEND, RECEIVE
    }

    private final String msgId = UUID.randomUUID().toString();
    private final Type type;
    private final Direct direct;
    private String to;
    private EMMessageBody body;
    private final Map<String, Object> ext = new HashMap<>();

    private Message(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    public static Message createTxtSendMessage(String content, String to) {
        Message message = new Message(Type.TXT, Direct.SEND);
        message.body = new EMTextMessageBody(content);
        message.to = to;
        return message;
    }

    /**
     * sendOriginalImage is ignored here, while the real SDK compresses large images unless it is
     * true.
     */
    public static Message createImageSendMessage(String filePath, boolean sendOriginalImage, String to) {
        Message message = new Message(Type.IMAGE, Direct.SEND);
        message.body = new EMImageMessageBody(filePath);
        message.to = to;
        return message;
    }

    public static Message createReceiveMessage(Type type) {
        Message message = new Message(type, Direct.RECEIVE);
        message.body = type == Type.TXT ? new EMTextMessageBody("") : null;
        return message;
    }

    public static Message createTranferToKefuMessage(String to, ToCustomServiceInfo info) {
        Message message = createTxtSendMessage("转人工客服", to);
        JSONObject weichat = new JSONObject();
        try {
            weichat.put("ctrlArgs", info.getArgs());
        } catch (JSONException ignored) {
        }
        message.ext.put("weichat", weichat);
        return message;
    }

    public String messageId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public String to() {
        return to;
    }

    public EMMessageBody body() {
        return body;
    }

    public Map<String, Object> ext() {
        return ext;
    }

    public void setAttribute(String key, String value) {
        ext.put(key, value);
    }

    public void setAttribute(String key, int value) {
        ext.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        ext.put(key, value);
    }

    public void setAttribute(String key, JSONObject value) {
        ext.put(key, value);
    }

    public String getStringAttribute(String key) throws HyphenateException {
        Object value = ext.get(key);
        if (value == null) {
            throw new HyphenateException("attribute " + key + " not found");
        }
        return value.toString();
    }

    /** Stores the info under ext[parent][name]. */
    public void addContent(Content content) {
        Object parent = ext.get(content.getParentName());
        JSONObject json;
        try {
            json = parent instanceof JSONObject ? (JSONObject) parent
                    : parent instanceof String ? new JSONObject((String) parent) : new JSONObject();
            json.put(content.getName(), "queueName".equals(content.getName()) || "agentUsername".equals(content.getName())
                    ? content.getContent().opt(content.getName()) : content.getContent());
        } catch (JSONException e) {
            return;
        }
        ext.put(content.getParentName(), json);
    }
}
