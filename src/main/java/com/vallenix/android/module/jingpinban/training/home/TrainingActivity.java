/*
 * Shows the steps of one user training in a vertical list, addressed by the numeric id in the
 * route, and offers record, exercise and share actions from it. onCreate styles the status bar and
 * wires the TrainingAdapter's action callbacks. It then asks the TrainingViewModel for the
 * training and observes its data and its error. A loading dialog stays up until one of them
 * arrives. A result for request code 526 reloads the training under a new dialog. Exercise clicks
 * either open an existing exercise or create one on the server first, and summary clicks open a
 * share dialog whose image link depends on the channel.
 */
package com.vallenix.android.module.jingpinban.training.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.training.home.data.TrainingData;
import com.vallenix.android.module.jingpinban.training.record.data.ExerciseRecord;
import com.vallenix.android.module.jingpinban.utils.BaseActivityResultActivity;
import com.vallenix.android.module.jingpinban.utils.RouterUtils;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.share.utils.ShareUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import unnamed.JingpinbanApi;
import unnamed.RouteRequest;
import unnamed.ResultFunction;
import unnamed.Router;
import unnamed.DelegatingShareCallback;
import unnamed.ShareTarget;
import unnamed.StatusBarUtils;
import androidx.lifecycle.ViewModelProviders;

@Route("/jingpinban/training/{userTrainingId:\\d+}")
public class TrainingActivity extends BaseActivityResultActivity {

    /**
     * Bound from the route path, whose pattern only matches digits.
     */
    @PathVariable
    public long userTrainingId;

    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.hint)
    public TextView hint;

    public TrainingAdapter trainingAdapter;
    public TrainingViewModel viewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.jpb_training_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code triggers a reload. The observers set in onCreate dismiss the
        // dialog when the new data or an error comes back.
        if (requestCode == 526) {
            dialogManager.showDialog(this, "更新练习进度");
            viewModel.requestTraining(userTrainingId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setLightMode(getWindow());

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        trainingAdapter = new TrainingAdapter();
        trainingAdapter.setListener(new TrainingAdapter.TrainingActionListener() {
            @Override
            public void onTrainingRecordClick() {
                Router router = Router.getInstance();
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                // Opens the training record screen for the same userTrainingId.
                builder.setPath("/jingpinban/training/record");
                builder.putParam("userTrainingId", userTrainingId);
                router.navigate(TrainingActivity.this, builder.build());
            }

            @Override
            public void onExerciseClick(@NonNull TrainingData.TrainingStep step) {
                // Example: exercise data with no attached exercise, or with createExercise() true,
                // goes through startExericeStep and a new exercise is created. Otherwise the
                // attached exercise opens directly, with the flag set only when the step status is
                // 10. A step whose statistic is not exercise data always takes the create path.
                if (step.getStatistic() instanceof TrainingData.ExerciseData) {
                    TrainingData.ExerciseData exerciseData = (TrainingData.ExerciseData) step.getStatistic();
                    if (exerciseData.getData() == null || exerciseData.createExercise()){
                        startExericeStep(step);
                    } else {
                        RouterUtils.openTikuExercise(TrainingActivity.this, exerciseData.getData(), step.getStatus() == 10);
                    }
                } else {
                    startExericeStep(step);
                }
            }

            @Override
            public void onBackClick() {
                onBackPressed();
            }

            @Override
            public void onShareSummaryClick(TrainingData data, TrainingData.SummaryData summaryData) {
                showShareDialog(data, summaryData);
            }

        });
        recyclerView.setAdapter(trainingAdapter);

        // The provider ties the view model to this activity's lifetime, so it outlives
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(TrainingViewModel.class);
        viewModel.requestTraining(userTrainingId);
        viewModel.getTrainingData().observe(this, trainingData -> {
            trainingAdapter.setTrainingData(trainingData);
            dialogManager.dismissDialog();
        });
        viewModel.getError().observe(this, e -> {
            hint.setText(e.getMessage());
            hint.setVisibility(View.VISIBLE);
            dialogManager.dismissDialog();
        });
        // Shown last with an empty message; whichever observer fires first dismisses it.
        dialogManager.showDialog(this, "");
    }

    public final void startExericeStep(TrainingData.TrainingStep step) {
        // A step without a training step has nothing to create, so it is ignored and no dialog is
        // shown.
        if (step.getTrainingStep() == null) {
            return;
        }
        dialogManager.showDialog(this, "正在创建练习");
        JingpinbanApi.getInstance()
                .createExercise(userTrainingId, step.getTrainingStep().getId())
                .subscribe(new ApiObserverNew<BaseRsp<ExerciseRecord.Exercise>>() {

                    // The dialog is dismissed before the default error handling, so it does not
                    // stay up when the request fails.
                    @Override
                    public void handleError(@NonNull Throwable e) {
                        dialogManager.dismissDialog();
                        super.handleError(e);
                    }

                    @Override
                    public void onData(BaseRsp<ExerciseRecord.Exercise> rsp) {
                        dialogManager.dismissDialog();
                        // A response without data only closes the dialog. A created exercise opens
                        // with the flag false.
                        if (rsp.getData() != null) {
                            RouterUtils.openTikuExercise(TrainingActivity.this, rsp.getData(), false);
                        }
                    }
                });
    }

    public final void showShareDialog(TrainingData data, @NonNull TrainingData.SummaryData summaryData) {
        // Called for each share channel. The image link comes from the training and the summary's
        // share id, and the QR flag is on for every channel except 5.
        ResultFunction<Integer, ShareTarget.ShareInfoProvider> shareInfoProvider = shareChannel -> {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setTitle("");
            shareInfo.setText("");
            shareInfo.setImageUrl(ShareUtils.withShowQr(
                    JingpinbanApi.getShareUrl(data, summaryData.getShareId()),
                    shareChannel != 5));
            return ShareHelper.providerOf(shareInfo, shareChannel);
        };
        new ShareDialog(this, dialogManager, shareInfoProvider, new int[]{5, 0, 1, 2, 4, 6}) {
            @Override
            public ShareTarget.ShareTargetItem createShareCallback(int shareChannel) {
                // Wraps each channel's default callback; onPrepareShare only forwards to it, so
                // sharing behaves as the default does.
                return new DelegatingShareCallback(super.createShareCallback(shareChannel)) {
                    @Override
                    public void onPrepareShare(ShareInfo shareInfo) {
                        super.onPrepareShare(shareInfo);
                    }
                };
            }
        }.showDialog(false);



    }
}
