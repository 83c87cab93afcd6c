/*
 * Sends room chat text, but only when the engine it was built with is a Live engine.
 */
package com.vallenix.android.module.zixi.gridroom.chat;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.refact.webrtc.common.MessagePresenter;

import unnamed.ChatMessageHelper;

public class RoomMessagePresenter extends MessagePresenter {
    public Live live = null;

    public RoomMessagePresenter(FbActivity activity, BaseEngine engine) {
        super(activity, engine);
        // For any other engine type live stays null and sendMessage silently does nothing.
        if (engine instanceof Live) {
            live = (Live) engine;
        }
    }

    public void sendMessage(String text) {
        if (live != null) {
            // The plain text is wrapped into the JSON message format before it goes to the engine.
            live.sendChatMessage(ChatMessageHelper.toJsonMessage(text));
        }
    }
}
