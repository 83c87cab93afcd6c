/*
 * Gives typed access to the question_report_analysis_video layout: an FbLinearLayout root with a
 * VideoScoreBarView, a FrameLayout wrapper and a status TextView. inflate builds the tree and
 * passes its root to bind, which finds the three children by id in order. bind casts the root only
 * after all of them are found. A missing child stops the search and produces a
 * NullPointerException naming that id.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.VideoScoreBarView;

import androidx.viewbinding.ViewBinding;

public final class QuestionReportAnalysisVideoBinding implements ViewBinding {

    @NonNull
    public final FbLinearLayout rootView;

    @NonNull
    public final VideoScoreBarView analysisVideoScoreBar;

    @NonNull
    public final FrameLayout analysisVideoWrapper;

    @NonNull
    public final TextView examStatusTitle;

    public QuestionReportAnalysisVideoBinding(@NonNull FbLinearLayout rootView, @NonNull VideoScoreBarView analysisVideoScoreBar, @NonNull FrameLayout analysisVideoWrapper, @NonNull TextView examStatusTitle) {
        this.rootView = rootView;
        this.analysisVideoScoreBar = analysisVideoScoreBar;
        this.analysisVideoWrapper = analysisVideoWrapper;
        this.examStatusTitle = examStatusTitle;
    }

    @Override
    @NonNull
    public FbLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionReportAnalysisVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; nothing is attached and no container-based layout params are
        // applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionReportAnalysisVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and then optionally added, so bind always receives the
        // layout's own root. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.question_report_analysis_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionReportAnalysisVideoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Each lookup records its id first, so a null result leaves id pointing at the missing
            // view when control jumps past the block.
            id = R.id.analysis_video_score_bar;
            VideoScoreBarView analysisVideoScoreBar = rootView.findViewById(id);
            if (analysisVideoScoreBar == null) {
                break missingId;
            }

            id = R.id.analysis_video_wrapper;
            FrameLayout analysisVideoWrapper = rootView.findViewById(id);
            if (analysisVideoWrapper == null) {
                break missingId;
            }

            id = R.id.exam_status_title;
            TextView examStatusTitle = rootView.findViewById(id);
            if (examStatusTitle == null) {
                break missingId;
            }

            // The root cast happens only here, after every child was found. A root that is not an
            // FbLinearLayout throws ClassCastException only when all three ids exist.
            return new QuestionReportAnalysisVideoBinding((FbLinearLayout) rootView, analysisVideoScoreBar,
                    analysisVideoWrapper, examStatusTitle);
        }
        // Example: if analysis_video_score_bar is found but analysis_video_wrapper is not, id
        // holds analysis_video_wrapper and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
