/*
 * Wraps an SDK message that carries a Style5Info list of rich-text elements and renders that list
 * in two ways. getSummary joins the element contents into plain text. getRichSummary builds styled
 * text in which type-2 elements become clickable links and the others get either a foreground
 * colour or a rounded background tag. Both methods return empty text when the info or its element
 * list is missing. getRichSummary keeps a running offset so that each span lines up with the text
 * it has just appended.
 */
package com.vallenix.android.im.data.message;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.data.custom.Style5Info;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.DimenUtils;
import unnamed.ImLogReporter;
import unnamed.LinkRouter;
import unnamed.RoundedSquareBackgroundColorSpan;
import unnamed.StringUtils;

public class Style5Message extends Message {

    /**
     * May be null; both summary methods check for that before reading the element list.
     */
    public final Style5Info style5Info;


    public Style5Message(TIMMessage msg, Style5Info style5Info, int status) {
        timMessage = msg;
        this.style5Info = style5Info;
        type = status;
    }

    public Style5Info getStyle5Info() {
        return style5Info;
    }


    @NonNull
    @Override
    public CharSequence getSummary() {
        if (style5Info == null || CollectionUtils.isEmpty(style5Info.getContentExt())) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Every element is appended here without checks, so the plain summary can include text
        // that getRichSummary drops for a missing colour.
        for (Style5Info.RichTextElem richTextElem : style5Info.getContentExt()) {
            builder.append(richTextElem.getContent());
        }
        return builder.toString();
    }

    @NonNull
    public SpannableStringBuilder getRichSummary(Context context) {
        if (style5Info == null || CollectionUtils.isEmpty(style5Info.getContentExt())) {
            return new SpannableStringBuilder();
        }
        List<Style5Info.RichTextElem> contentExt = style5Info.getContentExt();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Marks where the current element's text begins in builder. It must advance by exactly the
        // number of characters appended for each element, or later spans land on the wrong text.
        int start = 0;
        for (int i = 0; i < contentExt.size(); i++) {
            final Style5Info.RichTextElem elem = contentExt.get(i);
            // Elements without content or colour are neither appended nor counted in start.
            if (null == elem || StringUtils.isEmpty(elem.getContent()) || StringUtils.isEmpty(elem.getColor())) {
                continue;
            }
            String content = elem.getContent();
            builder.append(content);
            // Type-2 elements are links: the span's colour is set through updateDrawState, and a
            // click opens the element's URL.
            if (elem.getType() == 2) {
                // 这里需要自己实现可点击以及没有点击反馈文本变色的样式
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        try {
                            // This runs on each redraw, and a colour string that cannot be parsed
                            // falls back to the gray text colour resource.
                            ds.setColor(Color.parseColor(elem.getColor()));
                        } catch (IllegalArgumentException e) {
                            ds.setColor(context.getResources().getColor(R.color.text_gray));
                        }
                        ds.setUnderlineText(false);
                    }

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        // Opens the URL, logs the click together with this message, and then
                        // passes the view to the analytics click tracker.
                        LinkRouter.openLink(context, elem.getUrl());
                        ImLogReporter.logClickedOpen(Style5Message.this, elem.getUrl());
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }
                }, start, start + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // -1 is only the starting value. A parse failure of either colour sets the
                // foreground to gray, and the background then keeps -1.
                int foregroundColor = -1;
                int backgroundColor = -1;
                try {
                    foregroundColor = Color.parseColor(elem.getColor());
                    if (!CollectionUtils2.isEmpty(elem.getBackgroundColor())) {
                        backgroundColor = Color.parseColor(elem.getBackgroundColor());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    foregroundColor = context.getResources().getColor(R.color.text_gray);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    foregroundColor = context.getResources().getColor(R.color.text_gray);
                }
                // With a background colour, the text becomes a rounded tag with 4dp corners,
                // followed by one space that is not covered by the span; start is moved past that
                // space. Example: a tag "VIP" at offset 0 covers 0..3, the space sits at 3, and
                // the next element starts at 4.
                if (CollectionUtils2.isEmpty(elem.getBackgroundColor())) {
                    builder.setSpan(new ForegroundColorSpan(foregroundColor), start, start + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    RoundedSquareBackgroundColorSpan span = new RoundedSquareBackgroundColorSpan(backgroundColor, foregroundColor, DimenUtils.dpToPx(4));
                    builder.setSpan(span, start, start + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(" ");
                    start += 1;
                }
            }

            start = start + content.length();
        }
        return builder;
    }
}
