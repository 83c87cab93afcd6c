/*
 * Renders the exercise answer card: a non-scrolling grid of numbered question buttons, optionally
 * grouped under chapter headers, plus a colour legend. createView inflates the layout and starts
 * loading the user's collected question ids. It then defers grid setup with parent.post until the
 * RecyclerView has a measured width, which sets the column count. AnswerCardAdapter.populate
 * flattens chapters and answers into one item list and stamps each answer with its overall and
 * per-row position. SolutionButtonBinder styles each button from the answer status or score and
 * outlines collected questions. When the collected ids arrive, the adapter is swapped in place so
 * the outlines are redrawn.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.question.data.Chapter;
import com.vallenix.android.business.question.data.report.AnswerReport;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.databinding.QuestionReportAnswerCardItemViewBinding;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.view.OptionButton;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.android.ui.RoundCornerShadowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AnswerCardItemDecoration;
import unnamed.AnswerCardSpanSizeLookup;
import unnamed.AnswerCardViewModel;
import unnamed.AnswerStatusUtils;
import unnamed.BindingViewHolder;
import unnamed.ClickLogFunction;
import unnamed.CollectionUtils2;
import unnamed.Consumer;
import unnamed.DensityUtils;
import unnamed.GridColumnInfo;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ViewUtils;

public class AnswerCardRender extends ReportRender<AnswerCardRender.Data> {
    public AnswerCardRender(Context context, LifecycleOwner lifecycleOwner, ViewGroup parentView) {
        super(context, lifecycleOwner, parentView);
    }

    @Override
    public View createView(Data data) {
        ViewGroup view = (ViewGroup) ViewUtils.inflateView(parent,
                R.layout.question_report_answer_card_view,
                false);
        RecyclerView recyclerView = view.findViewById(R.id.answer_card_recycler_view);
        recyclerView.setNestedScrollingEnabled(false);


        // The cast assumes the context implements ViewModelStoreOwner even when the check below is
        // false.
        AnswerCardViewModel viewModel = new ViewModelProvider(((ViewModelStoreOwner) context).getViewModelStore(),
                new ViewModelProvider.NewInstanceFactory()).get(AnswerCardViewModel.class);
        // Because && binds tighter than ||, loading runs when tiCourse has text, or when answers
        // are non-empty and the context is a ViewModelStoreOwner. The question ids are gathered
        // synchronously into a list before the load request is subscribed.
        if (CollectionUtils2.hasText(data.tiCourse)
                || CollectionUtils2.isNotEmpty(data.answers) && context instanceof ViewModelStoreOwner) {
            viewModel.setTiCourse(data.tiCourse);
            //noinspection unchecked
            viewModel.loadCollectedIds(Observable.fromIterable(data.answers)
                    .map(answer -> Long.valueOf(answer.getQuestionId()))
                    .toList()
                    .blockingGet())
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getScheduler())
                    .subscribe(new BaseObserver<Set<Long>>() {
                        @Override
                        public void onData(@NonNull Set<Long> collectedIds) {
                            // 下面这句不是空操作。
                            if (recyclerView.getAdapter() != null) {
                                // The layout is frozen after setup, so it must be unfrozen for the
                                // swap to re-lay out. Swapping in the same adapter forces every
                                // holder to rebind and re-query isCollected for its border, and
                                // the layout is frozen again afterwards.
                                recyclerView.setLayoutFrozen(false);
                                recyclerView.swapAdapter(recyclerView.getAdapter(), false);
                                recyclerView.setLayoutFrozen(true);
                            }
                        }
                    });
        }

        // The predicate reads the view model at bind time. Before the collected ids load, it is
        // presumably not TRUE, so buttons show no border.
        AnswerCardAdapter adapter = createAdapter(data, answerReport -> viewModel.isCollected((long) answerReport.getQuestionId()) == Boolean.TRUE);

        // Posting defers setup until the RecyclerView has been laid out. getMeasuredWidth is
        // needed to work out how many item-width columns fit with 25dp horizontal spacing.
        parent.post(() -> {
            int mWidth = recyclerView.getResources().getDimensionPixelOffset(R.dimen.question_report_answer_card_item_width);

            int horizSpace = DensityUtils.dp2px(25);
            int verticalSpace = DensityUtils.dp2px(15);

            int vertLineSpace = DensityUtils.dp2px(20);

            GridColumnInfo info = new GridColumnInfo(recyclerView.getMeasuredWidth(), mWidth, horizSpace, 0, 0);

            // When no column fits, the grid is left without a layout manager or adapter and
            // nothing is shown. This also keeps a zero columnNum out of the modulo in populate.
            if (info.columnCount == 0) {
                return;
            }
            recyclerView.setLayoutFrozen(false);

            GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, info.columnCount);
            mGridLayoutManager.setSpanSizeLookup(new AnswerCardSpanSizeLookup(this, adapter, mGridLayoutManager));

            recyclerView.setLayoutManager(mGridLayoutManager);

            recyclerView.addItemDecoration(new AnswerCardItemDecoration(this, adapter, verticalSpace, 0, data, info, vertLineSpace));
            // Filling must happen after the column count is known, because each answer's
            // indexInLine is computed modulo that count. The span lookup and item decoration read
            // those values.
            AnswerCardAdapter.fill(adapter, data, info.columnCount);
            recyclerView.setAdapter(adapter);

            // Freezing stops further layout passes, so the card does not reflow while it sits in
            // an outer scrolling report.
            recyclerView.setLayoutFrozen(true);

            Flow legendFlow = view.findViewById(R.id.legend_flow);
            addLegend(view, legendFlow, data.answers);
        });

        return view;
    }

    public AnswerCardAdapter createAdapter(Data data, ClickLogFunction<AnswerReport, Boolean> stateMapping) {
        return new AnswerCardAdapter(new SolutionButtonBinder(data.questionClickListener, stateMapping));
    }

    /**
     * The legend always shows unanswered, correct and incorrect entries, in that order. The
     * half-correct entry, a circle half-filled by a wave, is inserted only when at least one
     * answer has half-correct status, and the loop stops at the first match. The last label's
     * right padding is cleared so the row ends flush.
     */
    public void addLegend(ViewGroup parent, Flow flow, List<AnswerReport> answers) {
        createCircleBg(parent, flow, context.getResources().getColor(R.color.fb_catskill_white));
        createLabel(parent, flow, "未答");

        boolean hasPartial = false;
        if (CollectionUtils2.isNotEmpty(answers)) {
            for (AnswerReport answer : answers) {
                if (AnswerStatusUtils.isHalfCorrect(answer.getStatus())) {
                    hasPartial = true;
                    break;
                }
            }
        }
        if(hasPartial) {
            //: 半对
            createCircleBg(parent, flow, context.getResources().getColor(R.color.option_solution_bg_correct))
                    .setWaveProgressAndStyle(context.getResources().getColor(R.color.option_solution_bg),
                            0.5f,
                            context.getResources().getColor(R.color.option_solution_bg_correct),
                            1);
            createLabel(parent, flow, "半对");
        }

        createCircleBg(parent, flow, context.getResources().getColor(R.color.option_solution_bg_correct));
        createLabel(parent, flow, "答对");

        createCircleBg(parent, flow, context.getResources().getColor(R.color.option_solution_bg_incorrect));
        View incorrectLabel = createLabel(parent, flow, "答错");
        incorrectLabel.setPadding(incorrectLabel.getPaddingLeft(), 0, 0, 0);
    }

    public static OptionButton.CircleBg createCircleBg(ViewGroup parent, Flow flow, int fillColor) {
        Context context = parent.getContext();
        OptionButton.CircleBg circleBg = new OptionButton.CircleBg(context);
        circleBg.setShadow(false);
        circleBg.setLayoutParams(new ConstraintLayout.LayoutParams(DensityUtils.dp2px(10),
                DensityUtils.dp2px(10)));
        circleBg.setFillColor(fillColor);
        // Flow refers to its members by view id, so every dot and label gets a generated id. Each
        // is added both to the parent layout and to the Flow.
        int circleBgId = View.generateViewId();
        circleBg.setId(circleBgId);
        parent.addView(circleBg);
        flow.addView(circleBg);

        return circleBg;
    }

    public static TextView createLabel(ViewGroup parent, Flow flow, String text) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT));
        textView.setText(text);
        textView.setTextColor(parent.getResources().getColor(R.color.fb_manatee));
        int textViewId = View.generateViewId();
        textView.setId(textViewId);
        textView.setPadding(DensityUtils.dp2px(6), 0, DensityUtils.dp2px(12), 0);
        textView.setTextSize(12);
        parent.addView(textView);
        flow.addView(textView);
        return textView;
    }

    public static class Data extends BaseData {
        public final String tiCourse;
        public final List<Chapter> chapters;
        public final List<AnswerReport> answers;
        public final List<QuestionAnalysis> analyses;
        public final boolean showChapter;

        /**
         * Receives the zero-based question index of the tapped button, which is indexInTotal from
         * populate.
         */
        public final Consumer<Integer> questionClickListener;

        public Data(String tiCourse,
                    List<Chapter> chapters,
                    List<AnswerReport> answers,
                    List<QuestionAnalysis> analyses,
                    Consumer<Integer> questionClickListener) {
            this(tiCourse, chapters, answers, analyses,
                    isShowChapter(chapters),
                    questionClickListener);
        }

        public Data(String tiCourse,
                    List<Chapter> chapters,
                    List<AnswerReport> answers,
                    List<QuestionAnalysis> analyses,
                    boolean showChapter,
                    Consumer<Integer> questionClickListener) {
            this.tiCourse = tiCourse;
            this.chapters = chapters;
            this.answers = answers;
            this.analyses = analyses;
            this.showChapter = showChapter;
            this.questionClickListener = questionClickListener;
        }

        public static Consumer<Integer> buildClickListener(Context context, String tiCourse, long exerciseId) {
            return buildClickListener(context, tiCourse, exerciseId, false, false);
        }

        public static Consumer<Integer> buildClickListener(Context context, String tiCourse, long exerciseId,
                                                           boolean supportTxyVideo) {
            return buildClickListener(context, tiCourse, exerciseId, supportTxyVideo, false);
        }

        public static Consumer<Integer> buildClickListener(Context context, String tiCourse, long exerciseId,
                                                           boolean supportTxyVideo, boolean hideSolution) {
            // Opens the solution screen at the tapped question. For example, tiCourse "abc",
            // exerciseId 42, index 3 and both flags false give
            // "/abc/exercise/42/solution?index=3&supportTxyVideo=false&hideSolution=false".
            return index -> Router.getInstance().open(context, String.format("/%s/exercise/%s/solution?index=%s&supportTxyVideo=%s&hideSolution=%s",
                    tiCourse, exerciseId, index, supportTxyVideo, hideSolution));
        }

        /**
         * Chapters are shown only when the list is non-empty and is not a single chapter with an
         * empty name. A lone unnamed chapter would just be an empty header above the whole grid.
         */
        public static boolean isShowChapter(List<Chapter> chapters) {
            return !CollectionUtils2.isEmpty(chapters)
                    && !(chapters.size() == 1 && CollectionUtils2.isEmptyText(chapters.get(0).name));
        }
    }

    public interface ButtonBinder {
        void bindButton(OptionButton.SingleOptionButton option, RoundCornerShadowLayout rootAlias, int index, AnswerReport answer,
                        QuestionAnalysis scoreReport, boolean collected);
    }

    /**
     * Draws one card button. The border comes from statePredicate, and the collected argument is
     * not read.
     */
    public static class SolutionButtonBinder implements ButtonBinder {
        public final Consumer<Integer> clickListener;
        public final ClickLogFunction<AnswerReport, Boolean> statePredicate;

        public SolutionButtonBinder(Consumer<Integer> clickListener, ClickLogFunction<AnswerReport, Boolean> statePredicate) {
            this.clickListener = clickListener;
            this.statePredicate = statePredicate;
        }

        @Override
        public void bindButton(OptionButton.SingleOptionButton option, RoundCornerShadowLayout rootAlias, int index, AnswerReport answer,
                               QuestionAnalysis scoreReport, boolean collected) {
            option.setShadow(false);
            option.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.accept(index);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            rootAlias.setBgColor(Color.TRANSPARENT);
            // Collected questions, those for which the predicate returns TRUE, get a border
            // colour. Every other question gets a transparent border.
            rootAlias.setBorderColor(statePredicate.apply(answer) == Boolean.TRUE ? rootAlias.getResources().getColor(R.color.question_answer_card_item_border) : Color.TRANSPARENT);

            TextView textView = (TextView) option.findViewById(R.id.single_option_text);
            textView.setTextSize(14);
            textView.setTypeface(Typeface.DEFAULT);
            textView.setTextColor(textView.getResources().getColor(R.color.fb_black));

            // Buttons are labelled one-based, so index 0 shows "1".
            String display = String.valueOf((index + 1));
            // The checks run in a fixed order. Unanswered wins first. Next, any question with a
            // score analysis is drawn as a partial fill instead of by correctness. Only after that
            // are correct, incorrect and half-correct statuses tried, and anything else falls back
            // to the unselected look.
            if (AnswerStatusUtils.isUnanswered(answer.getStatus())) {
                option.bindSolution(display, OptionButton.SolutionState.SOLUTION_STATE_UNSELECTED);
            } else if (scoreReport != null && scoreReport.scoreAnalysis != null) {
                // For example, score 3 of full mark 10 gives 0.3. Score 1 of 10 gives 0.1, which
                // is raised to 0.2. A full mark of 0 or less gives 0, which is also raised to 0.2.
                float fillPercent = (scoreReport.scoreAnalysis.getFullMark() > 0)
                        ? (float) (scoreReport.score / scoreReport.scoreAnalysis.getFullMark())
                        : 0;
                if (fillPercent < 0.2f) {
                    // 占位的比例小于20%, 填至20%
                    fillPercent = 0.2f;
                }
                option.bindPercentResult(display, fillPercent);
            } else if (AnswerStatusUtils.isCorrect(answer.getStatus())) {
                option.bindSolution(display, OptionButton.SolutionState.SOLUTION_STATE_CORRECT);
            } else if (AnswerStatusUtils.isIncorrect(answer.getStatus())) {
                option.bindSolution(display, OptionButton.SolutionState.SOLUTION_STATE_INCORRECT);
            } else if (AnswerStatusUtils.isHalfCorrect(answer.getStatus())) {
                option.bindWaveResult(display, 0.5f);
            } else {
                option.bindSolution(display, OptionButton.SolutionState.SOLUTION_STATE_UNSELECTED);
            }
        }
    }

    /**
     * 使用RecyclerView，不支持上下滚动，若Layout改变，需调用AnswerCardAdapter.fill重新填充
     */
    public static class AnswerCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_NONE = -1;
        private static final int TYPE_CHAPTER = 1;
        private static final int TYPE_CARD = 2;

        public final ButtonBinder binder;

        /**
         * A flat list mixing Chapter headers and AnswerReport cards in display order. It is
         * rebuilt from scratch by populate.
         */
        public List<Object> items = new ArrayList<>();
        public Map<Long, QuestionAnalysis> analysisByQuestionId = new HashMap<>();

        public AnswerCardAdapter(ButtonBinder binder) {
            this.binder = binder;
        }

        public Object getData(int position) {
            return items.get(position);
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public int getItemViewType(int position) {
            Object object = items.get(position);
            if (object instanceof Chapter) {
                return TYPE_CHAPTER;
            } else if (object instanceof AnswerReport) {
                return TYPE_CARD;
            }
            // Any other object type gets TYPE_NONE and is drawn as an empty placeholder view.
            return TYPE_NONE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_CHAPTER:
                    return new ChapterHolder(parent);
                case TYPE_CARD:
                    return new AnswerCardItemHolder(parent);
            }
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            switch (getItemViewType(position)) {
                case TYPE_CHAPTER:
                    Chapter chapter = (Chapter) items.get(position);
                    ((ChapterHolder) holder).setTitle(chapter.name);
                    break;
                case TYPE_CARD:
                    AnswerReport answerReport = (AnswerReport) items.get(position);
                    QuestionAnalysis report = analysisByQuestionId.get((long) answerReport.getQuestionId());

                    ((AnswerCardItemHolder) holder).bind(binder, answerReport.indexInTotal, answerReport, report, false);
                    break;
                default:
                    break;
            }
        }

        public static void fill(AnswerCardAdapter adapter, Data data, int columnNum) {
            adapter.populate(data, columnNum);
        }

        /**
         * Clears and rebuilds both the items and the analysis lookup, so calling it again, for
         * example with a new column count, leaves no stale entries. A later analysis with the same
         * question id replaces an earlier one.
         */
        public final void populate(Data data, int columnNum) {
            items.clear();
            analysisByQuestionId.clear();
            if (data.analyses != null) {
                for (QuestionAnalysis analysis : data.analyses) {
                    analysisByQuestionId.put(analysis.questionId, analysis);
                }
            }
            // This repeats the isShowChapter test, so an explicit showChapter of true still falls
            // back to a flat grid when the chapters are empty or a single unnamed one. For
            // example, with 3 columns and 5 answers the indexInLine values are 0, 1, 2, 0, 1.
            if (!data.showChapter || CollectionUtils2.isEmpty(data.chapters)
                    || (data.chapters.size() == 1 && CollectionUtils2.isEmptyText(data.chapters.get(0).name))) {
                int index = 0;
                for (AnswerReport report : data.answers) {
                    report.indexInLine = index % columnNum;
                    report.indexInTotal = index;
                    index++;
                }
                items.addAll(data.answers);
                return;
            }
            // Each chapter takes the next questionCount answers, and indexInLine restarts at 0
            // under every header. For example, counts 2 and 3 with 3 columns give [ch1, a0(0),
            // a1(1), ch2, a2(0), a3(1), a4(2)]. The loop stops at the end of the answers if the
            // counts run over. Answers beyond the total of the counts are not added.
            int questionIndex = 0;
            for (Chapter chapter : data.chapters) {
                items.add(chapter);
                for (int j = 0; j < chapter.questionCount && questionIndex < data.answers.size(); j++, questionIndex++) {
                    AnswerReport report = data.answers.get(questionIndex);
                    report.indexInTotal = questionIndex;
                    report.indexInLine = j % columnNum;
                    items.add(report);
                }
            }
        }
    }

    public static class AnswerCardItemHolder extends BindingViewHolder<QuestionReportAnswerCardItemViewBinding> {
        public AnswerCardItemHolder(@NonNull ViewGroup parent) {
            super(parent, QuestionReportAnswerCardItemViewBinding.class);
        }

        public void bind(@NonNull ButtonBinder binder, int index, AnswerReport answerReport, QuestionAnalysis reportContent, boolean collected) {
            OptionButton.SingleOptionButton button = (OptionButton.SingleOptionButton) itemView.findViewById(R.id.option);
            RoundCornerShadowLayout rootView = binding.rootView;
            binder.bindButton(button, rootView, index, answerReport, reportContent, collected);
        }
    }

    public static class ChapterHolder extends RecyclerView.ViewHolder {
        public ChapterHolder(ViewGroup parent) {
            super(ViewUtils.inflateView(parent,
                    R.layout.question_report_answer_card_chapter_view,
                    false));
        }

        public void setTitle(String title) {
            ((TextView) itemView).setText(title);
        }
    }
}
