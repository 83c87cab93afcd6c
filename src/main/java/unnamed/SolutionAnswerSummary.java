/*
 * Builds the answer section shown under a question's solution. It looks up the question's
 * QuestionMeta through a CoursePagerViewModel and fills a SolutionAnswerStatisticsView with
 * statistics. For some question types it also adds a summary of the correct answer and the user's
 * answer. When the meta is not cached, load observes its LiveData and updateView runs once data
 * arrives. The section content is set to null when there is nothing to show.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.question.data.QuestionMeta;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.FillingCommutativeAnswer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.view.solution.SolutionAnswerStatisticsView;

public class SolutionAnswerSummary extends SectionItem {
    public Context context;
    public LifecycleOwner lifecycleOwner;
    public Solution solution;
    public UserAnswer userAnswer;
    public String statisticsTitle;
    public CoursePagerViewModel<Long, QuestionMeta> metaViewModel;
    public SolutionAnswerStatisticsView statisticsView;
    /**
     * @param activity       上下文
     * @param lifecycleOwner 用于观察
     * @param solution       包含解析，用于分析并显示统计数据
     * @param quizUserAnswer 用户答案，用于分析并显示答题率
     */
    public SolutionAnswerSummary(FragmentActivity activity, LifecycleOwner lifecycleOwner, String sectionTitle, Solution solution, UserAnswer quizUserAnswer) {
        // The short form passes no view model and a fixed statistics title, so a view model is
        // obtained only if the activity is a PageIndexHolder.
        this(activity, lifecycleOwner, null, sectionTitle, solution, quizUserAnswer, "\u5168\u7ad9\u6b63\u786e\u7387");
    }

    public SolutionAnswerSummary(FragmentActivity activity, LifecycleOwner lifecycleOwner,
                                 CoursePagerViewModel<Long, QuestionMeta> metaViewModel,
                                 String sectionTitle,
                                 Solution solution, UserAnswer quizUserAnswer,
                                 String statisticTitle) {
        this.context = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.solution = solution;
        this.userAnswer = quizUserAnswer;
        this.statisticsTitle = statisticTitle;
        statisticsView = new SolutionAnswerStatisticsView(context);

        // A view model passed in is kept; one is only obtained and set up when the activity is a
        // PageIndexHolder.
        if (!(activity instanceof PageIndexHolder)) {
            this.metaViewModel = metaViewModel;
            return;
        }

        if (metaViewModel == null) {
            // ViewModelProviders scopes the loader to the activity, so summaries within the same
            // activity share one instance.
            this.metaViewModel = ViewModelProviders.of(activity).get(QuestionMetaLoader.class);
        } else {
            this.metaViewModel = metaViewModel;
        }
        PageIndexHolder pageIndexHolder = (PageIndexHolder) activity;
        // The course prefix and keys from the activity are applied on every construction,
        // overwriting those of a view model that was passed in.
        this.metaViewModel.setCoursePrefix(pageIndexHolder.getCoursePrefix());
        this.metaViewModel.setKeys(pageIndexHolder.getTimestamps());
    }

    @Override
    public View getView() {
        // Each getView call runs load again before returning the same statistics view.
        load();
        return statisticsView;
    }

    @Override
    public void load() {
        long questionId = solution.getId();
        QuestionMeta meta = metaViewModel.getData(questionId);
        if (meta != null) {
            updateView(userAnswer, meta);
        } else {
            // Each load without cached meta adds another observer tied to lifecycleOwner, and
            // every emission redraws the view with the stored userAnswer.
            metaViewModel.getLiveData(questionId).observe(lifecycleOwner, tuple -> {
                updateView(userAnswer, tuple);
            });
            metaViewModel.loadNearby(questionId);
        }
    }

    public final void updateView(UserAnswer quizUserAnswer, QuestionMeta meta) {
        boolean needsSummaryView = needsSummaryView(solution.getType());
        // The section is cleared only when there is no statistic and the type needs no summary. A
        // qualifying choice type still shows its summary even without statistics.
        if (!SolutionAnswerStatisticsView.hasAnyStatistic(meta, solution.getType(), quizUserAnswer) && !needsSummaryView) {
            setContent(null);
            return;
        }
        if (needsSummaryView) {
            // A missing user answer is passed as null, which fillSummaryView treats as not
            // answered.
            statisticsView.accept(view -> {
                Answer answer = quizUserAnswer != null ? quizUserAnswer.getAnswer() : null;
                fillSummaryView(view, solution, answer);
            });
        }
        statisticsView.bindStatistics(meta, solution.getType(), quizUserAnswer, statisticsTitle);

        setContent(statisticsView);
    }

    public static boolean needsSummaryView(int type) {
        // Types 74, 75 and 76 are excluded even when they pass the choice, filling or
        // comma-separated check.
        return type != 74
                && type != 76
                && type != 75
                && (AnswerValidator.isChoiceType(type)
                || AnswerValidator.isFillingType(type)
                || AnswerValidator.isCommaSeparated(type));
    }

    public static void fillSummaryView(View view, Solution solution, Answer answer) {
        ViewHelper2 v = new ViewHelper2(view);
        Flow flow = view.findViewById(R.id.answer_summary);
        // Comma-separated types stack the two answer lines vertically; all other types place them
        // side by side.
        flow.setOrientation(AnswerValidator.isCommaSeparated(solution.getType()) ? ConstraintLayout.LayoutParams.VERTICAL : ConstraintLayout.LayoutParams.HORIZONTAL);
        flow.setVisibility(View.VISIBLE);

        // correct is computed only for an answered, non-null answer, so a null answer never
        // reaches isCorrect.
        boolean recited = answer == null || !answer.isAnswered();
        boolean correct = !recited && answer.isCorrect(solution.correctAnswer);

        v.setText(R.id.correct_answers, buildCorrectAnswerText(solution));
        CharSequence userAnswerText = buildUserAnswerText(solution, answer);
        // The user's line is hidden when the answer is correct or its text is empty. For example,
        // a non-commutative answer whose display text is empty returns null here and is hidden.
        if (CollectionUtils2.isNotEmpty(userAnswerText) && !correct) {
            v.setText(R.id.user_answers, userAnswerText);
        } else {
            v.setVisibility(R.id.user_answers, View.GONE);
        }
    }

    public static CharSequence buildCorrectAnswerText(Solution solution) {
        // The correct answer is rendered with the type's separator, and the styling calls come
        // after its append, following the label.
        String correctAnswerText = UserAnswerFactory.toDisplayText(solution.getType(), solution.getCorrectAnswer(), getSeparator(solution.getType()));

        SpanUtils span = new SpanUtils();
        span.append("正确答案：");
        span.append(correctAnswerText);
        span.setFontProportion(1.1428572F);
        span.setBold();
        span.setForegroundColor(ColorUtils.getColor(R.color.option_solution_bg_correct));
        return span.create();
    }

    public static CharSequence buildUserAnswerText(Solution solution, Answer userAnswer) {
        SpanUtils span = new SpanUtils();

        span.append("你的答案：");
        // Commutative filling answers are drawn blank by blank so each blank can be coloured by
        // its own result. Any other answer becomes a single string in the incorrect colour.
        if (userAnswer instanceof FillingCommutativeAnswer) {
            FillingCommutativeAnswer answer = (FillingCommutativeAnswer) userAnswer;
            // With no blanks at all, the label is followed by one fixed marker in the incorrect
            // colour, and the method returns early.
            if (CollectionUtils2.isEmpty(answer.getBlanks())) {
                span.append("未作答");
                span.setFontProportion(1.1428572F);
                span.setBold();
                span.setForegroundColor(ColorUtils.getColor(R.color.option_solution_bg_incorrect));
                return span.create();
            }

            // The loop runs to the larger of the expected blank count and the filled count. For
            // example, 3 expected blanks and 2 filled gives 3 rounds, and the third round shows
            // the marker.
            final int blankCount = Math.max(solution.correctAnswer instanceof BlankFillingAnswer ? ((BlankFillingAnswer) solution.correctAnswer).getBlankCount() : 0, answer.getBlanks().length);
            for (int i = 0; i < blankCount; i++) {
                String blankText = i < answer.getBlanks().length ? answer.getBlanks()[i] : null;
                boolean isRecited = CollectionUtils2.isEmpty(blankText);
                // A blank counts as correct only when it is filled and results holds 1 at the same
                // index; a missing or shorter results array marks it incorrect.
                boolean isCorrect = !isRecited && !CollectionUtils2.isEmpty(answer.getResults())
                        && answer.getResults().length > i
                        && answer.getResults()[i] == 1;
                if (isRecited) {
                    span.append("未作答");
                    span.setFontProportion(1.1428572F);
                    span.setBold();
                    span.setForegroundColor(ColorUtils.getColor(R.color.option_solution_bg_incorrect));
                } else {
                    span.append(blankText);
                    span.setFontProportion(1.1428572F);
                    span.setBold();
                    span.setForegroundColor(ColorUtils.getColor(isCorrect ? R.color.option_solution_bg_correct : R.color.option_solution_bg_incorrect));
                }

                // Separators go only between blanks, never after the last one.
                if (i < blankCount - 1) {
                    span.append(getSeparator(solution.getType()));
                    span.setFontProportion(1.1428572F);
                }
            }
        } else {
            String userAnswerText = UserAnswerFactory.toDisplayText(solution.getType(), userAnswer, getSeparator(solution.getType()));
            // An empty display text returns null instead of a bare label, which lets
            // fillSummaryView hide the line.
            if (CollectionUtils2.isEmpty(userAnswerText)) {
                return null;
            }
            span.append(userAnswerText);
            span.setFontProportion(1.1428572F);
            span.setBold();
            span.setForegroundColor(ColorUtils.getColor(R.color.option_solution_bg_incorrect));
        }

        return span.create();
    }

    public static String getSeparator(int questionType) {
        // Only comma-separated types get the full-width comma between answer parts.
        return AnswerValidator.isCommaSeparated(questionType) ? "，" : "";
    }
}
