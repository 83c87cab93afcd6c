/*
 * Renders a chat text message into a reused container. The text layout is inflated once and the
 * text is coloured by sender. A spannable is built from the message body, and links are added. A
 * transfer-to-staff button appears when the message carries that info. A copy/delete context menu
 * is attached.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.kefu.R;
import com.vallenix.android.kefu.chat.ChatPresenter;
import com.vallenix.android.kefu.chat.viewholder.BaseMsgViewHolder;
import com.vallenix.android.kefu.util.ContextMenuUtils;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.hyphenate.helpdesk.model.ToCustomServiceInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 继承自 BaseMsgViewHolder
 * <p>
 * 实现文本消息内容展示
 */
public class TextMsgViewHolder extends BaseMsgViewHolder {

    public ChatPresenter chatPresenter;


    public TextMsgViewHolder(@NonNull ViewGroup parent, ChatPresenter chatPresenter) {
        super(parent);
        this.chatPresenter = chatPresenter;
    }

    @Override
    public void renderContent(ViewGroup parent, Message message, boolean self) {
        // The container is reused across rows, so the layout is inflated only while it is empty;
        // otherwise its existing views are rebound.
        if (parent.getChildCount() == 0) {
            ViewUtils.inflateView(parent, R.layout.kefu_chat_item_content_text_view, true);
        }
        TextView tv = parent.findViewById(R.id.msg_content_text);
        // Own and other messages use different colours. Each bind sets the colour again because
        // the view may have shown the other side before.
        tv.setTextColor(parent.getResources().getColor(self ? R.color.kefu_chat_item_right_text : R.color.kefu_chat_item_left_text));
        SpannableStringBuilder spannable = buildText(message);
        linkifyText(tv.getContext(), spannable);
        tv.setText(spannable);
        setupLinks(tv);

        View toStaffView = parent.findViewById(R.id.msg_content_to_staff);
        ToCustomServiceInfo toCustomServiceInfo = MessageHelper.getToCustomServiceInfo(message);
        if (toCustomServiceInfo != null) {
            toStaffView.setVisibility(View.VISIBLE);
            // The listener is replaced on every bind, so a recycled row transfers the current
            // message's info. Each click is also reported to the analytics helper.
            toStaffView.setOnClickListener(view -> {
                chatPresenter.transferToKefu(toCustomServiceInfo);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else {
            // Hiding the button here matters because a recycled row may still show it from an
            // earlier message.
            toStaffView.setVisibility(View.GONE);
        }


        ContextMenuUtils.bindContextMenu(parent, message,
                new ContextMenuUtils.MenuType[]{ContextMenuUtils.MenuType.MENU_COPY, ContextMenuUtils.MenuType.MENU_DELETE},
                contextMenuListener);
    }

    public SpannableStringBuilder buildText(Message message) {
        // The cast expects a text body; any other body type throws ClassCastException.
        EMTextMessageBody body = (EMTextMessageBody) message.body();
        return new SpannableStringBuilder(body.getMessage());
    }


    public final void linkifyText(Context context, SpannableStringBuilder spannable) {
        TextLinkifier.linkify(context, spannable);
    }

    public final void setupLinks(TextView tv) {
        tv.setAutoLinkMask(Linkify.WEB_URLS);
        tv.setLinkTextColor(tv.getResources().getColor(R.color.fb_blue));
        UrlLinkifier.linkify(tv);

    }

}
