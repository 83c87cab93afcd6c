/*
 * Builds the chat overlay into a given container on show and removes it on close, with showing
 * guarding both against repeats. While it is open, a MessageListener registered with the presenter
 * feeds the messages list. The presenter replaces the list through onMessagesUpdated and then
 * calls onMessagesChanged, which redraws and scrolls. Sending goes through a MessageInputView that
 * opens when the hint row is tapped. New messages reach the overridable onMessageReceived hook.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.refact.webrtc.common.MessagePresenter;
import com.vallenix.android.module.video.refact.webrtc.live.MessageInputView;
import com.vallenix.android.module.zixi.gridroom.chat.RoomMessagePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's chat shown over the room: the message list in the given container and an input box.
 * Tapping a message's sender reports it to the listener; tapping outside the list closes the panel.
 */
public class ChatPanel implements UnreadHelper {

    /**
     * Called back on close and when a message row is tapped; it may be null.
     */
    public interface Listener {
        void onChatClosed();

        void onUserClick(Message message);
    }

    public final MessagePresenter presenter;
    public final ViewGroup container;
    public final Listener listener;
    /**
     * The adapter's backing list. It is changed only in onMessagesUpdated and is shown only after
     * onMessagesChanged notifies the adapter.
     */
    public final List<Message> messages = new ArrayList<>();
    public RecyclerView messageList;
    public MessageInputView inputView;
    public boolean showing;
    /**
     * Kept so close can unregister the same instance from the presenter.
     */
    public MessageListener messageListener;

    public ChatPanel(MessagePresenter presenter, ViewGroup container, Listener listener) {
        this.presenter = presenter;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void show(FbActivity activity, Fragment owner) {
        // A second show while the panel is open is ignored, so views and listeners are not
        // duplicated.
        if (showing) {
            return;
        }
        showing = true;
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);
        // Taps on the container outside the panel close it.
        container.setOnClickListener(v -> close());

        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // A clickable panel consumes its own taps, so they do not reach the container's close
        // listener.
        panel.setClickable(true);
        messageList = new RecyclerView(activity);
        messageList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        MessageAdapter adapter = new MessageAdapter();
        messageList.setAdapter(adapter);
        panel.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView tip = new TextView(activity);
        tip.setText("说点什么…");
        tip.setPadding(DimenUtils.dp(16), DimenUtils.dp(12), DimenUtils.dp(16), DimenUtils.dp(12));
        panel.addView(tip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The panel takes two thirds of the container's height once measured, e.g. 1200 px gives
        // 800. Before the first layout the height is 0, so the panel fills the container.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, container.getHeight() > 0 ? container.getHeight() * 2 / 3 : ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = android.view.Gravity.BOTTOM;
        container.addView(panel, lp);

        inputView = new MessageInputView(owner, activity.getWindow(), container, 50);
        // The input starts hidden and opens only from the hint row.
        inputView.hide();
        inputView.setSendCallback(text -> {
            // Only a RoomMessagePresenter can send. With any other presenter, a send does nothing.
            if (presenter instanceof RoomMessagePresenter) {
                ((RoomMessagePresenter) presenter).sendMessage(text);
            }
        });
        tip.setOnClickListener(v -> inputView.show());

        messageListener = new MessageListener() {
            @Override
            public View getView() {
                return messageList;
            }

            @Override
            public void onMutedChanged(boolean muted) {
                // While muted, the hint row cannot open the input and shows a muted label.
                tip.setEnabled(!muted);
                tip.setText(muted ? "已禁言" : "说点什么…");
            }

            @Override
            public void onMessagesUpdated(List<Message> list) {
                // Replaces the list without notifying the adapter; the presenter must follow with
                // onMessagesChanged before the change shows. A null list leaves it empty.
                messages.clear();
                if (list != null) {
                    messages.addAll(list);
                }
            }

            @Override
            public void onMessageReceived(Message message) {
                ChatPanel.this.onMessageReceived(message);
            }

            @Override
            public void onMessagesChanged() {
                // A full refresh, then a jump to the newest message at the bottom.
                adapter.notifyDataSetChanged();
                if (adapter.getItemCount() > 0) {
                    messageList.scrollToPosition(adapter.getItemCount() - 1);
                }
            }
        };
        // Registered only on show and removed on close, so messages are not pushed while the panel
        // is closed.
        presenter.addListener(messageListener);
    }

    /** A new chat message arrived while the panel is open. */
    public void onMessageReceived(Message message) {
    }

    /**
     * Does nothing if the panel is not showing. It unregisters from the presenter, hides the
     * input, empties and hides the container, then tells the listener.
     */
    public void close() {
        if (!showing) {
            return;
        }
        showing = false;
        // The presenter outlives the panel; a panel opened later registers its own listener.
        presenter.listeners.remove(messageListener);
        if (inputView != null) {
            inputView.hide();
        }
        container.removeAllViews();
        container.setVisibility(View.GONE);
        if (listener != null) {
            listener.onChatClosed();
        }
    }

    /**
     * Inner class so it reads the panel's messages list and listener directly.
     */
    public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return messages.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setPadding(DimenUtils.dp(16), DimenUtils.dp(6), DimenUtils.dp(16), DimenUtils.dp(6));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Message message = messages.get(position);
            ((TextView) holder.itemView).setText(message.getUserName() + "：" + message.getContent());
            // The whole row is the click target, and the listener gets the entire message rather
            // than just the user.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onUserClick(message);
                }
            });
        }
    }
}
