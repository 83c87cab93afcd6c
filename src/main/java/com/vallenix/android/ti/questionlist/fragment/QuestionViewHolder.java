/*
 * Draws one question row and forwards its taps and expand toggles to an ItemActionListener. The
 * constructor inflates the row layout, binds the views and wraps the title and its flag view in an
 * ExpandToggleController. bind then fills the texts, sets the finish label from exerciseId and
 * status, and installs listeners that report back with the current question. buildTitle prefixes a
 * centred video icon when the question has video.
 */
package com.vallenix.android.ti.questionlist.fragment;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.ti.R;
import com.vallenix.android.ti.questionlist.data.Question;
import com.vallenix.android.ui.expandabletextview.ExpandableTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.CenteredImageSpan2;
import unnamed.ExpandToggleController;

public class QuestionViewHolder extends RecyclerView.ViewHolder {
    public final ExpandToggleController expandHelper;
    @BindView(R.id.title)
    public ExpandableTextView title;
    @BindView(R.id.subtitle)
    public TextView subtitle;
    @BindView(R.id.finish_count)
    public TextView finishCount;
    @BindView(R.id.finish_status)
    public TextView finishStatus;
    @BindView(R.id.title_expand_flag)
    public View expandableFlagView;

    public QuestionViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ti_question_list_item,
                parent, false));
        ButterKnife.bind(this, itemView);
        // Views must be bound before this line, since the controller takes the title and flag
        // views.
        expandHelper = new ExpandToggleController(title, expandableFlagView);
    }

    public void bind(Question question, ItemActionListener listener, boolean selected) {
        title.setText(buildTitle(question));
        subtitle.setText(question.getSource());
        // A missing sheet meta shows a completion count of 0.
        int attemptCount = question.getSheetMeta() != null ? question.getSheetMeta().getExerciseCount() : 0;
        finishCount.setText(String.format(Locale.CHINA, "%d人完成", attemptCount));
        // The label depends on both fields. No exercise (id 0) hides it whatever the status. With
        // an exercise, status 1 shows the finished text selected, status 0 shows the unfinished
        // text unselected, and any other status hides it. INVISIBLE keeps the label's space in the
        // layout.
        if (question.getExerciseId() == 0) {
            finishStatus.setVisibility(View.INVISIBLE);
        } else if (question.getStatus() == Question.STATUS_FINISHED) {
            finishStatus.setVisibility(View.VISIBLE);
            finishStatus.setText("已完成");
            finishStatus.setSelected(true);
        } else if (question.getStatus() == Question.STATUS_UNFINISHED) {
            finishStatus.setVisibility(View.VISIBLE);
            finishStatus.setText("未完成");
            finishStatus.setSelected(false);
        } else{
            finishStatus.setVisibility(View.INVISIBLE);
        }

        // Listeners are set again on every bind, so a recycled holder reports the question it
        // currently shows, not one from an earlier bind.
        itemView.setOnClickListener(view -> {
            listener.onItemClick(question);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // When the title's last line has no ellipsis there is nothing to expand, so the title's
        // click is cleared. Otherwise a title tap acts as a tap on the flag view. Every change
        // also reports the new expanded state to onItemCheck.
        expandHelper.setOnExpandedListener((hasEllipsisInLastLine, isExpanded) -> {
            if (!hasEllipsisInLastLine) {
                title.setOnClickListener(null);
                title.setClickable(false);
            } else {
                title.setOnClickListener(view -> {
                    expandableFlagView.performClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
            listener.onItemCheck(question, isExpanded);
        });
        // Applied after the listener is installed, using the expanded state the caller passes for
        // this question.
        expandHelper.setExpanded(selected);
    }

    public final CharSequence buildTitle(Question question) {
        // Without video the plain content is returned. With video the text becomes a single space
        // drawn as the icon, then a space, then the content.
        if (!question.hasVideo()) {
            return question.getContent();
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(" ");
            Drawable icon = itemView.getResources().getDrawable(R.drawable.vip_video_icon);
            // An image span needs drawable bounds, so the icon is given its intrinsic size here.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            // The span covers only the first space. Its exclusive end keeps the space and content
            // appended afterwards out of the icon span.
            builder.setSpan(new CenteredImageSpan2(icon), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(" ");
            builder.append(question.getContent());
            return builder;
        }
    }

    /**
     * QuestionListFragment implements this: onItemClick starts the exercise flow and onItemCheck
     * records the question's expanded state.
     */
    public interface ItemActionListener {
        void onItemClick(Question question);

        void onItemCheck(Question question, boolean isExpand);
    }
}
