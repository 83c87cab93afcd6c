/*
 * Handles answer selection for offline playback locally. An answer is ignored when the room info
 * is absent, its current question is absent or nothing is selected. Otherwise the selection is
 * stored on the engine's room info and shown through the question view, with no other step taken
 * here.
 */
package com.vallenix.android.module.video.refact.webrtc.offline;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.VideoQuestion;
import com.vallenix.android.module.video.engine.OfflinePlay;
import com.vallenix.android.module.video.refact.webrtc.common.QuestionPresenter;

import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.QuestionViewApi;

public class OfflineQuestionPresenter extends QuestionPresenter {
    private OfflinePlay player;
    public OfflineQuestionPresenter(FbActivity activity, OfflinePlay player, QuestionViewApi view) {
        super(activity, player, view);
        this.player = player;
    }

    @Override
    public void onAnswerSelected(VideoQuestion videoQuestion, List<Integer> select) {
        if (player.getRoomInfo() == null || player.getRoomInfo().getQuestion() == null) {
            return;
        }
        if (CollectionUtils2.isEmpty(select)) {
            return;
        }

        player.getRoomInfo().setMyAnswer(select);
        view.showAnswer(videoQuestion, select);
    }
}
