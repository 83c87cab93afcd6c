/*
 * Shows one chat message in a RecyclerView row: the constructor inflates the row layout and binds
 * its text view, and bind sets that view's text to the styled text from buildContentText.
 * buildContentText picks a style from the message's user type. Types 1, 4 and 14 get a role icon
 * sized to the text line, then a coloured name, then the content in white. Any other type gets
 * only a coloured name and the content, cut to 50 characters.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.view.message;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.Message;

import unnamed.CenteredImageSpan2;
import unnamed.CollectionUtils2;
import unnamed.ResourceUtils;

public class MessageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.content)
    public TextView contentView;

    public MessageViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_webrtc_explore_message_item, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public static SpannableStringBuilder buildContentText(@NonNull TextView textView, @NonNull Message message) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        int fontHeight = textView.getLineHeight();
        // The icon is about 1.778 times as wide as the line is tall; with a line height of 40 px
        // it is 71 by 40 px, since the cast truncates 71.12.
        int fontWidth = (int) (1.778f * fontHeight);
        // If CollectionUtils2.isEmpty reports the user name as empty, the user id is shown
        // instead, turned into text by concatenation with an empty string.
        String name = CollectionUtils2.isEmpty(message.getUserName()) ? "" + message.getUserId() : message.getUserName();

        String content = message.getContent();
        switch (message.getUserType()) {
            case 1: // teacher
                Drawable drawable = textView.getResources().getDrawable(R.drawable.video_user_type_teacher);
                drawable.setBounds(0, 0, fontWidth, fontHeight);
                CenteredImageSpan2 centeredImageSpan = new CenteredImageSpan2(drawable);
                // The single space gives the image span one character to cover, from index 0 to 1.
                span.append(" ");
                span.setSpan(centeredImageSpan, 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                span.append(String.format("%s: ", name));
                // The name colour span runs from 0 to name.length() + 2, and the white span for
                // the content starts at that same offset and runs to the end.
                span.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.explore_video_chat_teacher_nickname_color)), 0, name.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.append(content);
                span.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.white_default)), name.length() + 2, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 4: // assistant
                Drawable assiantDrawable = textView.getResources().getDrawable(R.drawable.video_user_type_assiant);
                assiantDrawable.setBounds(0, 0, fontWidth, fontHeight);
                CenteredImageSpan2 centeredAssiantImageSpan = new CenteredImageSpan2(assiantDrawable);
                span.append(" ");
                span.setSpan(centeredAssiantImageSpan, 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                span.append(String.format("%s: ", name));
                span.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.explore_video_chat_assiant_nickname_color)), 0, name.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.append(content);
                span.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.white_default)), name.length() + 2, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            default: // any other user is shown as a student, with long messages cut
                // Only this branch shortens content: a 60-character message keeps its first 50
                // characters plus an ellipsis, 51 in all, while exactly 50 stays whole.
                if (content.length() > 50) {
                    content = content.substring(0, 50) + "…";
                }
                span.append(String.format("%s: ", name));
                // Here the text starts with the name, so for the name "Ann" the string "Ann: "
                // fills indices 0 to 5, the name colour covers 0 to 5 and the content is white
                // from 5.
                span.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.explore_video_chat_student_nickname_color)), 0, name.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.append(content);
                span.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.white_default)), name.length() + 2, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            // Although it is listed after default, case 14 is still matched by value; default runs
            // only for types with no case of their own.
            case 14: // answering
                Drawable aDrawable = textView.getResources().getDrawable(R.drawable.video_user_type_answering);
                aDrawable.setBounds(0, 0, fontWidth, fontHeight);
                CenteredImageSpan2 aImageSpan = new CenteredImageSpan2(aDrawable);
                span.append(" ");
                span.setSpan(aImageSpan, 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                span.append(String.format("%s: ", name));
                span.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.explore_video_chat_answering_nickname_color)), 0, name.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.append(content);
                span.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.white_default)), name.length() + 2, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
        }
        return span;
    }

    public void bind(Message message) {
        // Built again on every bind, and setText replaces the old spans, so a recycled row shows
        // only the current message.
        contentView.setText(buildContentText(contentView, message));
    }

}
