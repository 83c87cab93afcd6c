/*
 * Shows a live chat as a scrolling list of messages, with an optional input button. After
 * initLayout inflates the layout and binds recyclerView and inputView, setupView configures the
 * list, attaches a MessageAdapter and registers an engine callback that appends each received
 * message. The scroll and touch listeners share the autoScroll and touching flags, which decide
 * whether a new message moves the list to its end. Each row renders its message as a colored
 * "name: text" string built by buildContentText.
 */
package com.vallenix.android.module.interview_jams.leader_less.view.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.DimenUtils;
import unnamed.ListUtils;
import unnamed.ResourceUtils;

public class ChatView extends FbLinearLayout {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.input)
    public View inputView;
    public MessageAdapter adapter;
    /**
     * Starts true so the list follows the first messages; the scroll listener recomputes it each
     * time scrolling stops.
     */
    public boolean autoScroll = true;
    /**
     * True from a finger going down on the list until it lifts; while set, new messages leave the
     * scroll position alone.
     */
    public boolean touching;

    public interface OnInputClickListener {
        void onInputClick();
    }

    public ChatView(Context context) {
        super(context);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Static accessor for the adapter field, which stays null until setupView runs.
     */
    public static MessageAdapter getAdapter(ChatView view) {
        return view.adapter;
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.leader_less_chat_view, this);
        // Binding has to follow the inflate, because the views it looks up only exist once the
        // layout is attached to this view.
        ButterKnife.bind(this);
    }

    /**
     * Needs the views bound in initLayout. Each call adds another item decoration, scroll
     * listener, touch listener and engine callback, and replaces the adapter.
     */
    public void setupView(BaseEngine engine, OnInputClickListener inputListener) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 6dp below every row so consecutive messages are spaced apart.
                outRect.bottom += DimenUtils.dp(6);
            }
        });
        // Keep following new messages only while the list rests at its bottom.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(1) is true when content remains below, so stopping above
                    // the bottom turns following off, and stopping at the end turns it back on.
                    if (recyclerView.canScrollVertically(1)) {
                        autoScroll = false;
                    } else {
                        autoScroll = true;
                    }
                }
            }
        });
        recyclerView.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touching = true;
                    break;
                case MotionEvent.ACTION_UP:
                    touching = false;
                    break;
            }
            // Returning false leaves the event to the RecyclerView, so tracking the flag does not
            // block scrolling.
            return false;
        });
        adapter = new MessageAdapter();
        recyclerView.setAdapter(adapter);
        engine.addEngineCallback(new EngineCallback() {
            @Override
            public void onChatMessagedReceived(Message message) {
                adapter.addMessage(message);
                if (autoScroll && !touching) {
                    // addMessage has just run, so the count is at least 1 and the target is the
                    // new last row, e.g. 5 messages scroll to index 4.
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                }
            }
        });
        inputView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (inputListener != null) {
                    inputListener.onInputClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Without a listener the input button is removed from the layout, since a click would only
        // be tracked.
        inputView.setVisibility(inputListener == null ? GONE : VISIBLE);
    }

    public static class MessageAdapter extends RecyclerView.Adapter<MessageItemViewHolder> {

        public List<Message> messages = new ArrayList<>();

        @Override
        public int getItemCount() {
            // Reports 0 whenever ListUtils judges the list empty, otherwise its size.
            return ListUtils.isEmpty(messages) ? 0 : messages.size();
        }

        @Override
        public void onBindViewHolder(@NonNull MessageItemViewHolder holder, int position) {
            holder.bindMessage(messages.get(position));
        }

        @NonNull
        @Override
        public MessageItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageItemViewHolder(parent);
        }

        public void addMessage(Message message) {
            messages.add(message);
            // Rebinds every visible row instead of only the appended one.
            notifyDataSetChanged();
        }

    }

    public static class MessageItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.content)
        public TextView contentView;

        public MessageItemViewHolder(@NonNull ViewGroup parent) {
            // Inflated with attachToRoot false because the RecyclerView adds the row itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.leader_less_chat_item_view, parent, false));
            ButterKnife.bind(this, this.itemView);
        }

        public void bindMessage(Message message) {
            contentView.setText(buildContentText(contentView, message));
        }

        /**
         * The nick and its ": " get one color and the message text gets white_default.
         */
        public static SpannableStringBuilder buildContentText(@NonNull TextView textView, @NonNull Message message) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String nick;
            // An empty user name falls back to the user id as text, e.g. id 42 shows as "42".
            if (CollectionUtils2.isEmpty(message.getUserName())) {
                nick = message.getUserId() + "";
            } else {
                nick = message.getUserName();
            }
            String content = message.getContent();
            // Messages whose user type is not 1 have their text cut to 50 characters plus an
            // ellipsis, e.g. 60 characters become the first 50 and "…"; user type 1 keeps the full
            // text and uses a different name color.
            if (message.getUserType() != 1) {
                if (content.length() > 50) {
                    content = content.substring(0, 50) + "…";
                }
                String key = content;
                // After the cut above, a long content is 51 characters, so this step yields the
                // same first 50 characters and ellipsis.
                if (key.length() > 50) {
                    key = key.substring(0, 50) + "…";
                }

                // The format adds two characters, so the name span ends at nick.length() + 2 and
                // covers the colon and space.
                builder.append(String.format("%s: ", nick))
                        .setSpan(new ForegroundColorSpan(Color.parseColor("#578FFF")), 0, nick.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The text span starts where the prefix ends and runs to the builder's length,
                // e.g. nick "abc" gives a name span 0 to 5 and text from 5.
                builder.append(key)
                        .setSpan(new ForegroundColorSpan(ResourceUtils.getColor(com.vallenix.android.module.video.R.color.white_default)), nick.length() + 2, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.append(String.format("%s: ", nick))
                        .setSpan(new ForegroundColorSpan(Color.parseColor("#FF9812")), 0, nick.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(content)
                        .setSpan(new ForegroundColorSpan(ResourceUtils.getColor(com.vallenix.android.module.video.R.color.white_default)), nick.length() + 2, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            return builder;
        }

    }

}
