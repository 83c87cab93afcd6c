/*
 * Looks up each of the fragment's eight bound views by id in the given root, casts it to the
 * field's declared type and assigns it to the matching fragment field. findRequiredViewAsType
 * fails with an exception that names the field if a view is missing or of the wrong type. unbind
 * clears nothing, so the fields keep their views afterward.
 */
package com.vallenix.android.module.interview_jams.leader_less.kao_ti;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.interview_jams.leader_less.view.SpeakerVideoView;

import butterknife.internal.Utils;

public class KaoTiFragment_ViewBinding implements Unbinder {
    @UiThread
    public KaoTiFragment_ViewBinding(KaoTiFragment fragment, View source) {
        fragment.speakTimeIcon = Utils.findRequiredViewAsType(source, R.id.speak_time_icon, "field 'speakTimeIcon'", ImageView.class);
        fragment.speakTimeTip = Utils.findRequiredViewAsType(source, R.id.speak_time_tip, "field 'speakTimeTip'", TextView.class);
        fragment.speakTime = Utils.findRequiredViewAsType(source, R.id.speak_time, "field 'speakTime'", TextView.class);
        fragment.bigSpeakerVideoView = Utils.findRequiredViewAsType(source, R.id.big_video_view, "field 'bigSpeakerVideoView'", SpeakerVideoView.class);
        fragment.teacherSpeakerVideoView = Utils.findRequiredViewAsType(source, R.id.teacher_video_view, "field 'teacherSpeakerVideoView'", SpeakerVideoView.class);
        fragment.mineSpeakerVideoView = Utils.findRequiredViewAsType(source, R.id.mine_video_view, "field 'mineSpeakerVideoView'", SpeakerVideoView.class);
        fragment.questionIndexSwitcher = Utils.findRequiredViewAsType(source, R.id.question_index_switcher, "field 'questionIndexSwitcher'", RadioGroup.class);
        fragment.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    }

    @Override
    public void unbind() {
    }
}
