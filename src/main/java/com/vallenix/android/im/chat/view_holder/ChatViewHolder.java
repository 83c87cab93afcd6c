/*
 * Base holder for one chat row that hands the message body to subclasses. bindMessage puts the
 * user's own messages on the right and everyone else's on the left. It fills in the timestamp, a
 * name and an avatar, using an image when a face URL exists and a lettered text avatar otherwise.
 * It then passes the emptied content container of that side to the subclass's bindContent. When it
 * is given a selection set, it also drives a check mark that adds or removes the message in that
 * shared set. Tapping an avatar calls showUserInfo. bind and bindSelectable are shorter entry
 * points that both end in bindMessage.
 */
package com.vallenix.android.im.chat.view_holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.subpage.UserInfoDialog;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.timchat.logic.IMLogic;
import com.vallenix.android.im.timchat.ui.customview.RoundTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;

import java.util.Set;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.MessageClickListener;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils;
import unnamed.ChatTimeFormatUtils;
import unnamed.UserSession;

public abstract class ChatViewHolder<T extends Message> extends RecyclerView.ViewHolder {

    @BindView(R.id.message_container)
    public ViewGroup messageContainer;

    @BindView(R.id.left_content_container)
    public LinearLayout leftContentContainer;

    @BindView(R.id.right_content_container)
    public LinearLayout rightContentContainer;

    @BindView(R.id.left_image_avatar)
    public ImageView leftImageAvatar;

    @BindView(R.id.left_text_avatar)
    public RoundTextView leftTextAvatar;

    @BindView(R.id.left_message_container)
    public ConstraintLayout leftMessageContainer;

    @BindView(R.id.right_image_avatar)
    public ImageView rightImageAvatar;

    @BindView(R.id.right_text_avatar)
    public RoundTextView rightTextAvatar;

    @BindView(R.id.right_message_container)
    public ConstraintLayout rightMessageContainer;

    @BindView(R.id.time)
    public TextView time;

    @BindView(R.id.left_name)
    public TextView leftName;

    @BindView(R.id.right_name)
    public TextView rightName;

    @BindView(R.id.check)
    public ImageView checkView;

    /**
     * Listener from the latest bind, stored before bindContent runs; null when the row was bound
     * through bind.
     */
    public MessageClickListener callback;

    /**
     * Extra value from the latest bind; bind and bindSelectable always pass an empty string.
     */
    public String extra;

    public ChatViewHolder(@NonNull View itemView) {
        super(itemView);
        // Views are bound in the constructor, so every field is set before the first bindMessage.
        ButterKnife.bind(this, itemView);
    }

    public void bind(T data) {
        // A null selection set means the check mark is left untouched by this path.
        bindSelectable(data, null, null, false);
    }

    public void bindSelectable(T data, MessageClickListener callback, Set<Message> selectedSet, boolean selectable) {
        // The selectable flag is passed through as editable, with an empty extra.
        bindMessage(data, callback, selectedSet, selectable, "");
    }

    public void bindMessage(T data, MessageClickListener callback, Set<Message> selectedSet, boolean editable, String extra) {
        // With null data the row keeps whatever it was last bound to.
        if (data == null) {
            return;
        }
        this.callback = callback;
        this.extra = extra;
        // Only the time's visibility depends on the message; its text is formatted from the
        // message's timestamp on every bind.
        time.setVisibility(data.needDisplayTime() ? View.VISIBLE : View.GONE);
        time.setText(ChatTimeFormatUtils.formatChatTime(data.getTimMessage().timestamp()));
        String faceUrl = "";
        if (data.isSelf()) {
            leftMessageContainer.setVisibility(View.GONE);
            rightMessageContainer.setVisibility(View.VISIBLE);

            // Own name is the session profile's nickname, or the user id when no profile is
            // loaded; if that is still empty, the message's sender is used. The face URL comes
            // only from the profile.
            String name = UserSession.getInstance().getProfile() == null ? UserSession.getInstance().getUserId() : UserSession.getInstance().getProfile().getNickName();
            if (UserSession.getInstance().getProfile() != null) {
                faceUrl = UserSession.getInstance().getProfile().getFaceUrl();
            }
            if (StringUtils.isEmpty(name)) {
                name = data.getSender();
            }

            // The image avatar is made INVISIBLE so it keeps its place in the layout while the
            // text avatar shows, whereas the text avatar is GONE when the image is shown.
            if (StringUtils.isEmpty(faceUrl)) {
                rightTextAvatar.setVisibility(View.VISIBLE);
                rightImageAvatar.setVisibility(View.INVISIBLE);
                rightTextAvatar.setAvatarName(name);
                rightTextAvatar.setOnClickListener(v -> {
                    showUserInfo(data);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                rightTextAvatar.setVisibility(View.GONE);
                rightImageAvatar.setVisibility(View.VISIBLE);
                loadAvatar(rightImageAvatar, faceUrl);
                rightImageAvatar.setOnClickListener(v -> {
                    showUserInfo(data);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            // The name label above own messages is always hidden.
            rightName.setVisibility(View.GONE);
            // Rows are reused for other messages, so the previous content views are removed before
            // the subclass adds new ones.
            rightContentContainer.removeAllViews();
            bindContent(rightContentContainer, data);
        } else {
            leftMessageContainer.setVisibility(View.VISIBLE);
            rightMessageContainer.setVisibility(View.GONE);

            // The profile lookup can return null; then the name falls back to the message's sender
            // name and the face URL stays empty, which selects the text avatar.
            TIMUserProfile timUserProfile = TIMFriendshipManager.getInstance().queryUserProfile(data.getSender());
            String name = "";
            if (timUserProfile != null) {
                name = timUserProfile.getNickName();
                faceUrl = timUserProfile.getFaceUrl();
            }
            if (StringUtils.isEmpty(name)) {
                name = data.getSenderName();
            }

            if (StringUtils.isEmpty(faceUrl)) {
                leftTextAvatar.setVisibility(View.VISIBLE);
                leftImageAvatar.setVisibility(View.INVISIBLE);
                leftTextAvatar.setAvatarName(name);
                leftTextAvatar.setOnClickListener(v -> {
                    showUserInfo(data);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                leftTextAvatar.setVisibility(View.GONE);
                leftImageAvatar.setVisibility(View.VISIBLE);
                loadAvatar(leftImageAvatar, faceUrl);
                leftImageAvatar.setOnClickListener(v -> {
                    showUserInfo(data);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            // The sender's name is shown only in group conversations.
            if (data.getTimMessage().getConversation().getType() == TIMConversationType.Group) {
                leftName.setVisibility(View.VISIBLE);
                leftName.setText(name);
            } else {
                leftName.setVisibility(View.GONE);
            }
            leftContentContainer.removeAllViews();
            bindContent(leftContentContainer, data);
        }

        // Selection is skipped entirely when the layout has no check view or the caller passed no
        // selection set.
        if (checkView != null && selectedSet != null) {
            // The check mark is visible only in edit mode for messages that can be forwarded. Its
            // state is restored from the set on each bind because the reused row may have shown
            // another message before.
            checkView.setVisibility(editable && data.isSupportForward()  ? View.VISIBLE : View.GONE);
            checkView.setSelected(selectedSet.contains(data));
            checkView.setOnClickListener(v -> {
                // The state is toggled first and then mirrored into the set, which the caller owns
                // and so sees changes to at once.
                checkView.setSelected(!checkView.isSelected());
                if (checkView.isSelected()) {
                    selectedSet.add(data);
                } else {
                    selectedSet.remove(data);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Receives the side's content container, already emptied, and must add the message body views
     * to it.
     */
    public abstract void bindContent(ViewGroup container, T data);

    /**
     * Crops the avatar to a circle and shows the default avatar drawable while the load is
     * pending.
     */
    public final void loadAvatar(ImageView imageView, String avatarUrl) {
        Glide.with(imageView.getContext())
                .load(avatarUrl)
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default))
                .into(imageView);
    }

    public final void showUserInfo(Message data) {
        // One-to-one conversations are told apart here because both branches below treat them
        // differently.
        boolean isC2C = data.getTimMessage().getConversation().getType() == TIMConversationType.C2C;
        if (IMLogic.getInstance().isTestEnvironment()) {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.setPath("/cordova");
            // chat entry is offered only outside a one-to-one conversation
            String url = String.format("#/studentinfodetail?userId=%s&enabledChat=%s", data.getSender(), isC2C ? 0 : 1);
            // For sender u1 in a group this gives "#/studentinfodetail?userId=u1&enabledChat=1";
            // in a one-to-one chat the last value is 0.
            builder.addParam("urlParam", url);
            RouteRequest routeRequest = builder.build();
            Router.getInstance().open(itemView.getContext(), routeRequest);
        } else {
            boolean groupChat = data.getTimMessage().getConversation().getType() == TIMConversationType.Group;
            // The dialog needs the host FbActivity's dialog manager; under any other context the
            // tap does nothing.
            if (itemView.getContext() instanceof FbActivity) {
                String groupId = "";
                // A group id is passed only for group conversations; otherwise it stays empty.
                if (groupChat) {
                    groupId = data.getTimMessage().getConversation().getPeer();
                }
                UserInfoDialog dialog = new UserInfoDialog(itemView.getContext(), ((FbActivity) itemView.getContext()).getDialogManager(),
                        data.getSender(), groupId, isC2C);
                // A host implementing ForwardChecker decides whether the dialog's moment entry
                // shows; other hosts leave the dialog's own setting.
                if (itemView.getContext() instanceof ForwardChecker) {
                    dialog.setMomentEntryVisible(((ForwardChecker) itemView.getContext()).isForwardable());
                }
                dialog.show();
            }
        }
    }

    /**
     * Implemented by a host activity to tell the user info dialog whether its moment entry should
     * be visible.
     */
    public interface ForwardChecker {
        boolean isForwardable();
    }

}
