/*
 * Binds the teacher correction layout's views to typed fields, so callers reach them without their
 * own findViewById calls. Both inflate overloads end in bind, and a caller holding an already
 * inflated root can call bind directly. bind looks up twenty child views by id in a fixed order
 * and stops at the first one that is absent, throwing with that id's resource name. Otherwise it
 * passes every view to the constructor, together with a nested binding built from the included
 * correction content. The resulting object holds only final references and keeps no other state.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import androidx.viewbinding.ViewBinding;

public final class InterviewQaTeacherCorrectionViewBinding implements ViewBinding {

    /**
     * Root of the layout, returned by getRoot; bind casts the given view to LinearLayout, so a
     * root of any other type fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout addAudio;

    @NonNull
    public final TextView answerLabel;

    @NonNull
    public final EditText comment;

    @NonNull
    public final LinearLayout correctionAudioContainer;

    @NonNull
    public final ConstraintLayout correctionContainer;

    @NonNull
    public final ConstraintLayout correctionEditContainer;

    @NonNull
    public final TextView correctionEditLabel;

    @NonNull
    public final TextView correctionLabel;

    @NonNull
    public final LinearLayout emptyVideoContainer;

    @NonNull
    public final ConstraintLayout homeworkScoreContainer;

    @NonNull
    public final RecyclerView imageRecycler;

    @NonNull
    public final TextView saveBtn;

    @NonNull
    public final LinearLayout saveCorrectionContainer;

    @NonNull
    public final EditText scoreEdit;

    @NonNull
    public final TextView scoreLabel;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Not a view but a nested binding, built in bind from the view with id
     * teacher_correction_container, so that layout's inner views are reached through this field.
     */
    @NonNull
    public final InterviewQaCorrectionCommonContentViewBinding teacherCorrectionContainer;

    /**
     * Declared as the custom FbVideoPlayerView, so the view found at the video id must be of that
     * class or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final FbVideoPlayerView video;

    @NonNull
    public final CardView videoContainer;

    @NonNull
    public final TextView videoStatus;

    /**
     * Stores each reference as given and checks nothing, so the non-null guarantee on the fields
     * comes from bind, which calls this only after every lookup has succeeded.
     */
    public InterviewQaTeacherCorrectionViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout addAudio, @NonNull TextView answerLabel, @NonNull EditText comment,
            @NonNull LinearLayout correctionAudioContainer,
            @NonNull ConstraintLayout correctionContainer,
            @NonNull ConstraintLayout correctionEditContainer, @NonNull TextView correctionEditLabel,
            @NonNull TextView correctionLabel, @NonNull LinearLayout emptyVideoContainer,
            @NonNull ConstraintLayout homeworkScoreContainer, @NonNull RecyclerView imageRecycler,
            @NonNull TextView saveBtn, @NonNull LinearLayout saveCorrectionContainer,
            @NonNull EditText scoreEdit, @NonNull TextView scoreLabel,
            @NonNull NestedScrollView scrollView,
            @NonNull InterviewQaCorrectionCommonContentViewBinding teacherCorrectionContainer,
            @NonNull FbVideoPlayerView video, @NonNull CardView videoContainer,
            @NonNull TextView videoStatus) {
        this.rootView = rootView;
        this.addAudio = addAudio;
        this.answerLabel = answerLabel;
        this.comment = comment;
        this.correctionAudioContainer = correctionAudioContainer;
        this.correctionContainer = correctionContainer;
        this.correctionEditContainer = correctionEditContainer;
        this.correctionEditLabel = correctionEditLabel;
        this.correctionLabel = correctionLabel;
        this.emptyVideoContainer = emptyVideoContainer;
        this.homeworkScoreContainer = homeworkScoreContainer;
        this.imageRecycler = imageRecycler;
        this.saveBtn = saveBtn;
        this.saveCorrectionContainer = saveCorrectionContainer;
        this.scoreEdit = scoreEdit;
        this.scoreLabel = scoreLabel;
        this.scrollView = scrollView;
        this.teacherCorrectionContainer = teacherCorrectionContainer;
        this.video = video;
        this.videoContainer = videoContainer;
        this.videoStatus = videoStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InterviewQaTeacherCorrectionViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must add getRoot() to a view
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InterviewQaTeacherCorrectionViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root that
        // suit it; attachToRoot stays false so inflate returns the layout's own root rather than
        // the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.interview_qa_teacher_correction_view, parent, false);
        // Attaching is done here by hand instead; when attachToParent is true, parent must be
        // non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InterviewQaTeacherCorrectionViewBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id whose
        // lookup just failed.
        int id;
        // Each step sets id first and then breaks out of this block on a null result; only a pass
        // in which every view is found reaches the return inside it.
        missingId: {
            id = R.id.add_audio;
            LinearLayout addAudio = rootView.findViewById(id);
            if (addAudio == null) {
                break missingId;
            }

            id = R.id.answer_label;
            TextView answerLabel = rootView.findViewById(id);
            if (answerLabel == null) {
                break missingId;
            }

            id = R.id.comment;
            EditText comment = rootView.findViewById(id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.correction_audio_container;
            LinearLayout correctionAudioContainer = rootView.findViewById(id);
            if (correctionAudioContainer == null) {
                break missingId;
            }

            id = R.id.correction_container;
            ConstraintLayout correctionContainer = rootView.findViewById(id);
            if (correctionContainer == null) {
                break missingId;
            }

            id = R.id.correction_edit_container;
            ConstraintLayout correctionEditContainer = rootView.findViewById(id);
            if (correctionEditContainer == null) {
                break missingId;
            }

            id = R.id.correction_edit_label;
            TextView correctionEditLabel = rootView.findViewById(id);
            if (correctionEditLabel == null) {
                break missingId;
            }

            id = R.id.correction_label;
            TextView correctionLabel = rootView.findViewById(id);
            if (correctionLabel == null) {
                break missingId;
            }

            id = R.id.empty_video_container;
            LinearLayout emptyVideoContainer = rootView.findViewById(id);
            if (emptyVideoContainer == null) {
                break missingId;
            }

            id = R.id.homework_score_container;
            ConstraintLayout homeworkScoreContainer = rootView.findViewById(id);
            if (homeworkScoreContainer == null) {
                break missingId;
            }

            id = R.id.image_recycler;
            RecyclerView imageRecycler = rootView.findViewById(id);
            if (imageRecycler == null) {
                break missingId;
            }

            id = R.id.save_btn;
            TextView saveBtn = rootView.findViewById(id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.save_correction_container;
            LinearLayout saveCorrectionContainer = rootView.findViewById(id);
            if (saveCorrectionContainer == null) {
                break missingId;
            }

            id = R.id.score_edit;
            EditText scoreEdit = rootView.findViewById(id);
            if (scoreEdit == null) {
                break missingId;
            }

            id = R.id.score_label;
            TextView scoreLabel = rootView.findViewById(id);
            if (scoreLabel == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.teacher_correction_container;
            // The included layout is fetched as a plain View because the field stores its binding,
            // not the view itself.
            View teacherCorrectionContainer = rootView.findViewById(id);
            if (teacherCorrectionContainer == null) {
                break missingId;
            }
            // Any exception thrown by this nested bind propagates as is, not through the
            // missing-id message at the end of this method.
            InterviewQaCorrectionCommonContentViewBinding binding_teacherCorrectionContainer = InterviewQaCorrectionCommonContentViewBinding.bind(teacherCorrectionContainer);

            id = R.id.video;
            FbVideoPlayerView video = rootView.findViewById(id);
            if (video == null) {
                break missingId;
            }

            id = R.id.video_container;
            CardView videoContainer = rootView.findViewById(id);
            if (videoContainer == null) {
                break missingId;
            }

            id = R.id.video_status;
            TextView videoStatus = rootView.findViewById(id);
            if (videoStatus == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all twenty child lookups have
            // passed.
            return new InterviewQaTeacherCorrectionViewBinding((LinearLayout) rootView, addAudio,
                    answerLabel, comment, correctionAudioContainer, correctionContainer,
                    correctionEditContainer, correctionEditLabel, correctionLabel,
                    emptyVideoContainer, homeworkScoreContainer, imageRecycler, saveBtn,
                    saveCorrectionContainer, scoreEdit, scoreLabel, scrollView,
                    binding_teacherCorrectionContainer, video, videoContainer, videoStatus);
        }
        // Reached only through a break; for example, if add_audio is found but answer_label is
        // not, id still equals R.id.answer_label, so the message ends with that entry's full
        // resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
