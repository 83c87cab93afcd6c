/*
 * Inflates one chat row and fills it from a Conversation: name and its colour, message summary,
 * relative time, image or lettered avatar, unread badge, selection check, and the swipe buttons.
 * Each click goes to a ConversationListener method chosen by the row's role, not by the method
 * name: the check box calls onConversationsLoaded, a tap calls onConversationRemoved, the
 * long-press delete calls onConversationUpdated and the mark button calls onConversationMuted. The
 * group button calls onConversationAdded or onGroupConversationChanged, depending on whether a
 * RelationGroup is passed. bind runs again on recycled holders, so most views are set on both
 * branches and do not keep an earlier item's state.
 */
package com.vallenix.android.im.relation.common;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.vallenix.android.im.R;
import com.vallenix.android.im.data.conversation.Conversation;
import com.vallenix.android.im.relation.group.RelationGroup;
import com.vallenix.android.im.timchat.logic.IMLogic;
import com.vallenix.android.im.timchat.ui.customview.RoundTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.ConversationListener;
import unnamed.FriendUtils;
import com.bumptech.glide.Glide;
import unnamed.ConversationUtils;
import unnamed.StringUtils;

public class ConversationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.check)
    public ImageView checkView;
    @BindView(R.id.avatar)
    public ImageView avatarView;
    @BindView(R.id.text_avatar)
    public RoundTextView textAvatarView;
    @BindView(R.id.master_teacher_img)
    public ImageView masterImg;
    @BindView(R.id.name)
    public TextView nameView;
    @BindView(R.id.message)
    public TextView messageView;
    @BindView(R.id.time)
    public TextView timeView;
    @BindView(R.id.unread_count)
    public TextView unreadCountView;
    @BindView(R.id.mark_user)
    public TextView markUser;
    @BindView(R.id.edit_group)
    public TextView editGroup;
    @BindView(R.id.swipe_container)
    public SwipeLayout swipeContainer;

    public ConversationViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.im_relation_conversation_item, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(RelationGroup relationGroup,
                     Conversation item,
                     final ConversationListener listener,
                     Set<Conversation> selectConversations,
                     boolean multiSelect) {
        // With a null item nothing is rebound, so the row keeps whatever it showed before.
        if (item == null) {
            return;
        }
        nameView.setText(item.getName());
        // The nick colour is parsed as a colour string, e.g. "#FF0000" gives red. A blank or
        // unparsable value falls back to the default dark grey instead of throwing.
        if (!StringUtils.isBlank(item.getNickColor())) {
            try {
                nameView.setTextColor(Color.parseColor(item.getNickColor()));
            } catch (IllegalArgumentException e) {
                nameView.setTextColor(0xFF333333);
            }
        } else {
            nameView.setTextColor(0xFF333333);
        }
        messageView.setText(ConversationUtils.buildSummary(item));
        timeView.setText(ConversationUtils.formatRelativeTime(item.getLastMessageTime()));
        masterImg.setVisibility(FriendUtils.isMasterTeacher(item.getTeacherType()) ? View.VISIBLE : View.GONE);
        // With a URL, Glide loads a circle-cropped image and shows the default avatar while
        // loading. Without one, the image view becomes INVISIBLE, so it keeps its space, and the
        // text avatar is built from the name.
        if (!StringUtils.isEmpty(item.getAvatarUrl())) {
            avatarView.setVisibility(View.VISIBLE);
            textAvatarView.setVisibility(View.GONE);
            Glide.with(avatarView.getContext())
                    .load(item.getAvatarUrl())
                    .circleCrop()
                    .placeholder(R.drawable.user_avatar_default)
                    .into(avatarView);
        } else {
            avatarView.setVisibility(View.INVISIBLE);
            textAvatarView.setVisibility(View.VISIBLE);
            textAvatarView.setAvatarName(item.getName());
        }
        final int unReadCount = item.getUnreadCount();
        // Counts 1–9 use the dot background, and 10 or more use the wider rectangle. Above 99 the
        // text is capped: 7 gives a dot with "7", 42 a rectangle with "42", and 150 a rectangle
        // with "99+".
        if (unReadCount > 0) {
            int resId;
            if (unReadCount >= 10) {
                resId = R.drawable.im_notification_rectangle;
            } else {
                resId = R.drawable.im_notification_dot;
            }
            unreadCountView.setBackground(itemView.getContext().getResources().getDrawable(resId));
            String showMsg;
            if (unReadCount > 99) {
                showMsg = "99+";
            } else {
                showMsg = String.valueOf(unReadCount);
            }
            unreadCountView.setText(showMsg);
            unreadCountView.setVisibility(View.VISIBLE);
        } else {
            unreadCountView.setVisibility(View.GONE);
        }

        // Selection UI is handled only when both the check view and the selected set are present.
        // The check shows only in multi-select mode.
        if (checkView != null && selectConversations != null) {
            checkView.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
            boolean selected = false;
            // Membership is decided by Conversation.equals against each selected entry, not by
            // object identity.
            for (Conversation conversation : selectConversations) {
                if (conversation.equals(item)) {
                    selected = true;
                    break;
                }
            }
            checkView.setSelected(selected);
            // The check flips locally first, so the listener receives the new state along with a
            // one-item list holding this conversation.
            checkView.setOnClickListener(v -> {
                checkView.setSelected(!checkView.isSelected());
                if (listener != null) {
                    List<Conversation> list = new ArrayList<>();
                    list.add(item);
                    listener.onConversationsLoaded(list, checkView.isSelected());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // A tap on the row's surface goes to onConversationRemoved. The fragment uses that
        // callback to open the chat or offer forwarding.
        swipeContainer.getSurfaceView().setOnClickListener(v -> {
            if (listener != null) {
                listener.onConversationRemoved(item);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The long-press delete entry exists only outside a group and when a listener is given.
        // Choosing it calls onConversationUpdated, which the fragment uses to delete the chat.
        if (relationGroup == null && listener != null) {
            swipeContainer.getSurfaceView().setOnCreateContextMenuListener((menu, v, menuInfo) -> {
                menu.add(0, 0, 0, "删除").setOnMenuItemClickListener(item1 -> {
                    listener.onConversationUpdated(item);
                    return true;
                });
            });
        }
        // Tapping the row while the swipe menu is open closes the menu.
        swipeContainer.setClickToClose(true);
        // Swiping open the buttons works only in the test environment, outside multi-select, and
        // for one-to-one chats.
        swipeContainer.setRightSwipeEnabled(IMLogic.getInstance().isTestEnvironment()
                && !multiSelect && item.isC2C());
        // The swipe menu is closed before the mark request is handed to the listener.
        markUser.setOnClickListener(v -> {
            swipeContainer.close(true);
            if (listener != null) {
                listener.onConversationMuted(item);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // In the full list the button reads "分组" on orange and starts grouping. Inside a group it
        // reads "移除" on red and reports the group together with the item.
        if (relationGroup == null) {
            editGroup.setText("分组");
            editGroup.setBackgroundColor(0xFFFD921D);
            editGroup.setOnClickListener(v -> {
                swipeContainer.close(true);
                if (listener != null) {
                    listener.onConversationAdded(item);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            editGroup.setText("移除");
            editGroup.setBackgroundColor(0xFFFB322F);
            editGroup.setOnClickListener(v -> {
                swipeContainer.close(true);
                if (listener != null) {
                    listener.onGroupConversationChanged(relationGroup, item);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
