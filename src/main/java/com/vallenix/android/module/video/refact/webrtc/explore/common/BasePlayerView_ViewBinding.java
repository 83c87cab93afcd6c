/*
 * Fills BasePlayerView's thirteen annotated view fields from the views under source when
 * ButterKnife.bind is called in its constructor. Each lookup throws if the id is missing from the
 * inflated layout, naming the field in the message, and the AsType variant also checks the view's
 * class. Unlike the activity's binding it keeps no reference to the target, so unbind has nothing
 * to clear and leaves every field set.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.refact.webrtc.explore.view.message.ExploreMessageView;
import com.vallenix.android.module.video.view.keynote.VideoKeynoteView;
import com.vallenix.android.module.video.view.player.yuv.YUVVideoView;

import butterknife.internal.Utils;

public class BasePlayerView_ViewBinding implements Unbinder {
    @UiThread
    public BasePlayerView_ViewBinding(BasePlayerView target, View source) {
        // videoBgView and playerOnlineDivider are plain Views, so only their presence is checked.
        target.videoBgView = Utils.findRequiredView(source, R.id.video_bg, "field 'videoBgView'");
        target.yuvVideoView = Utils.findRequiredViewAsType(source, R.id.player_yuv_video, "field 'yuvVideoView'", YUVVideoView.class);
        target.pptContainer = Utils.findRequiredViewAsType(source, R.id.player_ppt_container, "field 'pptContainer'", ViewGroup.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        target.keynoteView = Utils.findRequiredViewAsType(source, R.id.keynote, "field 'keynoteView'", VideoKeynoteView.class);
        target.coverContainer = Utils.findRequiredViewAsType(source, R.id.player_cover_container, "field 'coverContainer'", ViewGroup.class);
        target.messageView = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'messageView'", ExploreMessageView.class);
        target.landTopMessageArea = Utils.findRequiredViewAsType(source, R.id.land_top_message_area, "field 'landTopMessageArea'", ViewGroup.class);
        target.landTopMessageView = Utils.findRequiredViewAsType(source, R.id.land_top_message, "field 'landTopMessageView'", TextView.class);
        target.onlineCountArea = Utils.findRequiredViewAsType(source, R.id.player_online_count_area, "field 'onlineCountArea'", ViewGroup.class);
        target.videoSwitch = Utils.findRequiredViewAsType(source, R.id.video_switch, "field 'videoSwitch'", ImageView.class);
        target.playerOnlineDivider = Utils.findRequiredView(source, R.id.player_online_divider, "field 'playerOnlineDivider'");
        target.onlineUserCountView = Utils.findRequiredViewAsType(source, R.id.player_online_user_count, "field 'onlineUserCountView'", TextView.class);
    }

    /**
     * Empty: after unbinding, the target still references all bound views.
     */
    @Override
    public void unbind() {

    }
}
