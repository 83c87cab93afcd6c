/*
 * Headless route activity that turns an interview tutorship task into a playable episode. onCreate
 * rejects non-positive lecture or task ids with a toast. Otherwise it shows a progress dialog and
 * requests the episode. When data arrives, it hands the episode to RouterUtils.playEpisodeIfReady,
 * and when the observer finishes, it dismisses the dialog and closes itself.
 */
package com.vallenix.android.module.jingpinban.interview;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.utils.RouterUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import unnamed.JpbApiManager;
import unnamed.ToastUtils;

@Route("/jingpinban/interviewTutorship/{lectureId}/{taskId}")
public class InterviewTutorshipRouter extends BaseActivity {
    @PathVariable
    public long lectureId;
    @PathVariable
    public long taskId;

    public static class TutorshipEpisode extends BaseData {
        public int taskType;
        public EpisodePayload payload;
        public PrefixEpisode getEpisode() {
            // Returns null when payload is missing, so the caller gets null instead of a
            // NullPointerException from reading payload.episode.
            return payload == null ? null :  payload.episode;
        }
    }

    public class EpisodePayload extends BaseData {
        public PrefixEpisode episode;
    }

    @Override
    public int getWindowBackgroundColor() {
        return 17170445;
    }

    @Override
    public int getLayoutResId() {
        // Returning 0 means no layout resource; the only UI is the progress dialog shown while
        // loading.
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A path field the router left unset stays at 0, so this check rejects it along with
        // negative ids.
        if (lectureId <= 0 || taskId <= 0) {
            ToastUtils.show(R.string.illegal_call);
            finish();
            return;
        }

        dialogManager.showDialog(this, "");
        JpbApiManager.getInstance().getTutorshipEpisode(lectureId, taskId).subscribe(new ApiObserverNew<BaseRsp<TutorshipEpisode>>(this) {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogManager.dismissDialog();
                // Closing in onFinish rather than in onData ties the activity's lifetime to the
                // request finishing, not to data arriving.
                InterviewTutorshipRouter.this.finish();
            }

            @Override
            public void onData(BaseRsp<TutorshipEpisode> data) {
                RouterUtils.playEpisodeIfReady(InterviewTutorshipRouter.this, data.getData().getEpisode());
            }
        });
    }
}
