/*
 * Base view holder for a chat row that shows a sent message on the right or a received one on the
 * left, using one shared item layout bound with ButterKnife. bindMessage picks the side from the
 * message direction, hides the other side, fills in the avatar (and the nickname on the left), and
 * hands the visible content container to the subclass's renderContent.
 */
package com.vallenix.android.kefu.chat.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.kefu.R;
import com.vallenix.android.kefu.util.ContextMenuUtils;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.model.MessageHelper;

import unnamed.AvatarUrlManager;
import unnamed.UserAvatarHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ViewUtils;

public abstract class BaseMsgViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.msg_item_time)
    public TextView timeView;

    @BindView(R.id.left_message_container)
    public ViewGroup leftContainer;
    @BindView(R.id.left_image_avatar)
    public ImageView leftAvatarView;
    @BindView(R.id.left_content_container)
    public ViewGroup leftContentContainer;
    @BindView(R.id.left_nick_name)
    public TextView leftNickName;

    @BindView(R.id.right_message_container)
    public ViewGroup rightContainer;
    @BindView(R.id.right_image_avatar)
    public ImageView rightAvatarView;
    @BindView(R.id.right_content_container)
    public ViewGroup rightContentContainer;

    public ContextMenuUtils.MenuListener contextMenuListener;

    /**
     * Every subclass inflates the same kefu_chat_item_view layout, and binding must follow super
     * so that itemView exists.
     */
    public BaseMsgViewHolder(@NonNull ViewGroup parent) {
        super(ViewUtils.inflateView(parent, R.layout.kefu_chat_item_view, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Called by bindMessage with the content container of the visible side; isSend is true only
     * for the right side, so implementations can style by direction.
     */
    public abstract void renderContent(ViewGroup contentContainer, Message message, boolean isSend);

    public void bindMessage(Message message, ContextMenuUtils.MenuListener contextMenuListener) {
        boolean isSend = message.direct() == Message.Direct.SEND;
        // Stored before renderContent runs so that subclasses can read it while rendering.
        this.contextMenuListener = contextMenuListener;

        if (isSend) {
            leftContainer.setVisibility(View.GONE);
            rightContainer.setVisibility(View.VISIBLE);

            // The sent-side avatar URL is fetched on an IO thread and loaded on the main thread,
            // so it can arrive after renderContent has already run.
            AvatarUrlManager.getAvatarUrlObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(url -> UserAvatarHelper.loadAvatarUrl(url, rightAvatarView));
            renderContent(rightContentContainer, message, true);
        } else {
            leftContainer.setVisibility(View.VISIBLE);
            rightContainer.setVisibility(View.GONE);
            // The nickname comes from the agent info on the message and falls back to a fixed
            // label when the message carries none.
            leftNickName.setText(MessageHelper.getAgentInfo(message) != null ? MessageHelper.getAgentInfo(message).getNickname() : "客服助手");
            renderContent(leftContentContainer, message, false);
            // The received side always shows the bundled avatar drawable rather than a remote one.
            Glide.with(leftAvatarView)
                    .load(R.drawable.kefu_avatar)
                    .apply(new RequestOptions())
                    .into(leftAvatarView);
        }

    }
}
