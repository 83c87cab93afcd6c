/*
 * Previews a recorded answer before it is handed in. It plays the first part's video with a seek
 * bar and time labels, and offers discard, re-record and submit. The parts arrive as a routing
 * parameter and stay in submitParts for the screen's lifetime; an empty list closes the activity
 * at once. Submitting calls submitExercise, then sends each part's answer in list order. Only when
 * all of these succeed are the parts' video files queued with UploadManager and the upload screen
 * opened. A tap on the content toggles the action bar, which also hides itself three seconds after
 * launch.
 */
package com.vallenix.android.module.interview_qa.student.exercise;

import unnamed.InterviewQaService;
import unnamed.InterviewQaApis;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.videoplayer.FbVideoView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.BlockingApiClient;
import unnamed.ApiSubscriber;
import unnamed.AppContextHolder;
import unnamed.AudioPlayerCallback;
import unnamed.CollectionUtils2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import unnamed.RetrofitServiceCache;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import unnamed.SecondsFormatUtils;
import unnamed.ToastUtils;
import unnamed.UploadManager;

@Route("/{kePrefix}/mnms/student/exercise/{exerciseId}/preview")
public class PreviewActivity extends BaseActivity {

    @BindView(R.id.bg_video)
    public FbVideoView bgVideoView;
    @PathVariable
    public long exerciseId;
    @PathVariable
    public String kePrefix;
    /**
     * Filled by the router from the "submitParts" parameter; its first element supplies the video
     * that is previewed.
     */
    @RequestParam
    public List<SubmitSession.SubmitPart> submitParts;
    /**
     * Only the submit label depends on this value here: 1 selects the remark text, any other value
     * the save text; it defaults to 2 when the route omits it.
     */
    @RequestParam
    public int exerciseMode = 2;

    @Override
    public int getLayoutResId() {
        return R.layout.interview_qa_preview_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any view setup, because the player below reads submitParts.get(0) and
        // would fail on an empty list.
        if (CollectionUtils2.isEmpty(submitParts)) {
            finish();
            return;
        }

        findViewById(R.id.back).setOnClickListener((v) -> {
            showDiscardDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.re_exercise).setOnClickListener((v) -> {
            showRerecordDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        TextView submitView = findViewById(R.id.submit);
        submitView.setOnClickListener((v)-> {
            uploadParts(submitParts);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Uses the same 1-versus-other split described on exerciseMode.
        submitView.setText(exerciseMode == 1 ? R.string.interview_qa_apply_remark : R.string.interview_qa_save_sure);

        SeekBar seekBar = findViewById(R.id.seekbar);
        TextView timeProgressView = findViewById(R.id.time_progress);
        TextView timeLeftView = findViewById(R.id.time_left);

        // Only the first part's file is played, even when several parts were recorded.
        bgVideoView.setVideoPath(submitParts.get(0).getFilePath());
        bgVideoView.play();

        View actionsGroup = findViewById(R.id.actions_group);
        findViewById(R.id.content_container).setOnClickListener((v)-> {
            actionsGroup.setVisibility(actionsGroup.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Hides the controls three seconds after creation; a later tap on the content toggles them
        // back.
        bgVideoView.postDelayed(()-> {
            actionsGroup.setVisibility(View.GONE);
        }, 3000);

        bgVideoView.setMediaListener(new AudioPlayerCallback() {
            @Override
            public void onPlayProgress(int total, int progress) {
                super.onPlayProgress(total, progress);
                // The player reports milliseconds, so progress is converted to whole seconds
                // before formatting, e.g. 65000 ms becomes 65 s.
                timeProgressView.setText(SecondsFormatUtils.formatMmSs((int)TimeUnit.MILLISECONDS.toSeconds(progress)));
                // Remaining time is total minus progress, clamped at zero and shown with a leading
                // minus; for total 90000 and progress 65000 that is 25 s.
                timeLeftView.setText("-"+SecondsFormatUtils.formatMmSs((int)Math.max(0, TimeUnit.MILLISECONDS.toSeconds(total-progress))));
                // Maps playback onto a 0–100 bar, e.g. progress 45000 of total 90000 gives
                // 45000*100/90000 = 50.
                seekBar.setProgress(progress*100/total);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Set when the user moves the bar during the current touch; reset at each touch start.
            public boolean tracking = false;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Remembers whether the user moved the bar during this touch, so only a drag
                // triggers a seek.
                if (fromUser) {
                    tracking = true;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = false;
            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (tracking) {
                    // Converts the bar position back to milliseconds, e.g. duration 90000 at
                    // progress 50 of max 100 gives 45000; a touch without movement leaves playback
                    // where it is.
                    int progress = bgVideoView.getDuration()*seekBar.getProgress()/seekBar.getMax();
                    bgVideoView.seekTo(progress);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
    }

    /**
     * On confirm, opens the answer screen for the same exercise with onlyWifi=false and closes
     * this preview without submitting anything.
     */
    public final void showRerecordDialog() {
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(this);
        builder.setManager(dialogManager);
        builder.setMessage("放弃提交，重新录制？");
        builder.setPositiveText(R.string.ok);
        builder.setNegativeText(R.string.cancel);
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                Router.getInstance().open(getSelf(), String.format("/%s/mnms/student/exercise/%s/answer?onlyWifi=false", kePrefix, exerciseId));
                finish();
            }
        });
        builder.build().show();
    }

    /**
     * An empty list returns before the progress dialog appears, so no dialog is left showing.
     */
    public final void uploadParts(final List<SubmitSession.SubmitPart> parts) {
        if (CollectionUtils2.isEmpty(parts)) {
            return;
        }
        dialogManager.showDialog(this, getString(R.string.submitting));
        RetrofitServiceCache.getDefault().getService(InterviewQaApis.getBaseUrl(kePrefix), InterviewQaService.class).submitExercise(exerciseId)
                .flatMap(rsp -> {
                    // A failed response or a false payload skips the per-part submits and emits
                    // false, which leads to the retry toast.
                    if (rsp.isSuccess() && rsp.getData()) {
                        // Sent once the exercise-level submit succeeds, before any answer is sent,
                        // so it still fires if a later part fails.
                        AppContextHolder.getInstance().sendEvent("mnms.exercise.count.decrease");

                        // 开始提交答案
                        final InterviewQaService api = RetrofitServiceCache.getDefault().getService(InterviewQaApis.getBaseUrl(kePrefix), InterviewQaService.class);
                        return BlockingApiClient.create(() ->  {
                            for (SubmitSession.SubmitPart part : parts) {
                                Observable<BaseRsp<Boolean>> observable = api.submitAnswer(part.getExerciseId(), part.getQuestionId(),
                                        part.getAnswerTime(), part.getCurrTime());
                                // Waits for each part's first response before starting the next,
                                // so answers are sent strictly in list order.
                                BaseRsp<Boolean> data = observable.blockingFirst();
                                if (!data.isSuccess()) {
                                    // Stops at the first rejected part: earlier parts stay
                                    // submitted, later ones are not sent, and no file upload is
                                    // queued.
                                    return false;
                                }
                            }
                            return true;
                        });
                    }
                    return Observable.just(false);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        super.onNext(success);
                        // Broadcast on both the true and false outcomes.
                        LocalBroadcastManager.getInstance(PreviewActivity.this)
                                .sendBroadcast(new Intent("sync.member.status"));
                        if (!success) {
                            dialogManager.dismissDialog();
                            ToastUtils.show("提交失败，请重试");
                            return;
                        }
                        // Queues every part's file with that part's own prefix, question, index
                        // and Wi-Fi flag; this is reached only when every answer was accepted.
                        for (SubmitSession.SubmitPart part : parts) {
                            UploadManager.getInstance().addUploadTask(part.getKePrefix(), part.getExerciseId(), part.getQuestionId(), part.getIndex(),
                                    part.getFilePath(), part.isOnlyWifi());
                        }
                        dialogManager.dismissDialog();
                        // 开始上传
                        Router.getInstance().open(getSelf(), String.format("/%s/mnms/student/exercise/%s/upload", kePrefix, exerciseId));
                        // Closes the preview only on this success path, after the upload screen is
                        // opened.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors, like a false result, keep the user here so they can retry.
                        dialogManager.dismissDialog();
                        ToastUtils.show("提交失败，请重试");
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (bgVideoView != null) {
            // Releases the player before the base class tears down the activity; the null check
            // covers a bgVideoView field that is unset at this point.
            bgVideoView.release();
        }

        super.onDestroy();
    }

    /**
     * On confirm, just closes the screen: nothing is submitted or queued for upload.
     */
    public final void showDiscardDialog() {
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(this);
        builder.setManager(dialogManager);
        builder.setMessage("放弃提交，本次录制将不会保存。");
        builder.setPositiveText(R.string.ok);
        builder.setNegativeText(R.string.cancel);
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                finish();
            }
        });
        builder.build().show();
    }
}
