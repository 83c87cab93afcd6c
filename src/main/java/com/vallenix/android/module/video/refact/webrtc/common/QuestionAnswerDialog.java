/*
 * Full-screen dialog that shows whether a question was answered correctly: it plays a right or
 * wrong SVGA animation and sound, sets a matching title, and writes the answer text built by
 * QuestionView. The views are bound in onCreate, so the show methods rely on that having run, and
 * a tap anywhere on the content dismisses the dialog.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.VideoQuestion;
import com.opensource.svgaplayer.SVGAImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.BaseDialog;
import unnamed.CollectionUtils;
import unnamed.SoundPlayer;
import unnamed.SvgaPlayHelper;
import unnamed.ViewUtils;

public class QuestionAnswerDialog extends BaseDialog {

    @BindView(R.id.answer_result_anim)
    public SVGAImageView resultAnimView;

    @BindView(R.id.answer_title)
    public TextView titleView;

    @BindView(R.id.answer_result)
    public TextView resultView;

    public QuestionAnswerDialog(FbActivity activity, BaseDialog.DialogListener listener) {
        super(activity, activity.getDialogManager(), listener);
    }

    /**
     * Converts the list to an int array and shows the same result as showAnswerResult.
     */
    public void showSelectedAnswer(VideoQuestion question, List<Integer> selectedAnswers) {
        showAnswerResult(question, CollectionUtils.toIntArray(selectedAnswers));
    }

    public void showAnswerResult(VideoQuestion question, int[] selectedAnswers) {
        // One correctness check picks the animation file, the sound and the title, so all three
        // always agree.
        boolean success = question.isCorrectAnswer(selectedAnswers);
        SvgaPlayHelper.playSvga(resultAnimView,
                success ? "video_question_right.svga" : "video_question_wrong.svga", 1, false);
        SoundPlayer.play(getContext(), success ? R.raw.video_question_answer_correct : R.raw.video_question_answer_wrong);

        titleView.setText(success ? "回答正确" : "回答错误");
        resultView.setText(QuestionView.buildAnswerText(resultView, question, selectedAnswers));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setFullScreen(getWindow());

        // Inflated with no parent, then bound so the @BindView fields point into this layout.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.video_question_answer_dialog, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        contentView.setOnClickListener(v -> {
            // Dismisses first, then reports the click to the SensorsData tracker.
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

}
