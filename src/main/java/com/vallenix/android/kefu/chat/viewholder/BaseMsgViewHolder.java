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
import unnamed.AvatarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.MainThreadScheduler;
import io.reactivex.schedulers.Schedulers;
import unnamed.ViewUtils;

/**
 * Row for one chat message: the shared layout holds a left (received) and a right (sent) side, and
 * a subclass fills in only the content area.
 */
public abstract class BaseMsgViewHolder extends RecyclerView.ViewHolder {

    @BindView
    public TextView timeView;

    @BindView
    public ViewGroup leftContainer;
    @BindView
    public ImageView leftAvatarView;
    @BindView
    public ViewGroup leftContentContainer;
    @BindView
    public TextView leftNickName;

    @BindView
    public ViewGroup rightContainer;
    @BindView
    public ImageView rightAvatarView;
    @BindView
    public ViewGroup rightContentContainer;

    public ContextMenuUtils.ContextMenuListener contextMenuListener;

    /**
     * The item is inflated without being attached to the parent, because RecyclerView attaches
     * item views itself.
     */
    public BaseMsgViewHolder(@NonNull ViewGroup parent) {
        super(ViewUtils.inflateViewAttachedWith(parent, R.layout.kefu_chat_item_view, false));
        ButterKnife.e(this, itemView);
    }

    /**
     * Called with the content container of whichever side is showing, so a subclass never has to
     * choose between left and right.
     */
    public abstract void renderContent(ViewGroup contentContainer, Message message, boolean isSend);

    /**
     * Holders are recycled, so every bind must set both sides' visibility explicitly, or a
     * leftover side from an earlier message stays visible.
     */
    public void bindMessage(Message message, ContextMenuUtils.ContextMenuListener contextMenuListener) {
        boolean isSend = message.direct() == Message.Direct.SEND;
        this.contextMenuListener = contextMenuListener;

        if (isSend) {
            leftContainer.setVisibility(View.GONE);
            rightContainer.setVisibility(View.VISIBLE);

            // The avatar URL is fetched on the IO scheduler and applied on the main thread,
            // because views may only be touched there.
            AvatarUrlManager.getAvatarUrlObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.mainThread())
                    .subscribe(url -> AvatarUtils.setAvatar(rightAvatarView, url));
            renderContent(rightContentContainer, message, true);
        } else {
            leftContainer.setVisibility(View.VISIBLE);
            rightContainer.setVisibility(View.GONE);
            // When the message carries no agent info, a fixed default nickname is shown instead.
            leftNickName.setText(MessageHelper.getAgentInfo(message) != null ? MessageHelper.getAgentInfo(message).getNickname() : "客服助手");
            renderContent(leftContentContainer, message, false);
            // The left avatar is only given a placeholder drawable and default options, with no
            // URL.
            Glide.with(leftAvatarView)
                    .placeholder(R.drawable.kefu_avatar)
                    .apply(new RequestOptions().defaults())
                    .into(leftAvatarView);
        }

    }
}
