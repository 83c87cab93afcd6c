/*
 * Builds analytics records for instant-messaging events and sends each one to StatLogger under the
 * "im" tag with an event label. Every record starts with the logged-in user's id from TIMManager,
 * then adds event-specific string fields to a fresh HashMap. Methods that take a Message log
 * nothing when the message or its TIMMessage is null, and fill the conversation field through
 * getConversationPeer. logSendMessageSucceed is the one path that can write its record from a
 * callback, after fetching a sound element's URL.
 */
package unnamed;

import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.timchat.model.CheckPermission;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ImLogReporter {
    /**
     * Delegates to the TIMMessage overload; a null Message yields a placeholder text instead of
     * throwing.
     */
    public static String getConversationPeer(Message message) {
        return message == null ? "Null Message, no peer" : getConversationPeer(message.getTimMessage());
    }

    /**
     * Checks each link in turn (null message, then null conversation), and each gives its own
     * placeholder; otherwise it returns the conversation's peer id.
     */
    public static String getConversationPeer(TIMMessage timMessage) {
        return timMessage == null ? "Null TIMMessage, no peer" : timMessage.getConversation() == null ? "Null TIMConversation, no peer" : timMessage.getConversation().getPeer();
    }

    /**
     * Records a failed audio playback with the SDK result code and description; the summary is
     * turned into text with toString, so getSummary must not return null here.
     */
    public static void logAudioPlayFailed(Message message, int code, String desc) {
        if (message != null && message.getTimMessage() != null) {
            Map<String, String> params = new HashMap();
            params.put("im_uid", TIMManager.getInstance().getLoginUser());
            params.put("im_conversation", getConversationPeer(message));
            params.put("im_message_type", String.valueOf(message.getType()));
            params.put("im_message_summary", message.getSummary().toString());
            params.put("im_result_code", String.valueOf(code));
            params.put("im_result_msg", desc);
            StatLogger.getInstance().log("im", params, "audio play failed");
        }
    }

    /**
     * Unlike the Message-based methods, this has no null guard and logs on every call; null
     * arguments are stored as null values, which HashMap allows.
     */
    public static void logCallPhone(String conversation, String phoneNumber, boolean success, String errorMsg) {
        Map<String, String> params = new HashMap();
        params.put("im_uid", TIMManager.getInstance().getLoginUser());
        params.put("im_conversation", conversation);
        params.put("im_phone_number", phoneNumber);
        params.put("im_success", String.valueOf(success));
        params.put("im_msg", errorMsg);
        StatLogger.getInstance().log("im", params, "call phone");
    }

    /**
     * Logs a tap on a callback link inside a message, together with the callback URL.
     */
    public static void logClickedCallback(Message message, String callbackUrl) {
        if (message != null && message.getTimMessage() != null) {
            Map<String, String> params = new HashMap();
            params.put("im_uid", TIMManager.getInstance().getLoginUser());
            params.put("im_conversation", getConversationPeer(message));
            params.put("im_message_type", String.valueOf(message.getType()));
            params.put("im_message_summary", message.getSummary().toString());
            params.put("im_callback_url", callbackUrl);
            StatLogger.getInstance().log("im", params, "clicked callback");
        }
    }

    public static void logDeleteConversation(String conversation) {
        Map<String, String> params = new HashMap();
        params.put("im_uid", TIMManager.getInstance().getLoginUser());
        params.put("im_conversation", conversation);
        StatLogger.getInstance().log("im", params, "delete conversation");
    }

    /**
     * The uid argument is stored as the conversation field; the user id field still comes from
     * TIMManager.
     */
    public static void logChatError(String uid, String msg) {
        Map<String, String> params = new HashMap();
        params.put("im_uid", TIMManager.getInstance().getLoginUser());
        params.put("im_conversation", uid);
        params.put("im_msg", msg);
        StatLogger.getInstance().log("im", params, "encountered an error to finish chat");
    }

    /**
     * Skips logging when the message is null; errorType fills the message-type field in place of
     * the SDK's own element type.
     */
    public static void logInvalidMessage(TIMMessage invalidMessage, String errorType, String filterReason, String errorMessage) {
        if (invalidMessage != null) {
            Map<String, String> params = new HashMap();
            params.put("im_uid", TIMManager.getInstance().getLoginUser());
            params.put("im_conversation", getConversationPeer(invalidMessage));
            // timestamp() counts seconds and Date takes milliseconds, hence the factor of 1000: 5
            // becomes 5000 ms. A new formatter is made on each call and uses the device's default
            // time zone.
            params.put("im_send_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(invalidMessage.timestamp() * 1000)));
            params.put("im_message_type", errorType);
            params.put("im_invalid_tips", filterReason);
            params.put("im_exception_msg", errorMessage);
            StatLogger.getInstance().log("im", params, "invalid message");
        }
    }

    public static void logLoadChatFailed(String conversation, String errorMsg) {
        Map<String, String> params = new HashMap();
        params.put("im_uid", TIMManager.getInstance().getLoginUser());
        params.put("im_conversation", conversation);
        params.put("im_msg", errorMsg);
        StatLogger.getInstance().log("im", params, "load chat data failed");
    }

    /**
     * The chat flag and server message are added only when both the response and its data are
     * present, so a null response still produces a record holding just the user and the
     * conversation.
     */
    public static void logLoadChatSucceed(String conversation, BaseRsp<CheckPermission> rsp) {
        Map<String, String> params = new HashMap();
        params.put("im_uid", TIMManager.getInstance().getLoginUser());
        params.put("im_conversation", conversation);
        if (!(rsp == null || rsp.getData() == null)) {
            params.put("im_chat", String.valueOf(rsp.getData().isChat()));
            params.put("im_msg", rsp.getMsg());
        }
        StatLogger.getInstance().log("im", params, "load chat data succeed");
    }

    /**
     * A null image gives empty strings, not nulls, for the type and URL fields.
     */
    public static void logLoadImageFailed(TIMImage timImage, int code, String desc) {
        Map<String, String> params = new HashMap();
        params.put("im_uid", TIMManager.getInstance().getLoginUser());
        params.put("im_type", timImage != null ? String.valueOf(timImage.getType()) : "");
        params.put("im_url", timImage != null ? timImage.getUrl() : "");
        params.put("im_code", String.valueOf(code));
        params.put("im_msg", desc);
        StatLogger.getInstance().log("im", params, "load image failed");
    }

    public static void logClickedOpen(Message message, String url) {
        if (message != null && message.getTimMessage() != null) {
            Map<String, String> params = new HashMap();
            params.put("im_uid", TIMManager.getInstance().getLoginUser());
            params.put("im_conversation", getConversationPeer(message));
            params.put("im_message_type", String.valueOf(message.getType()));
            params.put("im_message_summary", message.getSummary().toString());
            params.put("im_open_url", url);
            StatLogger.getInstance().log("im", params, "clicked open");
        }
    }

    /**
     * msgType is stored under the target key, next to the raw data that failed to parse.
     */
    public static void logParseUriFailed(String data, String msgType) {
        Map<String, String> params = new HashMap();
        params.put("im_uid", TIMManager.getInstance().getLoginUser());
        params.put("im_data", data);
        params.put("im_target", msgType);
        StatLogger.getInstance().log("im", params, "failed to parse uri");
    }

    public static void logRefreshConversationFailed(String reason) {
        Map<String, String> params = new HashMap();
        params.put("im_uid", TIMManager.getInstance().getLoginUser());
        params.put("im_msg", reason);
        StatLogger.getInstance().log("im", params, "refresh conversation list failed");
    }

    /**
     * The count is stored as its decimal text; for example, 3 becomes "3".
     */
    public static void logRefreshConversationSucceed(int conversationCount, String conversationName) {
        Map<String, String> params = new HashMap();
        params.put("im_uid", TIMManager.getInstance().getLoginUser());
        params.put("im_conversation_count", String.valueOf(conversationCount));
        params.put("im_conversation_list", conversationName);
        StatLogger.getInstance().log("im", params, "refresh conversation list succeed");
    }

    public static void logSearchLocalNotFound(String peer, int msgNum) {
        Map<String, String> params = new HashMap();
        params.put("im_uid", TIMManager.getInstance().getLoginUser());
        params.put("im_conversation", peer);
        params.put("im_local_msg_num", String.valueOf(msgNum));
        StatLogger.getInstance().log("im", params, "search local not found");
    }

    /**
     * Skips null messages like the other Message-based methods; reason fills the send-type field,
     * and code and desc hold the SDK result.
     */
    public static void logSendMessageFailed(Message message, String reason, int code, String desc) {
        if (message != null && message.getTimMessage() != null) {
            Map<String, String> params = new HashMap();
            params.put("im_uid", TIMManager.getInstance().getLoginUser());
            params.put("im_conversation", getConversationPeer(message));
            params.put("im_message_type", String.valueOf(message.getType()));
            params.put("im_message_summary", message.getSummary().toString());
            params.put("im_message_send_type", reason);
            params.put("im_result_code", String.valueOf(code));
            params.put("im_result_msg", desc);
            StatLogger.getInstance().log("im", params, "send message failed");
        }
    }

    /**
     * The fields added depend on the message's first element: a sound element starts a URL lookup
     * and logs from its callback, an image element adds thumbnail and original URLs, and any other
     * element, or a null first element, is logged at once.
     */
    public static void logSendMessageSucceed(Message message, String reason) {
        if (message != null && message.getTimMessage() != null) {
            Map<String, String> params = new HashMap();
            params.put("im_uid", TIMManager.getInstance().getLoginUser());
            params.put("im_conversation", getConversationPeer(message));
            params.put("im_message_type", String.valueOf(message.getType()));
            params.put("im_message_summary", message.getSummary().toString());
            params.put("im_message_send_type", reason);
            // Entered for every first element that is not a sound; the sound case is handled by
            // the callback below.
            if (message.getTimMessage().getElement(0) == null || message.getTimMessage().getElement(0).getType() != TIMElemType.Sound) {
                TIMElem e = message.getTimMessage().getElement(0);
                if (e == null || e.getType() != TIMElemType.Image) {
                    StatLogger.getInstance().log("im", params, "send message success");
                    return;
                }
                // Only Thumb and Original images add fields; an element with both yields both URL
                // keys, and other image types add nothing.
                for (TIMImage timImage : ((TIMImageElem) message.getTimMessage().getElement(0)).getImageList()) {
                    if (timImage.getType() == TIMImageType.Thumb) {
                        params.put("im_message_image_thumb_url", timImage.getUrl());
                    } else if (timImage.getType() == TIMImageType.Original) {
                        params.put("im_message_image_original_url", timImage.getUrl());
                    }
                }
                StatLogger.getInstance().log("im", params, "send message success");
                return;
            }
            ((TIMSoundElem) message.getTimMessage().getElement(0)).getUrl(new TIMValueCallBack<String>() {
                // params is captured by the callback, so this record is written only when the SDK
                // answers, not before the lookup starts.
                @Override
                public void onSuccess(String s) {
                    params.put("im_message_sound_url", s);
                    StatLogger.getInstance().log("im", params, "send message success");
                }

                // On error, the SDK's error text goes into the sound URL field, and the event
                // label still reads success.
                @Override
                public void onError(int i, String s) {
                    params.put("im_message_sound_url", s);
                    StatLogger.getInstance().log("im", params, "send message success");
                }
            });
        }
    }

    /**
     * desc fills the path field here, and msg carries the error text.
     */
    public static void logUploadGroupFileFailed(String desc, int code, String msg) {
        Map<String, String> params = new HashMap();
        params.put("im_uid", TIMManager.getInstance().getLoginUser());
        params.put("im_path", desc);
        params.put("im_code", String.valueOf(code));
        params.put("im_msg", msg);
        StatLogger.getInstance().log("im", params, "upload group file failed");
    }

    public static void logUploadGroupFileSucceed(String filePath) {
        Map<String, String> params = new HashMap();
        params.put("im_uid", TIMManager.getInstance().getLoginUser());
        params.put("im_path", filePath);
        StatLogger.getInstance().log("im", params, "upload group file success");
    }
}
