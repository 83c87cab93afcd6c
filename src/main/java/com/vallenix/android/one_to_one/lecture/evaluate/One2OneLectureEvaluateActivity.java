/*
 * Shows a rating bar and a comment box for one lecture, whose id comes from the route path. The
 * user can submit a score and a comment, or, when readOnly is set, the screen fetches the stored
 * evaluation and shows it with input disabled. onCreate checks the id, wires the rating bar to the
 * submit button, caps the comment length and, in read-only mode, starts loadEvaluate. Both network
 * calls run on the io scheduler and deliver results on the main thread. A failed load closes the
 * screen, and a failed submit shows a toast. A successful submit sets RESULT_OK once the dialog is
 * confirmed, and One2OneLectureListActivity uses that result to refresh its list.
 */
package com.vallenix.android.one_to_one.lecture.evaluate;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.one_to_one.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.RatingBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.DecimalFormat;

import unnamed.ApiClient;
import unnamed.ApiSubscriber;
import unnamed.MaxLengthInputFilter;
import unnamed.MainThreadScheduler;
import io.reactivex.schedulers.Schedulers;
import unnamed.ToastUtils;

@Route("/one2one/lecture/{lectureId}/evaluate")
public class One2OneLectureEvaluateActivity extends BaseActivity {

    @BindView(R.id.score_bar)
    public RatingBar scoreBar;
    @BindView(R.id.score_value)
    public TextView scoreView;
    @BindView(R.id.score_input)
    public EditText scoreInputView;
    @BindView(R.id.submit_view)
    public TextView submitView;

    /**
     * Filled from the {lectureId} path segment; onCreate treats any value of 0 or below as
     * invalid.
     */
    @PathVariable
    public int lectureId;
    /**
     * When true, the screen only displays an existing evaluation and never submits.
     */
    @RequestParam
    public boolean readOnly;

    @Override
    public int getLayoutResId() {
        return R.layout.o2o_lecture_evaluate_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The early return after finish() skips all listener setup and loading for an invalid id
        // such as 0 or -5.
        if (lectureId<=0){
            ToastUtils.toast("无效的课程id"+lectureId);
            finish();
            return;
        }

        // Each score change toggles the submit button, so a score of 0 disables it and any other
        // value enables it, and the change is echoed as text.
        scoreBar.setOnScoreChanged(score->{
            submitView.setEnabled(score!=0);
            scoreView.setText(String.valueOf(score));
        });
        // The filter rejects input past 1000 characters and carries the message shown when the
        // limit is hit.
        int maxLength = 1000;
        MaxLengthInputFilter filter = new MaxLengthInputFilter(maxLength,String.format("最多输入%s字",maxLength));
        scoreInputView.setFilters(new InputFilter[]{filter});

        submitView.setOnClickListener(v -> {
            submit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The rating bar and submit listeners are attached in both modes; read-only mode only adds
        // the fetch, and showEvaluate then hides submit.
        if (readOnly) {
            loadEvaluate();
        }
    }

    /**
     * Fetches the stored evaluation for lectureId; any failure closes the screen because there is
     * nothing to display.
     */
    private void loadEvaluate() {
        ApiClient.getService().getLectureEvaluate(lectureId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<BaseRsp<One2OneLectureEvaluate>>(){
                    @Override
                    public void onNext(BaseRsp<One2OneLectureEvaluate> rsp) {
                        super.onNext(rsp);
                        // A null response and an unsuccessful response are handled the same way: a
                        // toast, then finish.
                        if (rsp==null||!rsp.isSuccess()){
                            ToastUtils.toast("加载失败");
                            finish();
                            return;
                        };
                        showEvaluate(rsp.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.toast("加载失败");
                        finish();
                    }
                });
    }

    /**
     * Copies the fetched evaluation into the views and locks them. The score is formatted with the
     * "0.0" pattern, so 4.5 shows as "4.5" and 4 shows as "4.0".
     */
    private void showEvaluate(One2OneLectureEvaluate data) {
        scoreBar.setScore(data.getScore());
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        scoreView.setText(decimalFormat.format(data.getScore()));
        scoreInputView.setText(data.getComment());
        // Disabling input and hiding submit keep the displayed evaluation from being edited or
        // sent again.
        scoreInputView.setEnabled(false);
        submitView.setVisibility(View.GONE);
    }

    /**
     * Builds the request from the current state of the screen: lectureId as the user lecture id,
     * the comment text as typed, and the rating bar's current score.
     */
    private void submit() {
        One2OneLectureEvaluateRequest request = new One2OneLectureEvaluateRequest();
        request.setUserLectureId(lectureId);
        request.setComment(scoreInputView.getText().toString());
        request.setScore(scoreBar.getScore());
        ApiClient.getService().evaluateLecture(request)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<BaseRsp<Boolean>>(){
                    @Override
                    public void onNext(BaseRsp<Boolean> rsp) {
                        super.onNext(rsp);
                        // An unsuccessful response returns here without any toast or dialog from
                        // this method.
                        if (rsp==null||!rsp.isSuccess()){
                            return;
                        }
                        // The data flag decides the outcome: true shows the confirmation dialog,
                        // false shows the failure toast.
                        if (rsp.getData()){
                            AlertDialog alertDialog = new AlertDialog.AlertBuilder(getSelf())
                                    .setMessage("提交成功")
                                    .setNegativeText(null)
                                    .setPositiveText("确定")
                                    .setManager(getDialogManager())
                                    .setCallback(new AlertDialog.AlertButtonCallback(){
                                        @Override
                                        public void onPositiveClick() {
                                            // RESULT_OK is set only when the dialog's button is
                                            // pressed, so leaving without confirming does not
                                            // signal the caller.
                                            setResult(Activity.RESULT_OK);
                                            finish();
                                        }
                                    }).build();
                            alertDialog.show();
                        }else {
                            ToastUtils.show("提交失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show("提交失败");
                    }
                });
    }
}
