/*
 * Finds each of the fragment's five bound views in the inflated layout by id and assigns it to the
 * matching field. Each lookup also checks that the view exists and has the expected type.
 */
package com.vallenix.android.module.interview_jams.leader_less.kao_chang;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.interview_jams.leader_less.view.SpeakerVideoView;
import com.vallenix.android.module.interview_jams.leader_less.view.TeacherVideosView;
import com.vallenix.android.module.video.view.player.yuv.YUVGLTextureView;

import butterknife.internal.Utils;

public class KaoChangFragment_ViewBinding implements Unbinder {
    @UiThread
    public KaoChangFragment_ViewBinding(KaoChangFragment kaoChangFragment, View view) {
        // The string names the field in the error raised when a view is missing or has the wrong
        // type.
        kaoChangFragment.glTextureView = Utils.findRequiredViewAsType(view, R.id.gl_texture_view, "field 'glTextureView'", YUVGLTextureView.class);
        kaoChangFragment.teacherVideosView = Utils.findRequiredViewAsType(view, R.id.teacher_videos, "field 'teacherVideosView'", TeacherVideosView.class);
        kaoChangFragment.bigSpeakerVideoView = Utils.findRequiredViewAsType(view, R.id.big_video_view, "field 'bigSpeakerVideoView'", SpeakerVideoView.class);
        kaoChangFragment.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
        kaoChangFragment.dotsIndicator = Utils.findRequiredViewAsType(view, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
    }

    /**
     * Does nothing, so the fields stay set after unbinding.
     */
    @Override
    public void unbind() {

    }
}
