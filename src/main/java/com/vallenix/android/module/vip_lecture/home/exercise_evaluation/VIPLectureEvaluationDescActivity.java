/*
 * Shows a title and description passed in through the route, plus a confirm button that creates an
 * exercise from the passed request. On click a loading dialog is shown and the request runs on the
 * IO scheduler. Its callbacks come back on the main scheduler, and each of them first dismisses
 * the dialog. On success the created exercise is opened with the passed manual flag and this
 * screen finishes. On failure or error a fixed toast is shown, and the screen stays open so the
 * user can try again.
 */
package com.vallenix.android.module.vip_lecture.home.exercise_evaluation;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.vip_lecture.R;
import com.vallenix.android.module.vip_lecture.home.data.ExerciseCreateResult;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.EpisodeVideoNavigator;
import unnamed.MainThreadScheduler;
import unnamed.VIPLectureApi;
import unnamed.ViewStateHelper;
import io.reactivex.schedulers.Schedulers;

@Route("/vip_lecture/evaluation/desc")
public class VIPLectureEvaluationDescActivity extends BaseActivity {

    @RequestParam
    public String title;

    @RequestParam
    public String desc;

    /**
     * Sent unchanged to createExercise on each confirm click.
     */
    @RequestParam
    public VIPLectureEvaluationExerciseRequest exerciseRequest;

    /**
     * Forwarded unchanged to navigateToExercise when creation succeeds.
     */
    @RequestParam
    public boolean isManual;

    @BindView(R.id.title)
    public TextView titleView;

    @BindView(R.id.desc)
    public TextView descView;

    @BindView(R.id.confirm)
    public TextView confirmView;

    @Override
    public int getLayoutResId() {
        return R.layout.vip_lecture_desc_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText(title);
        descView.setText(desc);

        confirmView.setOnClickListener(v -> {
            // The dialog is shown before the request starts, and success, failure and error all
            // dismiss it, so it never stays up after a reply.
            presenter.showDialog(LoadingDataDialog.class);
            // Subscribing on the IO scheduler keeps the network call off the UI thread. Observing
            // on the main scheduler lets the callbacks touch dialogs and views.
            VIPLectureApi.getApi().createExercise(exerciseRequest)
                    .subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getScheduler())
                    .subscribe(new RspObserver<ExerciseCreateResult>() {
                        @Override
                        public void onRspData(@NonNull ExerciseCreateResult exerciseCreateResult) {
                            presenter.dismissDialog(LoadingDataDialog.class);
                            navigateToExercise(exerciseCreateResult.getTikuPrefix(), exerciseCreateResult.getTikuExerciseId(), isManual);
                            // Finishing after the navigation call removes this screen from the
                            // back stack, so leaving the exercise does not return here.
                            finish();
                        }

                        @Override
                        public void onFailure(BaseRsp<ExerciseCreateResult> rsp) {
                            super.onFailure(rsp);
                            presenter.dismissDialog(LoadingDataDialog.class);
                            // Unlike the failure handler in EvaluationExerciseClickUtils$1, the
                            // server's message is not used here, only the fixed text.
                            ViewStateHelper.toast("创建练习失败");
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            presenter.dismissDialog(LoadingDataDialog.class);
                            ViewStateHelper.toast("创建练习失败");
                        }
                    });
            // Runs on every click right after the request is subscribed, whatever the request's
            // outcome turns out to be.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Delegates to EpisodeVideoNavigator with getSelf() as the context.
     */
    public final void navigateToExercise(String tikuPrefix, long exerciseId, boolean isManual) {
        EpisodeVideoNavigator.openExercise(getSelf(), tikuPrefix, exerciseId, isManual);
    }
}
