/*
 * Decodes a system tip from the SDK message's first element: a custom element holding JSON for
 * CustomData of type 1, whose broadcast content is an array of rich-text pieces. The constructor
 * parses straight away, filling informElems with the pieces and inform with their joined text.
 * getSummary returns that text and getMessageRichText colours each piece. getLabelRichText builds
 * a separate tag label that does not depend on the message.
 */
package com.vallenix.android.im.data.message;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.data.custom.CustomData;
import com.vallenix.android.im.timchat.model.SimpleRichTextElem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import java.lang.reflect.Type;

import unnamed.ArrayUtils;
import unnamed.JsonMapper;
import unnamed.RoundTagSpan;
import unnamed.StringUtils;
import unnamed.ViewStateHelper;

public class SystemTipsMessage extends Message {

    /**
     * Stays null when the first element is not a custom element, because parseInform then assigns
     * nothing; getSummary turns that into "".
     */
    public String inform;
    /**
     * Set only when parsing reaches the broadcast content. getMessageRichText loops over it
     * directly, so it needs a message whose parse set this field.
     */
    public SimpleRichTextElem[] informElems;

    public SystemTipsMessage(TIMMessage msg, int status) {
        timMessage = msg;
        type = status;
        parseInform();
    }

    private void parseInform() {
        // Only element 0 is examined.
        if (timMessage.getElement(0) instanceof TIMCustomElem) {
            TIMCustomElem customElem = (TIMCustomElem) timMessage.getElement(0);
            Gson gson = JsonMapper.getGson();
            Type type = new TypeToken<CustomData>() {

            }.getType();
            // The payload bytes are decoded with the platform default charset.
            String json = new String(customElem.getData());
            CustomData customData = gson.fromJson(json, type);
            // Any payload that is not a type-1 broadcast with data gives an empty inform and
            // leaves informElems null.
            if (customData == null || customData.getType() != 1 || customData.getBroadcastData() == null) {
                inform = "";
                return;
            }
            informElems = customData.getBroadcastData().getContent();
            // An empty array is still stored in informElems but yields an empty inform.
            if (ArrayUtils.isEmptyArray(informElems)) {
                inform = "";
                return;
            }
            StringBuilder builder = new StringBuilder();
            for (SimpleRichTextElem elem : informElems) {
                builder.append(elem.getContent());
            }
            inform = builder.toString();
        }
    }

    @NonNull
    @Override
    public CharSequence getSummary() {
        return !StringUtils.isEmpty(inform) ? inform : "";
    }


    /**
     * Returns the label followed by two spaces. The rounded tag span, with blue background and
     * white text resources and a size of 11 converted to pixels, covers only the label characters,
     * so the spaces act as a gap before any text that follows.
     */
    public CharSequence getLabelRichText(Context context) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String labelText = "系统";
        String placeHolder = "  ";
        RoundTagSpan labelSpan = new RoundTagSpan(context.getResources().getColor(R.color.blue_default),
                context.getResources().getColor(R.color.white_default),
                ViewStateHelper.toPx(11));
        ssb.append(String.format("%s%s", labelText, placeHolder));
        ssb.setSpan(labelSpan, 0, labelText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public SpannableStringBuilder getMessageRichText(Context context) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int start = 0;
        // Pieces missing content or colour are skipped without moving start, so each span covers
        // exactly the piece just appended. Example: "Hi " in red and "there" in blue give spans
        // 0..3 and 3..8.
        for (int i = 0; i < informElems.length; i++) {
            final SimpleRichTextElem elem = informElems[i];
            if (null == elem || elem.getContent() == null || elem.getColor() == null) {
                continue;
            }
            String content = elem.getContent();
            ssb.append(content);
            int foregroundColor = -1;
            try {
                // A colour string that cannot be parsed falls back to the gray text colour
                // resource.
                foregroundColor = Color.parseColor(elem.getColor());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                foregroundColor = context.getResources().getColor(R.color.text_gray);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                foregroundColor = context.getResources().getColor(R.color.text_gray);
            }
            ssb.setSpan(new ForegroundColorSpan(foregroundColor), start, start + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = start + content.length();
        }
        return ssb;
    }
}
