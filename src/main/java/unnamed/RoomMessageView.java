/*
 * Builds the chat panel of a live room inside the given root: a vertical message list, a tip label
 * that opens a text input, and a MessagePresenter bound to the room's Live. Typed text goes out
 * through Live as a JSON chat message. The presenter's listener swaps new message lists into the
 * adapter, refreshes the list and scrolls to the end, and enables or disables the tip as muting
 * changes. The constructor keeps no fields, so the views and presenter stay reachable only through
 * the listeners it registers.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.refact.webrtc.common.MessagePresenter;
import com.vallenix.android.module.video.refact.webrtc.live.MessageInputView;
import com.vallenix.android.zixi.bszx.R;
import com.vallenix.android.zixi.bszx.room.RoomPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class RoomMessageView {
    public RoomMessageView(LifecycleOwner lifecycleHost, Activity activity, RoomPresenter presenter, ViewGroup root, ViewGroup rootView) {
        RecyclerView messageList;
        TextView tipView;
        ViewUtils.inflateView(root, R.layout.bszx_room_message_view, true);
        messageList = root.findViewById(R.id.room_message_list);
        tipView = root.findViewById(R.id.room_message_input_tip);
        // A disabled view takes no clicks, so the input cannot be opened until
        // onMutedChanged(false) enables the tip.
        tipView.setEnabled(false);
        final Live live = presenter.getLive();


        messageList.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.VERTICAL, false));
        messageList.addItemDecoration(new RecyclerView.ItemDecoration() {

            // Gap of 6dp, converted to pixels once when the decoration is created.
            public int spacing = DimenUtils.dp(6);

            @Override
            public void getItemOffsets(@androidx.annotation.NonNull Rect outRect,
                                       @androidx.annotation.NonNull View view,
                                       @androidx.annotation.NonNull RecyclerView parent,
                                       @androidx.annotation.NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                // Every item except the first gets the gap above it, so three messages get top
                // offsets of 0, 6dp and 6dp.
                if (pos != 0) {
                    outRect.top += spacing;
                }
            }
        });
        // Starts empty; onMessagesUpdated later swaps in the presenter's list.
        MessageAdapter adapter = new MessageAdapter(new ArrayList<>());
        messageList.setAdapter(adapter);

        MessageInputView messageInputView = new MessageInputView(lifecycleHost, activity.getWindow(), rootView, 50);
        // Created hidden; only a tap on the tip shows it.
        messageInputView.hide();
        messageInputView.setSendCallback(messageText -> {
            // Sent text is wrapped as a JSON chat message before it goes to Live.
            live.sendChatMessage(ChatMessageHelper.toJsonMessage(messageText));
        });

        tipView.setOnClickListener(v -> {
            messageInputView.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        MessagePresenter messagePresenter = new MessagePresenter(lifecycleHost, live);
        messagePresenter.registerListener(new MessageListener() {
            @Override
            public View getView() {
                // Returns no view of its own.
                return null;
            }

            @Override
            public void onStart() {
                // Start, stop, sent and received events go to MessageListenerDefaults unchanged.
                MessageListenerDefaults.onStart(this);
            }

            @Override
            public void onStop() {
                MessageListenerDefaults.onStop(this);
            }

            @Override
            public void onMutedChanged(boolean muted) {
                // Muting disables the tip and shows a muted label; unmuting enables it and
                // restores the prompt.
                tipView.setEnabled(!muted);
                tipView.setText(muted ? "已禁言" : "说点什么…");
            }

            @Override
            public void onMessagesChanged() {
                // Refreshes the whole list and then jumps to the last message; the count check
                // avoids scrolling to position -1 when the list is empty.
                adapter.notifyDataSetChanged();
                if (adapter.getItemCount() > 0) {
                    messageList.scrollToPosition(adapter.getItemCount() - 1);
                }
            }

            @Override
            public void onMessageSent(Message message) {
                MessageListenerDefaults.onMessageSent(this, message);
            }

            @Override
            public void onMessagesUpdated(List<Message> messages) {
                // Only replaces the list; the screen updates when onMessagesChanged calls
                // notifyDataSetChanged.
                adapter.updateMessages(messages);
            }

            @Override
            public void onMessageReceived(Message message) {
                MessageListenerDefaults.onMessageReceived(this, message);
            }
        });
    }

    public static class MessageAdapter extends RecyclerView.Adapter {
        public List<Message> messages;

        public MessageAdapter(List<Message> messages) {
            this.messages = messages;
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        /**
         * Keeps the caller's list itself without copying it, so later changes to that list appear
         * on the next refresh.
         */
        public void updateMessages(List<Message> messages) {
            this.messages = messages;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((MessageViewHolder) holder).bind(messages.get(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageViewHolder(parent);
        }
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {

        public MessageViewHolder(@NonNull ViewGroup root) {
            // The item layout's root must be a TextView, since bind casts itemView to one.
            super(ViewUtils.inflateView(root.getContext(), R.layout.bszx_room_message_item_view, null, false));
        }

        public void bind(Message message) {
            TextView messageView = (TextView) itemView;
            SpanUtils text = SpanUtils.with(messageView);
            // Appends the name and a full-width colon; the colour set on the next line applies to
            // this name span only, not to the content.
            text.append(message.getUserName() + "：");
            // User type 2 gets one colour and every other type gets another.
            text.setForegroundColor(message.getUserType() == 2 ? -9067521 : -206592);
            text.append(message.getContent());

            messageView.setText(text.create());
        }
    }
}
