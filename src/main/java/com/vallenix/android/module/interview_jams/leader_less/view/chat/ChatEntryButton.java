/*
 * Shows a chat label with a badge counting the messages that arrive while the chat is closed.
 * bindEngine registers chatCallback on one engine at a time, each non-null message raises
 * unreadCount while counting is enabled, and renderUnread redraws the badge from it. disableChat
 * hides the button and stops counting; onChatClosed and reset both clear the count and show the
 * button again.
 */
package com.vallenix.android.module.interview_jams.leader_less.view.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.EngineCallback;

/**
 * The entry to the room chat, with a count of the messages that arrived while the chat was closed.
 */
public class ChatEntryButton extends FrameLayout {
    public TextView labelView;
    public TextView unreadView;
    public int unreadCount;
    /**
     * Read by chatCallback, so hiding the button with disableChat also stops counting.
     */
    public boolean chatEnabled = true;
    public BaseEngine engine;

    /**
     * A single final instance, so bindEngine removes exactly the callback it added earlier.
     */
    public final EngineCallback chatCallback = new EngineCallback() {
        @Override
        public void onChatMessagedReceived(Message message) {
            if (chatEnabled && message != null) {
                // The counter itself has no upper bound; only the text shown is capped.
                unreadCount++;
                renderUnread();
            }
        }
    };

    public ChatEntryButton(Context context) {
        this(context, null);
    }

    public ChatEntryButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatEntryButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        labelView = new TextView(context);
        labelView.setText("聊天");
        labelView.setGravity(Gravity.CENTER);
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        unreadView = new TextView(context);
        unreadView.setTextSize(10);
        addView(unreadView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // Runs once at construction, so the badge starts hidden with a count of 0.
        renderUnread();
    }

    public void bindEngine(BaseEngine engine) {
        // Detaches from the previous engine first, so switching engines never counts messages from
        // both; passing null only detaches.
        if (this.engine != null) {
            this.engine.removeEngineCallback(chatCallback);
        }
        this.engine = engine;
        if (engine != null) {
            engine.addEngineCallback(chatCallback);
        }
    }

    /** The chat is open: messages are read there and not counted. */
    public void disableChat() {
        chatEnabled = false;
        setVisibility(GONE);
    }

    public void enableChat() {
        chatEnabled = true;
        setVisibility(VISIBLE);
    }

    public void onChatClosed() {
        resetUnreadCount();
        enableChat();
    }

    public void resetUnreadCount() {
        unreadCount = 0;
        renderUnread();
    }

    public void reset() {
        resetUnreadCount();
        enableChat();
    }

    public void renderUnread() {
        unreadView.setVisibility(unreadCount > 0 ? VISIBLE : GONE);
        // Counts above 99 show as 99+, so 150 reads 99+; at 0 the text is still set but the badge
        // is hidden.
        unreadView.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
    }
}
