/*
 * Sends the student's answer to the live room's current question through the engine, keeps a copy
 * in room info, and shows it in the question view.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.VideoQuestion;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.refact.webrtc.common.QuestionPresenter;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import com.vallenix.android.module.video.refact.webrtc.common.QuestionView;

public class LiveQuestionPresenter extends QuestionPresenter {
    public Live live;

    public LiveQuestionPresenter(FbActivity activity, Live live, QuestionView view) {
        super(activity, live, view);
        this.live = live;
    }

    @Override
    public void submitAnswer(VideoQuestion question, List<Integer> selectedIndex) {
        // Nothing happens when there is no room info, no active question, or an empty selection.
        if (live.getRoomInfo() != null && live.getRoomInfo().getQuestion() != null) {
            if (CollectionUtils2.isEmpty(selectedIndex)) {
                return;
            }
            // The answer is recorded on room info before it is sent, then shown as the user's own
            // answer.
            live.getRoomInfo().setMyAnswer(selectedIndex);
            live.answerQuestion(question.questionId, CollectionUtils.toIntArray(selectedIndex));
            view.showMyAnswer(question, selectedIndex);
        }
    }
}
