/*
 * Renders a rating row for an evaluation message and submits the chosen score through
 * ChatPresenter. A static set of message ids, shared by all holders, records successful
 * submissions, so a recycled or re-rendered row for the same message comes back locked with its
 * status shown. The rating bar's score callback enables the submit button only for scores above
 * zero.
 */
package com.vallenix.android.kefu.chat.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.kefu.R;
import com.vallenix.android.kefu.chat.ChatPresenter;
import com.vallenix.android.ui.RatingBar;
import com.hyphenate.chat.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashSet;
import java.util.Set;

import unnamed.AppContextHolder;
import unnamed.DebugLoggable;
import unnamed.JsonUtils2;
import unnamed.ViewUtils;

public class EvaluationViewHolder extends RecyclerView.ViewHolder implements DebugLoggable {
    @BindView(R.id.evaluation_rating_bar)
    public RatingBar ratingBar;
    @BindView(R.id.evaluation_submit)
    public TextView submitView;
    @BindView(R.id.evaluation_status)
    public TextView statusView;

    public ChatPresenter chatPresenter;

    /** Evaluations submitted in this run, so that a re-render of one keeps it locked. */
    private static final Set<String> SUBMITTED_IDS = new HashSet<>();

    public EvaluationViewHolder(@NonNull ViewGroup parent, ChatPresenter presenter) {
        super(ViewUtils.inflateView(parent, R.layout.kefu_chat_evaluation_view, false));
        this.chatPresenter = presenter;
        ButterKnife.bind(this, itemView);
    }

    public void renderMessage(Message message) {
        debug("render msg:" + JsonUtils2.toJson(message));
        // The lock state depends only on the id set, which lives in memory and is empty again when
        // the process starts anew.
        boolean submitted = SUBMITTED_IDS.contains(message.messageId());
        ratingBar.setScrollToSelect(!submitted);
        submitView.setVisibility(submitted ? View.GONE : View.VISIBLE);
        statusView.setVisibility(submitted ? View.VISIBLE : View.GONE);
        // Listeners are replaced on every render, so a reused holder only ever submits the message
        // it last rendered.
        submitView.setOnClickListener(v -> {
            // The (int) cast truncates toward zero, so a fractional score such as 4.5 would be
            // sent as 4.
            chatPresenter.sendEvaluation(message, (int) ratingBar.getScore(), (success) -> {
                if (success) {
                    // The result callback may arrive off the main thread, so the set update and
                    // view changes are posted to the main handler; on failure nothing changes and
                    // the button stays available for another try.
                    AppContextHolder.getMainHandler().post(() -> {
                        SUBMITTED_IDS.add(message.messageId());
                        ratingBar.setScrollToSelect(false);
                        submitView.setVisibility(View.GONE);
                        statusView.setVisibility(View.VISIBLE);
                    });
                }
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ratingBar.setOnScoreChanged((score) -> {
            // A score of zero or less disables submit and swaps in the disabled background.
            if (score > 0) {
                submitView.setEnabled(true);
                submitView.setBackgroundResource(R.drawable.kefu_evaluation_submit);
            } else {
                submitView.setEnabled(false);
                submitView.setBackgroundResource(R.drawable.kefu_evaluation_submit_disable);
            }
        });
    }
}
