/*
 * Assigns every @BindView field of TeacherVH from the holder's item view, pairing each resource id
 * with its field and expected type. ButterKnife.bind in the TeacherVH constructor builds it, so
 * these fields are set before any other TeacherVH code runs.
 */
package com.vallenix.android.module.zixi.studyroom.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.video.view.player.yuv.YUVVideoView;
import com.vallenix.android.module.zixi.R;
import butterknife.internal.Utils;

public class TeacherVH_ViewBinding implements Unbinder {
    @UiThread
    public TeacherVH_ViewBinding(TeacherVH teacherVH, View view) {
        teacherVH.bigVideoView = Utils.findRequiredViewAsType(view, R.id.room_big_video, "field 'bigVideoView'", YUVVideoView.class);
        teacherVH.mineVideoArea = Utils.findRequiredView(view, R.id.room_little_video_area, "field 'mineVideoArea'");
        teacherVH.littleVideoView = Utils.findRequiredViewAsType(view, R.id.room_little_video, "field 'littleVideoView'", YUVVideoView.class);
        teacherVH.littleVideoAudioView = Utils.findRequiredViewAsType(view, R.id.room_little_video_audio_state, "field 'littleVideoAudioView'", ImageView.class);
        teacherVH.teacherAvatarView = Utils.findRequiredViewAsType(view, R.id.room_teacher_avatar, "field 'teacherAvatarView'", ImageView.class);
        teacherVH.teacherNameView = Utils.findRequiredViewAsType(view, R.id.room_teacher_name, "field 'teacherNameView'", TextView.class);
        teacherVH.studentRecyclerView = Utils.findRequiredViewAsType(view, R.id.room_student_recycler_view, "field 'studentRecyclerView'", RecyclerView.class);
        teacherVH.teacherNotOnline = Utils.findRequiredView(view, R.id.room_teacher_not_online, "field 'teacherNotOnline'");
        teacherVH.atMeContainer = Utils.findRequiredView(view, R.id.at_me_container, "field 'atMeContainer'");
        teacherVH.messageRecyclerView = Utils.findRequiredViewAsType(view, R.id.room_message_list, "field 'messageRecyclerView'", RecyclerView.class);
        teacherVH.messageInputTipView = Utils.findRequiredView(view, R.id.room_message_input_tip, "field 'messageInputTipView'");
    }

    @Override
    public void unbind() {

    }
}
