// Stand-in for the Easemob kefu/helpdesk SDK (com.hyphenate, kefu-sdk-android), not served here; reads the kefu extensions out of a message's ext attributes.
package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MessageHelper {
    public enum ExtMsgType {
        GeneralMsg, RobotMenuMsg, EvaluationMsg, ArticlesMsg, OrderMsg, TrackMsg, FormMsg
    }

    static JSONObject json(Message message, String key) {
        Object value = message.ext().get(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof String) {
            try {
                return new JSONObject((String) value);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public static ExtMsgType getMessageExtType(Message message) {
        JSONObject msgtype = json(message, "msgtype");
        if (msgtype != null) {
            if (msgtype.has("choice")) {
                return ExtMsgType.RobotMenuMsg;
            }
            if (msgtype.has("articles")) {
                return ExtMsgType.ArticlesMsg;
            }
            if (msgtype.has("order")) {
                return ExtMsgType.OrderMsg;
            }
        }
        JSONObject weichat = json(message, "weichat");
        if (weichat != null && "inviteEnquiry".equals(weichat.optString("ctrlType"))) {
            return ExtMsgType.EvaluationMsg;
        }
        return ExtMsgType.GeneralMsg;
    }

    public static AgentInfo getAgentInfo(Message message) {
        JSONObject weichat = json(message, "weichat");
        JSONObject agent = weichat == null ? null : weichat.optJSONObject("agent");
        return agent == null ? null : new AgentInfo(agent.optString("userNickname"));
    }

    public static RobotMenuInfo getRobotMenu(Message message) {
        JSONObject msgtype = json(message, "msgtype");
        JSONObject choice = msgtype == null ? null : msgtype.optJSONObject("choice");
        if (choice == null) {
            return null;
        }
        List<RobotMenuInfo.Item> items = new ArrayList<>();
        JSONArray array = choice.optJSONArray("items");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    items.add(new RobotMenuInfo.Item(item.optString("id"), item.optString("name")));
                }
            }
        } else if ((array = choice.optJSONArray("list")) != null) {
            for (int i = 0; i < array.length(); i++) {
                items.add(new RobotMenuInfo.Item(array.optString(i), array.optString(i)));
            }
        }
        return new RobotMenuInfo(choice.optString("title"), items);
    }

    public static ArticlesInfo getArticlesMessage(Message message) {
        JSONObject msgtype = json(message, "msgtype");
        JSONArray array = msgtype == null ? null : msgtype.optJSONArray("articles");
        if (array == null) {
            return null;
        }
        List<ArticlesInfo.ArticleItem> articles = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject a = array.optJSONObject(i);
            if (a != null) {
                articles.add(new ArticlesInfo.ArticleItem(a.optString("title"), a.optString("description"),
                        a.optString("picurl"), a.optString("url"), a.optString("date")));
            }
        }
        return new ArticlesInfo(articles);
    }

    public static ToCustomServiceInfo getToCustomServiceInfo(Message message) {
        JSONObject msgtype = json(message, "msgtype");
        if (msgtype == null || !"TransferToKfHint".equals(msgtype.optString("ctrlType"))) {
            return null;
        }
        return new ToCustomServiceInfo(msgtype.optJSONObject("ctrlArgs"));
    }

    /** There is no kefu server behind the stand-in, so the evaluation is never delivered. */
    public static void sendEvalMessage(String msgId, String score, String comment, Callback callback) {
        callback.onError(201, "not signed in to kefu");
    }
}
