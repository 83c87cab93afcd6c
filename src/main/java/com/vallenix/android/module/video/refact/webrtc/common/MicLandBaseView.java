/*
 * Adapts the mic panel to landscape: it hides the teacher area, spaces the queue rows, and fills a
 * separate container with a speaker card. That card shows either an info panel or a small video
 * view. requestSpeakPermission inflates the card on first use, stores the speaker and wires two
 * click handlers, and onClassStarted and onClassEnded flip the active flag that picks the panel.
 * onUserSpeakerChanged sends frames for the stored speaker to videoView, and status text and hints
 * go into views inside the same container.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.view.player.yuv.YUVVideoView;
import com.opensource.svgaplayer.SVGAImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import androidx.core.util.Consumer;
import androidx.lifecycle.LifecycleObserver;
import unnamed.SpeakerStateModel;
import unnamed.StringUtils;
import unnamed.SvgaPlayHelper;
import unnamed.UserManager;
import unnamed.ViewBinderHelper;
import unnamed.DimenUtils;
import unnamed.ViewHelper2;

public abstract class MicLandBaseView extends MicBaseView implements LifecycleObserver {

    /**
     * True after onClassStarted. While it is true, requestSpeakPermission keeps the info panel
     * even when video could be shown.
     */
    public boolean active = false;
    public ViewGroup container;

    public YUVVideoView videoView;
    public Speaker speaker;

    public MicLandBaseView(Context context, MicBasePresenter presenter, ViewGroup container) {
        super(context, presenter);
        this.container = container;
        portTeacherArea.setVisibility(View.GONE);
        // Row spacing is 9dp on each side, 9dp above the first row and 12dp above every other row.
        micQueueRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                outRect.left = DimenUtils.dpToPx(9);
                outRect.right = DimenUtils.dpToPx(9);
                if (pos == 0) {
                    outRect.top = DimenUtils.dpToPx(9);
                } else {
                    outRect.top = DimenUtils.dpToPx(12);
                }
            }
        });
        ViewBinderHelper.register(presenter.activity, this);
    }

    @Override
    public View getVideoView() {
        return rootView;
    }

    @Override
    public void requestSpeakPermission(Speaker speaker, boolean hasVideoPermission, Consumer<Boolean> callback) {
        this.speaker = speaker;
        // A null speaker hides the whole container and leaves speaker null, so
        // onUserSpeakerChanged then drops every frame.
        if(speaker==null){
            container.setVisibility(View.GONE);
            return ;
        }
        container.setVisibility(View.VISIBLE);
        // The card is inflated only into an empty container. videoView is looked up only on that
        // first inflate and reused afterwards.
        if(container.getChildCount() == 0){
            LayoutInflater.from(context).inflate(R.layout.video_land_right_teacher, container);
            videoView = container.findViewById(R.id.small_video);
        }
        ViewHelper2 viewHelper2 = new ViewHelper2(container);
        viewHelper2.setText(R.id.teacher_info_name, speaker.getName());
        SVGAImageView teacherAudio = container.findViewById(R.id.teacher_info_audio_anim);
        // The info panel and the small-video panel each have their own audio indicator, so the
        // same open or closed check runs twice. The animation starts only when it is not already
        // playing.
        if(speaker.isAudioOpen()){
            viewHelper2.setVisible(R.id.teacher_info_audio_anim, true);
            viewHelper2.setVisible(R.id.teacher_info_audio_anim_placeholder, false);
            if(!teacherAudio.isAnimating()){
                SvgaPlayHelper.playSvga(teacherAudio, "video_mic_speaking.svga", 0,  false);
            }
        }else{
            viewHelper2.setVisible(R.id.teacher_info_audio_anim, false);
            viewHelper2.setVisible(R.id.teacher_info_audio_anim_placeholder, true);
            teacherAudio.stopAnimation();
        }
        viewHelper2.setVisible(R.id.teacher_info_video_status, hasVideoPermission);
        // With a callback, this reports true. Without one, it falls back to onClassEnded, which
        // clears active and shows the small video.
        viewHelper2.setOnClickListener(R.id.teacher_info_video_status, v -> {
            if(callback!=null){
                callback.accept(true);
            }else{
                active = false;
                onClassEnded();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });



        videoView.setVideoVisible(speaker.isVideoOpen());
        SVGAImageView teacherSmallAudio = container.findViewById(R.id.small_video_user_info_audio_anim);
        if(speaker.isAudioOpen()){
            viewHelper2.setVisible(R.id.small_video_user_info_audio_anim, true);
            viewHelper2.setVisible(R.id.small_video_user_info_audio_anim_placeholder, false);
            if(!teacherSmallAudio.isAnimating()){
                SvgaPlayHelper.playSvga(teacherSmallAudio, "video_mic_speaking.svga", 0,  false);
            }
        }else{
            viewHelper2.setVisible(R.id.small_video_user_info_audio_anim, false);
            viewHelper2.setVisible(R.id.small_video_user_info_audio_anim_placeholder, true);
            teacherSmallAudio.stopAnimation();
        }
        // Mirror of the handler above: it reports false to the callback, or without one calls
        // onClassStarted, which sets active and shows the info panel.
        viewHelper2.setOnClickListener(R.id.small_video_user_info_video_status, v -> {
            if(callback!=null){
                callback.accept(false);
            }else{
                onClassStarted();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The small video needs all four conditions: video permission, open video, no video filter
        // and active false. For example, permission and open video with active true after
        // onClassStarted still show the info panel.
        boolean showSmallVideo = false;
        if(hasVideoPermission && speaker.isVideoOpen() && !speaker.isVideoFiltered() && !active){
            showSmallVideo = true;
        }
        if(showSmallVideo){
            showSmallVideo();
        }else{
            showTeacherInfo();
        }
    }

    public void showTeacherInfo(){
        ViewHelper2 viewHelper2 = new ViewHelper2(container);
        viewHelper2.setVisible(R.id.teacher_info_area, true);
        viewHelper2.setVisible(R.id.small_video_area, false);
    }

    public void showSmallVideo(){
        ViewHelper2 viewHelper2 = new ViewHelper2(container);
        viewHelper2.setVisible(R.id.teacher_info_area, false);
        viewHelper2.setVisible(R.id.small_video_area, true);
    }

    @Override
    public void onSpeakerAdded(Speaker speaker, int countdown) {
        // Inflates the landscape row into currMicUserArea once, then fills it through
        // updateMicUserView with the speaking-countdown prefix. The video-mic flag comes from the
        // presenter's room info.
        if(currMicUserArea.getChildCount() == 0){
            LayoutInflater.from(context).inflate(R.layout.video_chat_mic_user_land_view, currMicUserArea);
        }
        currMicUserArea.setVisibility(View.VISIBLE);
        boolean me = speaker.getId() == UserManager.getInstance().getUserId();
        String name = me ? "我的发言" : speaker.getName();
        boolean videoMicOpen = presenter.getRoomInfo().isVideoMicOpen();
        updateMicUserView(currMicUserArea, name, speaker.isAudioOpen(), videoMicOpen, speaker.isVideoOpen(), countdown, "发言倒计时：");
    }

    @Override
    public void onUserSpeakerChanged(int userId, SpeakerStateModel.SpeakerState speakerState) {
        // Frames pass only for the speaker last given to requestSpeakPermission, and only once
        // videoView has been looked up.
        if(speaker!=null && speaker.getId()== userId){
            if(videoView!=null){
                videoView.enqueueFrame(speakerState);
            }
        }
    }

    @Override
    public void onClassStarted() {
        active = true;
        showTeacherInfo();
    }

    @Override
    public void onClassEnded() {
        active = false;
        showSmallVideo();
    }

    @Override
    public void showHint(String info) {
        // Can run before the card is inflated; a missing container or time view makes the call do
        // nothing.
        if (container == null) return;
        TextView tv = container.findViewById(R.id.small_video_user_info_time);
        if (tv != null) tv.setText(info);
    }

    @Override
    public void updateStatusText(String text, boolean playing){
        ViewHelper2 vh = new ViewHelper2(container);
        // An empty text hides both status labels. Otherwise both show the same text, with their
        // selected state and color following playing.
        if(StringUtils.isEmpty(text)){
            vh.setVisible(R.id.group_mic_teacher, false);
            vh.setVisible(R.id.group_video_teacher, false);
        }else{
            vh.setVisible(R.id.group_mic_teacher, true);
            vh.setText(R.id.group_mic_teacher, text);
            vh.setTextColor(R.id.group_mic_teacher, Color.parseColor(playing? "#FF8700" : "#636E92"));
            vh.setSelected(R.id.group_mic_teacher, playing);
            vh.setVisible(R.id.group_video_teacher, true);
            vh.setText(R.id.group_video_teacher, text);
            vh.setTextColor(R.id.group_video_teacher, Color.parseColor(playing? "#FFFFFF" : "#636E92"));
            vh.setSelected(R.id.group_video_teacher, playing);
        }

    }
}
