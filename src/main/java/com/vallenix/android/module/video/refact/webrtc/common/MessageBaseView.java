/*
 * Builds the chat message panel of a video screen. The constructor inflates a layout, binds its
 * views through Butter Knife, and connects a RecyclerView to the nested MessageAdapter, which
 * creates one MessageViewHolder per row. Callers pass a list to setMessages and then call
 * refreshMessages. refreshMessages redraws the rows, toggles the empty view, and then either jumps
 * to the last row or shows the new-message tip, depending on the autoScroll flag that the scroll
 * listener maintains. Double-clicking a row opens a bottom menu to copy the text or open a
 * complaint route.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.ui.RoundCornerButton;

import java.util.List;

import unnamed.ActivityUtils;
import unnamed.BottomMenuDialog;
import unnamed.ChatMessageHelper;
import unnamed.CollectionUtils2;
import unnamed.EpisodeHelper;
import unnamed.MessageCallbackHelper;
import unnamed.MessageListener;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils2;
import unnamed.ViewInflater;
import unnamed.ViewStateHelper;

public abstract class MessageBaseView implements MessageListener {

    @BindView(R.id.video_chat_msg_input_btn)
    public RoundCornerButton msgInputBtn;
    @BindView(R.id.video_chat_msg_recycler_view)
    public RecyclerView msgRecyclerView;
    @BindView(R.id.chat_msg_empty)
    public View emptyView;
    @BindView(R.id.video_chat_msg_new_tip)
    public View newMsgTipView;

    @BindView(R.id.video_port_chat_msg_top_bg)
    public View portTopMsgContainer;
    @BindView(R.id.video_port_chat_msg_top)
    public TextView portTopMsgView;
    @BindView(R.id.at_me_container)
    public View atMeContainer;
    @BindView(R.id.at_me)
    public TextView atMeView;

    public View rootView;

    public Episode episode;

    /**
     * When true, tapping the input button shows a toast instead of calling onInputClick; only
     * setInputEnabled writes it.
     */
    public boolean inputDisabled;

    /**
     * Starts true, is recomputed each time a scroll settles, and is set back to true by tapping
     * the new-message tip.
     */
    public boolean autoScroll = true;

    /**
     * Message the at-me banner scrolls to when tapped; null after clearAtMeMessage.
     */
    public Message atMeMessage;

    public MessageAdapter adapter;

    public MessageBaseView(Context context, Episode episode, boolean showInputBar, ActionListener actionListener) {
        this.episode = episode;
        // Inflated with no parent, so the caller must attach getView() to its own container.
        rootView = LayoutInflater.from(context).inflate(R.layout.video_chat_message_view,
                null);
        ButterKnife.bind(this, rootView);
        // isHistoryAllowed is abstract and runs during construction, before any subclass
        // constructor body, so overrides must not read subclass fields. Its result becomes the
        // adapter's compact mode (12 instead of 15 text size), and the episode's chat setting
        // decides whether user names are shown.
        adapter = new MessageAdapter(episode.getId(), isHistoryAllowed(), EpisodeHelper.isChatEnabled(episode));
        msgRecyclerView.setAdapter(adapter);
        msgRecyclerView.setLayoutManager(new LinearLayoutManager(msgRecyclerView.getContext()));
        msgRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Updated only when scrolling stops: true exactly when the list cannot move
                    // further down. If the user stops partway up, later refreshes keep their
                    // position and show the tip instead.
                    autoScroll = !msgRecyclerView.canScrollVertically(1);
                }
            }
        });

        newMsgTipView.setOnClickListener(v -> {
            autoScroll = true;
            msgRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
            newMsgTipView.setVisibility(View.GONE);
        });
        atMeContainer.setOnClickListener(v -> {
            // Without an at-me message nothing scrolls, but the listener is still told about the
            // tap.
            if (atMeMessage != null) {
                scrollToMessagePosition(atMeMessage);
            }
            if (actionListener != null) {
                actionListener.onAtMeClick();
            }
        });
        msgInputBtn.setOnClickListener(v -> {
            if (inputDisabled) {
                ViewStateHelper.toast("您已被禁言");
            } else if (actionListener != null) {
                actionListener.onInputClick();
            }
        });
        // Hides the input bar background when showInputBar is false; the button's click listener
        // stays attached either way.
        rootView.findViewById(R.id.video_chat_input_bar_bg).setVisibility(showInputBar ? View.VISIBLE : View.GONE);
    }

    /**
     * Finds the row by message id and smooth-scrolls to it; a message absent from the current list
     * gives -1 and does nothing.
     */
    public final void scrollToMessagePosition(Message message) {
        int position = adapter.indexOfMessage(message);
        if (position >= 0) {
            msgRecyclerView.smoothScrollToPosition(position);
        }
    }

    public abstract boolean isHistoryAllowed();

    /**
     * Shows the banner on every call, even when a message was already set; clearAtMeMessage hides
     * it again.
     */
    @Override
    public void setAtMeMessage(Message message) {
        this.atMeMessage = message;
        atMeContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Copies the argument into inputDisabled as given, then restyles the button: true sets bold
     * text and the first color pair, false restores the regular typeface and the second pair.
     */
    @Override
    public void setInputEnabled(boolean enabled) {
        inputDisabled = enabled;
        if (enabled) {
            msgInputBtn.setText("禁止聊天");
            msgInputBtn.setTypeface(Typeface.DEFAULT_BOLD);
            msgInputBtn.withBackgroundColor(0xFFD5D8DB);
            msgInputBtn.setTextColor(0xFFffffff);
        } else {
            msgInputBtn.setText("输入内容 ~");
            msgInputBtn.setTypeface(Typeface.DEFAULT);
            msgInputBtn.withBackgroundColor(0xFFF5F7FA);
            msgInputBtn.setTextColor(0xFFC0C5D3);
        }
    }

    /**
     * Call after setMessages, because the adapter does not notify itself. Every row is rebound;
     * with 0 items the empty view appears.
     */
    @Override
    public void refreshMessages() {
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        if (autoScroll) {
            msgRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
            newMsgTipView.setVisibility(View.GONE);
        } else {
            newMsgTipView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setMessages(List<Message> messages) {
        adapter.setMessages(messages);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void clearAtMeMessage() {
        this.atMeMessage = null;
        atMeContainer.setVisibility(View.GONE);
    }

    /**
     * Hands this view to MessageCallbackHelper.onStop; the method itself does no scrolling.
     */
    @Override
    public void scrollToBottom() {
        MessageCallbackHelper.onStop(this);
    }

    /**
     * Delegates to MessageCallbackHelper.onMessageSent with this view and the message.
     */
    @Override
    public void showMessage(Message message) {
        MessageCallbackHelper.onMessageSent(this, message);
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {

        public MessageViewHolder(ViewGroup parent) {
            super(ViewInflater.inflate(parent, R.layout.video_message_item_view));
        }

        /**
         * A new listener is attached on each bind, so a recycled row starts its click timing from
         * zero.
         */
        public void bind(boolean shrink, boolean showUserName, Message message, long episodeId) {
            TextView textView = (TextView) itemView;
            textView.setTextSize(shrink ? 12 : 15);
            textView.setText(ChatMessageHelper.buildMessageSpan(showUserName, textView, message));
            itemView.setOnClickListener(new View.OnClickListener() {
                private long lastClickTime;
                @Override
                public void onClick(View v) {
                    long current = System.currentTimeMillis();
                    long diff = current - lastClickTime;
                    // Double click opens the menu
                    if (diff < 300) {
                        // Resetting to 0 makes a third quick click start a new pair. For example,
                        // clicks at 1000 and 1200 ms give a diff of 200 and open the menu; a click
                        // at 1400 then gives a diff of 1400 and is only recorded.
                        lastClickTime = 0;
                        openMessageMenu(message, episodeId, itemView);
                    } else {
                        lastClickTime = current;
                    }
                }
            });
        }

        /**
         * Menu indexes follow the order of addItem: 0 copies, 1 opens the complaint route, and any
         * other index is ignored.
         */
        public final void openMessageMenu(Message message, long episodeId, View anchor) {
            BottomMenuDialog dialog = new BottomMenuDialog();
            dialog.addItem("复制");
            dialog.addItem("举报");
            dialog.setCancelText("取消");
            dialog.setOnItemClickListener((index, name) -> {
                switch (index) {
                    case 0:
                        copyMessage(itemView.getContext(), message);
                        break;
                    case 1:
                        // Falls back to the user id when the name is empty; name X with content hi
                        // gives the text "X: hi".
                        String userName = CollectionUtils2.isNotEmpty(message.getUserName()) ? message.getUserName() : ("" + message.getUserId());
                        String comment = String.format("%s: %s", userName, message.getContent());
                        // The id joins the episode, user and message ids with underscores, e.g. 7,
                        // 42 and 9 give "7_42_9".
                        RouteRequest routeRequest = new RouteRequest.RouteRequestBuilder()
                                .path("/ke/complain/comment")
                                .param("comment", comment)
                                .param("type", 2)
                                .param("id", String.format("%s_%s_%s", episodeId, message.getUserId(), message.getId()))
                                .requestCode(602)
                                .build();
                        Router.getInstance().navigate(ActivityUtils.getActivityFromView(itemView), routeRequest);
                        break;
                    default:
                        // Ignore.
                }
            });
            dialog.show(anchor);
        }

        /**
         * A null message becomes an empty string, so nothing is copied and no toast appears;
         * otherwise the text goes to the clipboard with an empty label.
         */
        public final void copyMessage(Context context, Message message) {
            String content = message != null ? message.getContent() : "";
            if (!StringUtils2.isEmpty(content)) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData data = ClipData.newPlainText("", content);
                cm.setPrimaryClip(data);
                Toast.makeText(context, context.getString(R.string.play_message_copy), Toast.LENGTH_SHORT).show();
            }
        }

    }

    public static class MessageAdapter extends RecyclerView.Adapter {

        public boolean compactMode;
        public boolean showUserName;

        /**
         * Held by reference as passed to setMessages; null until then, which getItemCount reports
         * as 0 rows.
         */
        public List<Message> messages;

        public long episodeId;

        public MessageAdapter(long episodeId, boolean compactMode, boolean showUserName) {
            this.episodeId = episodeId;
            this.compactMode = compactMode;
            this.showUserName = showUserName;
        }

        @Override
        public int getItemCount() {
            return messages == null ? 0 : messages.size();
        }

        /**
         * Linear scan comparing ids; returns the first matching index, or -1.
         */
        public int indexOfMessage(Message message) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getId() == message.getId()) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Replaces the list without notifying the RecyclerView; refreshMessages must follow.
         */
        public void setMessages(List<Message> messages) {
            this.messages = messages;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            ((MessageViewHolder) viewHolder).bind(compactMode, showUserName, messages.get(position), episodeId);
        }

        /**
         * There is a single row type, so viewType is not read.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageViewHolder(parent);
        }
    }

    /**
     * Either callback may go unused, since the constructor accepts a null listener and checks for
     * it before each call.
     */
    public interface ActionListener {
        void onInputClick();

        void onAtMeClick();
    }
}
