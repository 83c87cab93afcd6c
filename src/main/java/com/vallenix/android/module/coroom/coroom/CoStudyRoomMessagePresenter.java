/*
 * Extends MessagePresenter with sendMessage, which turns plain text into a JSON chat message
 * through ChatMessageHelper and passes it to the same Live engine that the superclass receives.
 */
package com.vallenix.android.module.coroom.coroom;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.refact.webrtc.common.MessagePresenter;

import unnamed.ChatMessageHelper;

/**
 * 自习室消息逻辑处理，如收发消息
 */
public class CoStudyRoomMessagePresenter extends MessagePresenter {

    public final Live live;

    public CoStudyRoomMessagePresenter(FbActivity activity, Live live){
        super(activity, live);
        this.live = live;
    }


    public void sendMessage(String msg){
        live.sendChatMessage(ChatMessageHelper.toJsonMessage(msg));
    }
}
