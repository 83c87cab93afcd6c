/*
 * Presenter for live-class chat that keeps the Live engine and sends typed text as a chat message.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.refact.webrtc.common.MessagePresenter;

import unnamed.ChatMessageHelper;
import androidx.lifecycle.LifecycleOwner;

public class LiveMessagePresenter extends MessagePresenter {

    public Live live;

    public LiveMessagePresenter(LifecycleOwner lifecycleOwner, Live live) {
        super(lifecycleOwner, live);
        this.live = live;
    }

    public void sendMessage(String text) {
        // Text is wrapped as a JSON message before going to the engine.
        live.sendChatMessage(ChatMessageHelper.toJsonMessage(text));
    }
}
