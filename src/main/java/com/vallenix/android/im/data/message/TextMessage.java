/*
 * Represents a text message whose SDK message can mix text, face and custom elements.
 * buildFromCharSequence turns editor content or plain text into a new SDK message. getSummary
 * flattens the elements into a preview string unless a revoke summary applies. The listener
 * overload offers a re-edit link on the sender's own message if it was revoked within five minutes
 * of sending.
 */
package com.vallenix.android.im.data.message;

import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.im.data.custom.CustomData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.nio.charset.StandardCharsets;

import unnamed.JsonUtils2;
import unnamed.MessageClickListener;
import unnamed.MessageSpanUtils;
import unnamed.StringUtils;

public class TextMessage extends Message {
    /**
     * Five minutes in milliseconds (300000): the time after sending within which the sender's own
     * revoked message offers re-editing.
     */
    public static final int REEDIT_LIMIT_INTERVAL = 5 * 60 * 1000;

    /**
     * Editable input is converted by MessageSpanUtils into separate SDK elements. Any other
     * CharSequence becomes a single text element of its string form, losing its spans. The message
     * is created with status 1.
     */
    public static TextMessage buildFromCharSequence(CharSequence text) {
        TIMMessage msg = new TIMMessage();
        if (text instanceof Editable) {
            for (TIMElem elem : MessageSpanUtils.toTimElems((Editable) text)) {
                msg.addElement(elem);
            }
        } else {
            TIMTextElem timTextElem = new TIMTextElem();
            timTextElem.setText(text.toString());
            msg.addElement(timTextElem);
        }
        return new TextMessage(msg, 1);
    }

    public TextMessage(TIMMessage msg, int status) {
        timMessage = msg;
        type = status;
    }

    @NonNull
    @Override
    public CharSequence getSummary() {
        if (timMessage == null) {
            return "";
        }
        // A non-empty revoke summary replaces the content entirely.
        String revokeSummary = getRevokeSummary();
        if (!StringUtils.isEmpty(revokeSummary)) {
            return revokeSummary;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < timMessage.getElementCount(); i++) {
            final TIMElem elem = timMessage.getElement(i);
            // Only custom, text and face elements add anything; other element types are skipped.
            switch (elem.getType()) {
                case Custom:
                    TIMCustomElem customElem = (TIMCustomElem) timMessage.getElement(i);
                    CustomData customData = null;
                    // A parse failure is printed and treated as no data, so a bad custom element
                    // adds nothing instead of aborting the summary.
                    try {
                        customData = JsonUtils2.fromJson(new String(customElem.getData()), CustomData.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only type-0 custom data with a called member adds that member's name.
                    if (customData != null && customData.getCalledMember() != null &&
                            customData.getType() == 0) {
                        sb.append(customData.getCalledMember().getName());
                    }
                    break;
                case Text:
                    sb.append(((TIMTextElem) timMessage.getElement(i)).getText());
                    break;
                case Face:
                    byte[] faceData = ((TIMFaceElem) timMessage.getElement(i)).getData();
                    if (faceData != null) {
                        sb.append(new String(faceData, StandardCharsets.UTF_8));
                    }
                    break;
            }
        }
        return sb;
    }

    @NonNull
    @Override
    public CharSequence getSummary(MessageClickListener clickListener) {
        long currentTime = System.currentTimeMillis();
        // The timestamp is multiplied by 1000 to give milliseconds for comparison with
        // currentTimeMillis.
        long createTime = timMessage.timestamp() * 1000L;
        // Example: sent 4 minutes ago, the difference is 240000, which is under 300000, so the
        // sender's own revoked message shows the re-edit link. At 6 minutes the parent's summary
        // is used instead. clickListener must be non-null on this path.
        if (currentTime - createTime < REEDIT_LIMIT_INTERVAL && isSelf() && hasRevoked()) {
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("你撤回了一条消息");
            spanUtils.setForegroundColor(0xff8a9095);
            spanUtils.append(" ");
            spanUtils.append("重新编辑");
            // A click passes this message to onMessageRecalled and then reports the click to
            // analytics.
            spanUtils.setClickSpan(0xff3c7cfc, false, v -> {
                clickListener.onMessageRecalled(TextMessage.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            return spanUtils.create();
        } else {
            return super.getSummary(clickListener);
        }
    }

    @Override
    public boolean isSupportForward() {
        return true;
    }
}
