/*
 * A sale-center screen for interview jams that customises SaleCentersActivity in two places. Its
 * history source loads the user's jams for the current tiCourse, labels each one by its jam title
 * and opens the exam for the jam the user picks. loadCenter always loads the guide center with the
 * order source "interviewjam", and no source fallback is given.
 */
package com.vallenix.android.module.interview_jams.buy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.salecenter.SaleCentersActivity;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.interview_jams.prepare.data.UserJam;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.ExamLauncher;
import unnamed.HistorySource;
import unnamed.InterviewJamApi;
import io.reactivex.Observable;

@Route("/interview_mock/buy/local")
public class JAMSaleCenterActivity extends SaleCentersActivity {

    @NonNull
    @Override
    public HistorySource<UserJam> getHistoryEntry() {
        return new HistorySource<UserJam>() {
            @NonNull
            @Override
            public Observable<List<UserJam>> loadHistory() {
                // Uses the same arguments, 0 and 2000, as JAMSaleCenterRouter, and unwraps each
                // BaseRsp to its list.
                return InterviewJamApi.getInstance().listUserJams(JAMSaleCenterActivity.this.tiCourse, 0, 2000).map(BaseRsp::getData);
            }

            @Override
            public String getLabel(UserJam data) {
                return data.getInterviewJam().getTitle();
            }

            @Override
            public void onSelected(FbActivity activity, UserJam userJam) {
                // Passes false for the last flag, unlike JpbInterviewJamRouter, whose default is
                // true.
                ExamLauncher.launch(activity, JAMSaleCenterActivity.this.tiCourse, userJam, false);
            }

            @Override
            public String getLectureName() {
                return "我的精品模考";
            }
        };
    }

    @Override
    public void loadCenter(String orderFrom, long productId, RspObserver<GuideCenter> rspObserver) {
        // Ignores the orderFrom argument, so every center load is tagged "interviewjam".
        super.loadCenter("interviewjam", productId, rspObserver);
    }

    @Nullable
    @Override
    public String getSourceFallback() {
        // A null return means no source fallback.
        return null;
    }
}
