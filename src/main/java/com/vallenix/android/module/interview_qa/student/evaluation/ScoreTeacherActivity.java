/*
 * Shows and submits a numeric evaluation with an optional comment for one exercise, reached
 * through a route carrying kePrefix, exerciseId and hasUserComment. onCreate picks one of two
 * modes. In the first, it fetches the saved score and shows it read-only. In the second, it wires
 * the rating bar, the comment box and the submit button for input. Both network calls are built
 * from the same kePrefix-derived base URL, run on the io scheduler and deliver their results on
 * the main thread. A submission answered with true returns RESULT_OK to the caller and closes the
 * screen.
 */
package com.vallenix.android.module.interview_qa.student.evaluation;

import unnamed.InterviewQaService;
import unnamed.InterviewQaApis;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.RatingBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.MainThreadScheduler;
import unnamed.ToastUtils;
import unnamed.RetrofitServiceCache;
import io.reactivex.schedulers.Schedulers;

@Route("/{kePrefix}/interview/qa/evaluate")
public class ScoreTeacherActivity extends BaseActivity {
    /**
     * Selects the API base URL through InterviewQaApis.getBaseUrl for both the lookup and the
     * submit request.
     */
    @PathVariable
    public String kePrefix;
    @RequestParam
    public long exerciseId;
    /**
     * Decides the mode in onCreate: true shows the previously saved score read-only, false lets
     * the user enter and submit one.
     */
    @RequestParam
    public boolean hasUserComment;
    @BindView(R.id.score_bar)
    public RatingBar scoreBar;
    @BindView(R.id.input_container)
    public LinearLayout inputContainer;
    @BindView(R.id.evaluate_score)
    public TextView evaluateScoreView;
    @BindView(R.id.input)
    public EditText inputView;
    @BindView(R.id.submit_btn)
    public TextView submitBtn;

    @Override
    public int getLayoutResId() {
        return R.layout.interview_qa_activity_evaluate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (hasUserComment) {
            loadSubmittedScore();
        } else{
            setupScoreInput();
        }
    }

    /**
     * Fetches the saved score for exerciseId and fills the views in onData; only onData is
     * overridden here, so failures go to ApiObserver's own handling and the views keep their
     * layout defaults.
     */
    public final void loadSubmittedScore() {
        final String apiBaseUrl = InterviewQaApis.getBaseUrl(kePrefix);
        RetrofitServiceCache.getDefault().getService(apiBaseUrl, InterviewQaService.class)
                .getScoreInfo(exerciseId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserver<BaseRsp<ScoreInfo>>() {
                    @Override
                    public void onData(BaseRsp<ScoreInfo> rsp) {
                        int score = rsp.getData().getScore();
                        scoreBar.setScore(score);
                        // Turns off drag selection, locks the comment box and hides submit so the
                        // loaded evaluation can only be viewed, not changed.
                        scoreBar.setScrollToSelect(false);
                        evaluateScoreView.setText(String.valueOf(score));
                        inputView.setText(rsp.getData().getComment());
                        inputView.setEnabled(false);
                        submitBtn.setVisibility(View.GONE);
                    }
                });
    }

    public final void setupScoreInput() {
        // Zero is treated as "no rating yet": submit stays disabled until the listener reports a
        // nonzero value.
        scoreBar.setScore(0);
        scoreBar.setOnScoreChanged(rating -> {
            submitBtn.setEnabled(rating != 0);
            // The rating is cast to int for the label, so a rating of 4.0 is shown as "4".
            evaluateScoreView.setText(String.valueOf((int)rating));
        });
        submitBtn.setEnabled(false);
        inputView.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Reject surrogate characters (such as emoji) and other symbols
                for (int i = start; i < end; i++) {
                    int type = Character.getType(source.charAt(i));
                    // One rejected character drops the whole inserted chunk, because returning an
                    // empty string replaces everything in source between start and end, e.g. a
                    // pasted "ok😀" is discarded entirely.
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                }
                // Null tells the framework to accept the input unchanged.
                return null;
            }
        }, new InputFilter.LengthFilter(140)});

        submitBtn.setOnClickListener((v)-> {
            // Guards against a zero score even though the button is disabled at zero; the click is
            // still tracked before returning.
            if (scoreBar.getScore() == 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            submitScore();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Sends the bar's score cast to int together with the comment text, which may be empty; the
     * loading dialog shown first is dismissed in onFinish.
     */
    public final void submitScore() {
        String comment = inputView.getEditableText().toString();

        // 等待弹窗
        presenter.showDialog(LoadingDataDialog.class);
        final String apiBaseUrl = InterviewQaApis.getBaseUrl(kePrefix);
        // 提交
        RetrofitServiceCache.getDefault().getService(apiBaseUrl, InterviewQaService.class)
                .submitScore(exerciseId, (int) scoreBar.getScore(), comment)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserver<BaseRsp<Boolean>>() {
                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        ToastUtils.show(getString(R.string.submit_failed));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the loading dialog opened at the start of submitScore.
                        presenter.dismissDialog(LoadingDataDialog.class);
                    }

                    @Override
                    public void onData(BaseRsp<Boolean> rsp) {
                        // True means the score was accepted: the caller receives RESULT_OK and
                        // this screen closes. False keeps the screen open and shows the same
                        // failure toast used for API exceptions.
                        if (rsp.getData()) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtils.show(getString(R.string.submit_failed));
                        }
                    }
                });
    }

}
