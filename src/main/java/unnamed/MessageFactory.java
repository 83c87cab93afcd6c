/*
 * Turns an IM SDK TIMMessage into one of the app's Message types, judged by its first element
 * alone. Built-in element types map directly to text, file, image, voice, video, group tip and
 * face messages, each tagged with an integer given to the constructor. Custom elements carry JSON:
 * the outer CustomData is parsed, and its type selects a payload class parsed from its data.
 * Unparsable or unsupported content is logged through ImLogReporter and returned as an
 * InvalidMessage with a placeholder tip. Some cases return null instead, so callers must handle
 * null.
 */
package unnamed;

import com.vallenix.android.im.chat.input.emoticon.Emoticon;
import com.vallenix.android.im.data.custom.CallLogInfo;
import com.vallenix.android.im.data.custom.CustomData;
import com.vallenix.android.im.data.custom.InterviewQAInfo;
import com.vallenix.android.im.data.custom.One2OnePromptInfo;
import com.vallenix.android.im.data.custom.Style1Info;
import com.vallenix.android.im.data.custom.Style2Info;
import com.vallenix.android.im.data.custom.Style3Info;
import com.vallenix.android.im.data.custom.Style4Info;
import com.vallenix.android.im.data.custom.Style5Info;
import com.vallenix.android.im.data.message.CallLogMessage;
import com.vallenix.android.im.data.message.EmoticonMessage;
import com.vallenix.android.im.data.message.FileMessage;
import com.vallenix.android.im.data.message.GroupTipsMessage;
import com.vallenix.android.im.data.message.ImageMessage;
import com.vallenix.android.im.data.message.InterviewQAMessage;
import com.vallenix.android.im.data.message.InvalidMessage;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.data.message.One2OnePromptMessage;
import com.vallenix.android.im.data.message.Style1Message;
import com.vallenix.android.im.data.message.Style2Message;
import com.vallenix.android.im.data.message.Style3Message;
import com.vallenix.android.im.data.message.Style4Message;
import com.vallenix.android.im.data.message.Style5Message;
import com.vallenix.android.im.data.message.SystemTipsMessage;
import com.vallenix.android.im.data.message.TextMessage;
import com.vallenix.android.im.data.message.VideoMessage;
import com.vallenix.android.im.data.message.VoiceMessage;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMGroupTipsType;
import com.tencent.imsdk.TIMMessage;

public class MessageFactory {

    public static Message createMessage(TIMMessage msg) {
        // A null message, or one without a first element, gives null rather than an
        // InvalidMessage.
        if (msg == null || msg.getElement(0) == null) {
            return null;
        }
        // Default placeholder shown for unsupported messages. A custom payload's compatible
        // message replaces it further down.
        String tips = "[当前版本不支持该消息类型]";
        switch (msg.getElement(0).getType()) {
            // The second constructor argument is a per-kind integer. Text and Face both build
            // TextMessage but with 1 and 7, and custom type 0 reuses 1.
            case Text:
                return new TextMessage(msg, 1);
            case File:
                return new FileMessage(msg, 5);
            case Image:
                return new ImageMessage(msg, 2);
            case Sound:
                return new VoiceMessage(msg, 3);
            case Video:
                return new VideoMessage(msg, 12);
            case GroupTips:
                TIMGroupTipsElem groupTipsElem = (TIMGroupTipsElem) msg.getElement(0);
                // Admin changes and group info edits return null, so they produce no message.
                // Every other tip type becomes a GroupTipsMessage.
                if (groupTipsElem.getTipsType() == TIMGroupTipsType.SetAdmin
                        || groupTipsElem.getTipsType() == TIMGroupTipsType.CancelAdmin
                        || groupTipsElem.getTipsType() == TIMGroupTipsType.ModifyGroupInfo) {
                    return null;
                }
                return new GroupTipsMessage(msg, 6);
            case Face:
                return new TextMessage(msg, 7);
            case Custom:
                TIMCustomElem customElem = (TIMCustomElem) msg.getElement(0);
                String parseErrorLog = "";
                CustomData customData = null;
                // The element's raw bytes are decoded with the platform default charset and parsed
                // as CustomData. A parse exception is kept for the log instead of being thrown.
                try {
                    customData = JsonUtils2.fromJsonWithType(new String(customElem.getData()), new TypeToken<CustomData>() {
                    }.getType());
                } catch (Exception e) {
                    parseErrorLog = e.toString();
                    e.printStackTrace();
                }
                // Unparsable payloads are logged with type "unknown" and shown as an
                // InvalidMessage with the default tip.
                if (customData == null) {
                    ImLogReporter.logInvalidMessage(msg, "unknown", tips,
                            parseErrorLog);
                    return new InvalidMessage(msg, tips,
                            0);
                }
                // Each case returns only when its payload check passes. A break leads to the
                // shared fallback after the switch.
                switch (customData.getType()) {
                    case 0:
                        // Type 0 is shown as plain text only when a called member is present.
                        if (customData.getCalledMember() != null) {
                            return new TextMessage(msg, 1);
                        }
                        break;
                    case 1:
                        if (customData.getBroadcastData() != null) { // 广播类系统消息
                            return new SystemTipsMessage(msg, 16);
                        }
                        break;
                    case 2: {
                        // This case passes getData() to Gson as it is, while the later cases pass
                        // getData().toString() to JsonUtils2.
                        InterviewQAInfo interviewQAInfo = GsonProvider.getGson().fromJson(
                                customData.getData(),
                                InterviewQAInfo.class
                        );
                        if (interviewQAInfo != null) {
                            InterviewQAMessage message = new InterviewQAMessage(msg, interviewQAInfo, 17);
                            message.setSupportForward(customData.isSupportForward());
                            return message;
                        }
                        break;
                    }
                    case 4: {
                        One2OnePromptInfo probeInfo = JsonUtils2.fromJson(customData.getData().toString(), One2OnePromptInfo
                                .class);
                        // A prompt whose sender-display flag is false is not built and goes to the
                        // fallback.
                        if (probeInfo == null || !probeInfo.getSenderNeedDisplay()) {
                            break;
                        }
                        One2OnePromptMessage message = new One2OnePromptMessage(msg, probeInfo, 18);
                        message.setSupportForward(customData.isSupportForward());
                        return message;
                    }
                    // Types 21 to 25 each parse their own style info class and reuse the type
                    // number as the message tag. Like types 2 and 4, they copy the forward flag.
                    case 21: {
                        Style1Info style1Info = JsonUtils2.fromJson(customData.getData().toString(), Style1Info.class);
                        if (style1Info != null) {
                            Style1Message message1 = new Style1Message(msg, style1Info, 21);
                            message1.setSupportForward(customData.isSupportForward());
                            return message1;
                        }
                        break;
                    }
                    case 22: {
                        Style2Info style2Info = JsonUtils2.fromJson(customData.getData().toString(), Style2Info.class);
                        if (style2Info != null) {
                            Style2Message message1 = new Style2Message(msg, style2Info, 22);
                            message1.setSupportForward(customData.isSupportForward());
                            return message1;
                        }
                        break;
                    }
                    case 23: {
                        Style3Info style3Info = JsonUtils2.fromJson(customData.getData().toString(), Style3Info.class);
                        if (style3Info != null) {
                            Style3Message message1 = new Style3Message(msg, style3Info, 23);
                            message1.setSupportForward(customData.isSupportForward());
                            return message1;
                        }
                        break;
                    }
                    case 24: {
                        Style4Info style4Info = JsonUtils2.fromJson(customData.getData().toString(), Style4Info.class);
                        if (style4Info != null) {
                            Style4Message message1 = new Style4Message(msg, style4Info, 24);
                            message1.setSupportForward(customData.isSupportForward());
                            return message1;
                        }
                        break;
                    }
                    case 25: {
                        Style5Info style5Info = JsonUtils2.fromJson(customData.getData().toString(), Style5Info.class);
                        if (style5Info != null) {
                            Style5Message message1 = new Style5Message(msg, style5Info, 25);
                            message1.setSupportForward(customData.isSupportForward());
                            return message1;
                        }
                        break;
                    }
                    // Call logs and emoticons are built without copying the forward flag.
                    case 26: {
                        CallLogInfo callLogInfo = JsonUtils2.fromJson(customData.getData().toString(), CallLogInfo.class);
                        if (callLogInfo != null) {
                            return new CallLogMessage(msg, callLogInfo, 26);
                        }
                        break;
                    }
                    case 27: {
                        Emoticon emoticon = JsonUtils2.fromJson(customData.getData().toString(), Emoticon.class);
                        if (emoticon != null) {
                            return new EmoticonMessage(msg, emoticon);
                        }
                        break;
                    }
                    default:
                        break;
                }
                // A non-empty compatible message from the payload replaces the default tip, so the
                // payload can supply its own text for types this switch does not handle.
                if (!StringUtils.isEmpty(customData.getCompatibleMsg())) {
                    tips = customData.getCompatibleMsg();
                }
                ImLogReporter.logInvalidMessage(msg, String.valueOf(customData.getType()), tips,
                        "unsupported custom data");
                return new InvalidMessage(msg, tips, 0);
            // Other element types are logged with the SDK's numeric type value and shown with the
            // default tip.
            default:
                ImLogReporter.logInvalidMessage(msg, String.valueOf(msg.getElement(0).getType().value()), tips,
                        "default case");
                return new InvalidMessage(msg, tips, 0);
        }
    }
}
