/*
 * Wraps an emoticon as a chat message: it either encodes the emoticon into a custom element of a
 * new SDK message or pairs a received SDK message with an already decoded emoticon.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.vallenix.android.im.chat.input.emoticon.Emoticon;
import com.vallenix.android.im.data.custom.CustomData;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import unnamed.JsonUtil2;

public class EmoticonMessage extends Message {

    public final Emoticon emoticon;

    /**
     * Builds a CustomData of the emoticon type with forward mode 1 and a fixed fallback text,
     * turns it into JSON and stores those bytes as the custom element's data.
     */
    public static TIMMessage buildTIMMessageWithEmoticon(Emoticon emoticon) {
        TIMMessage timMessage = new TIMMessage();
        TIMCustomElem timCustomElem = new TIMCustomElem();
        CustomData customData = new CustomData(CustomData.TYPE_EMOTICON, emoticon.toJsonObject(),
                "当前版本暂不支持此消息，请更新应用。", new CustomData.Flags(1));
        timCustomElem.setData(JsonUtil2.toJson(customData).getBytes());
        timMessage.addElement(timCustomElem);
        return timMessage;
    }

    public EmoticonMessage(@NonNull Emoticon emoticon) {
        this(buildTIMMessageWithEmoticon(emoticon), emoticon);
    }

    public EmoticonMessage(@NonNull TIMMessage msg, @NonNull Emoticon emoticon) {
        this.timMessage = msg;
        this.emoticon = emoticon;
        type = Message.TYPE_EMOTICON;
    }

    @NonNull
    @Override
    public CharSequence getSummary() {
        return "[表情]";
    }

    public Emoticon getEmoticon() {
        return emoticon;
    }


    /**
     * Always allows forwarding, whatever the inherited supportForward field holds.
     */
    @Override
    public boolean isSupportForward() {
        return true;
    }
}
