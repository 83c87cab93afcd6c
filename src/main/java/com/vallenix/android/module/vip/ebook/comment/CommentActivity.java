package com.vallenix.android.module.vip.ebook.comment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.RatingBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.EBookCommentApi;
import unnamed.StatisticsLogger;
import unnamed.ToastHelper;

/**
 * The bookId path segment fills bookId. The optional score request parameter sets the initial
 * rating.
 */
@Route("/ebook/comment/create/{bookId}")
public class CommentActivity extends BaseActivity {

    @RequestParam
    public int score;

    @PathVariable
    public int bookId;

    @BindView(R.id.score_bar)
    public RatingBar scoreBar;

    @BindView(R.id.input_view)
    public EditText commentInputView;

    @BindView(R.id.input_length)
    public TextView commentNumberView;

    @BindView(R.id.submit)
    public View submitView;

    /**
     * Comment length cap, used by the length filter, the counter text and the overflow toast.
     */
    private final int totalInputCount = 140;

    @Override
    public int getLayoutResId() {
        return R.layout.vip_ebook_comment_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        StatisticsLogger.trackWithId(40011625L);
    }

    public final void initViews() {
        scoreBar.setScore(score);
        scoreBar.setOnScoreChanged(score -> {
            // Logged only when the resulting score is positive, so clearing the rating is not
            // recorded.
            if (scoreBar.getScore() > 0)
                StatisticsLogger.trackWithId(40011626L, "score", score);
        });

        // 过滤表情等代理字符和符号
        InputFilter emojiesFilter = (source, start, end, destination, dstart, dend) -> {
            // Returning "" rejects the whole inserted chunk if any char is a surrogate (such as
            // emoji halves) or an other-symbol. Returning null accepts the input unchanged.
            for (int index = start; index < end; index++) {
                int type = Character.getType(source.charAt(index));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        };
        commentInputView.setFilters(new InputFilter[]{
                emojiesFilter,
                new InputFilter.LengthFilter(totalInputCount) {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // Toasts whenever source plus existing text exceeds 140. The check uses
                        // the full source and dest lengths, ignoring the replaced range, so a
                        // replacement can toast even when super.filter accepts it.
                        if (source.length() + dest.length() > totalInputCount) {
                            ToastHelper.show(String.format(getString(R.string.vip_comment_max_input_count), totalInputCount));
                        }
                        return super.filter(source, start, end, dest, dstart, dend);
                    }
                }
        });

        commentInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter shows, for example, "12/140", with the current count in blue.
                int totalInput = s.toString().length();
                commentNumberView.setText(SpanUtils.with(commentNumberView)
                        .append(totalInput + "").setForegroundColor(0xff3c7cfc)
                        .append("/" + totalInputCount).create());
            }
        });

        submitView.setOnClickListener(v -> {
            // A score of 0 means unrated, and submission is blocked until the user picks a score.
            if (scoreBar.getScore() == 0) {
                ToastHelper.show(R.string.vip_please_score_for_book);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            submitComment();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void submitComment() {
        float score = scoreBar.getScore();
        String content = commentInputView.getEditableText().toString();

        getDialogManager().showProgress(this, getString(R.string.submitting));
        EBookCommentApi.getInstance()
                .createComment(content, bookId, (int) score)
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onData(BaseRsp<Boolean> data) {
                        ToastHelper.show(R.string.submit_success);

                        setResult(-1, new Intent());
                        finish();
                    }
                });
        // Logged as soon as the request is fired, before the outcome is known.
        StatisticsLogger.trackWithId(40011627L);
    }

    @Override
    public void onBackPressed() {
        // Unsaved text asks for confirmation before leaving. With empty input, back exits
        // directly.
        if (commentInputView.getEditableText().toString().length() > 0) {
            showExitDialog();
        } else {
            finish();
        }
    }

    public final void showExitDialog () {
        hideSoftInput();
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(this);
        builder.setMessage(getString(R.string.vip_comment_exit_tip))
                .setNegativeText(getString(R.string.vip_continue_edit))
                .setPositiveText(getString(R.string.vip_exit))
                .setManager(getDialogManager())
                .setCallback(new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onPositiveClick() {
                        finish();
                    }
                });
        builder.build().show();
    }

}
