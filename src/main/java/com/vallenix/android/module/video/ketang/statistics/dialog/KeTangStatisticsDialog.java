/*
 * A full-screen dialog that shows question statistics as swipeable pages, with a dot indicator
 * under them. show turns a Statistics into QuestionItems and passes them to updateQuestions, but
 * only when the dialog it gets from DialogUtils.getOrCreate is already showing. Each
 * updateQuestions call creates a new QuestionAdapter, attaches the indicator, then sets the data
 * and notifies. That order lets the indicator's observer see the change and size the dots.
 * onCreate inflates and binds the views that updateQuestions later uses.
 */
package com.vallenix.android.module.video.ketang.statistics.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.ketang.statistics.Statistics;
import com.vallenix.android.module.video.ketang.statistics.dialog.KeTangStatisticsQuestionItemView.QuestionItem;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.BaseDialog;
import unnamed.DialogUtils;
import unnamed.ListUtils;
import unnamed.StatisticsConverter;
import unnamed.ViewUtils;

public class KeTangStatisticsDialog extends BaseDialog {
    @BindView(R.id.summary_bg)
    public View contentView;
    @BindView(R.id.close)
    public ImageView closeView;
    @BindView(R.id.view_pager)
    public ViewPager2 viewPager2;
    @BindView(R.id.dots_indicator)
    public DotsIndicator dotsIndicator;

    public KeTangStatisticsDialog(FbActivity activity, BaseDialog.DialogListener dialogListener) {
        super(activity, activity.getDialogManager(), dialogListener);
    }

    /**
     * A null statistics does nothing. The dialog is looked up or created through dialogRef, and
     * its pages change only while it is showing.
     */
    public static void show(FbActivity activity, Statistics statistics, AtomicReference<Dialog> dialogRef) {
        if (statistics == null) {
            return;
        }
        KeTangStatisticsDialog dialog = DialogUtils.getOrCreate(dialogRef, KeTangStatisticsDialog.class, l -> new KeTangStatisticsDialog(activity, l));
        if (dialog.isShowing()) {
            List<QuestionItem> questions = StatisticsConverter.toQuestionItems(statistics);
            dialog.updateQuestions(questions);
        }
    }

    /**
     * attachToPager must run after setAdapter, or it finds no adapter and returns false. It must
     * also run before notifyDataSetChanged, so the observer gets the change. For example, 3
     * questions give 3 pages and 3 dots, while 1 question gives one page and no dots.
     */
    public void updateQuestions(List<QuestionItem> questions) {
        QuestionAdapter adapter = new QuestionAdapter();
        viewPager2.setAdapter(adapter);
        dotsIndicator.attachToPager(viewPager2);
        adapter.setQuestions(questions);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with a null parent, so the inflated view's own root layout params
        // are not applied.
        ViewUtils.setFullScreen(getWindow());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ketang_statistics_dialog, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        setCancelable(true);
        // The listener only records the click, but having one makes this view consume taps. Since
        // summary_bg is found inside the root view, taps on the card do not reach the root's
        // dismiss listener below.
        contentView.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
        // A tap anywhere on the root, outside the card, closes the dialog.
        view.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        closeView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Pages backed by the questions list, with one KeTangStatisticsQuestionViewHolder per
     * question.
     */
    public class QuestionAdapter extends RecyclerView.Adapter<KeTangStatisticsQuestionViewHolder> {

        public List<QuestionItem> questions;

        @NonNull
        @Override
        public KeTangStatisticsQuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new KeTangStatisticsQuestionViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull KeTangStatisticsQuestionViewHolder holder, int position) {
            holder.bind(questions.get(position));
        }

        @Override
        public int getItemCount() {
            // Reports 0 when ListUtils finds the list empty, so a list that is not set yet shows
            // no pages.
            return !ListUtils.isEmpty(questions) ? questions.size() : 0;
        }

        /**
         * Stores the list as given and does not notify; the caller must call notifyDataSetChanged.
         */
        public void setQuestions(List<QuestionItem> questions) {
            this.questions = questions;
        }
    }
}
