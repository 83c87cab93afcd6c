/*
 * Question view for offline playback whose showQuestion does nothing, so incoming questions are
 * not drawn; everything else is inherited from QuestionView.
 */
package com.vallenix.android.module.video.refact.webrtc.offline;

import android.widget.LinearLayout;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.VideoQuestion;
import com.vallenix.android.module.video.refact.webrtc.common.QuestionView;

public class OfflineQuestionView extends QuestionView {
    public OfflineQuestionView(FbActivity activity, LinearLayout container) {
        super(activity, container);
    }

    @Override
    public void showQuestion(VideoQuestion q) {
    }
}
