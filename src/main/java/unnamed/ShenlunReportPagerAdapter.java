/*
 * Builds the render sections of each question page in an essay report from data the screen sets
 * beforehand. That data is answers, diagnoses and solutions kept in maps by question id, an
 * analysis array, and lists of manual reviews searched by question id. The setters only store
 * values and refresh nothing, so they must run before pages render. Null maps and lists become
 * empty ones, while a null analysis array is handled at lookup. addRenders appends sections in a
 * fixed order and skips any section whose text is empty.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.essay.feature.manual.data.ManualUserAnswer;
import com.vallenix.android.essay.prime_manual.report.PrimeManualUserAnswer;
import com.vallenix.android.question.common.data.PureSolution;
import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.data.shenlun.report.QuestionDiagnose;
import com.vallenix.android.question.common.render.SectionRender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Report pages of a shenlun exercise, one per question: under the question, the user's answer,
 * the score, the diagnosis, the teacher's review and the reference answer, each where present.
 */
public class ShenlunReportPagerAdapter extends EssayQuestionPagerAdapter {
    public int mode;
    public int examType;
    public boolean editable;
    public int questionType;
    public boolean primeMode;
    public Map<Long, UserAnswer> userAnswers = new HashMap<>();
    public Map<Long, QuestionDiagnose> diagnoses = new HashMap<>();
    public QuestionAnalysis[] analyses;
    public List<ManualUserAnswer> manualAnswers = new ArrayList<>();
    public List<Teacher> teachers = new ArrayList<>();
    public List<PrimeManualUserAnswer> primeManualAnswers = new ArrayList<>();
    public Map<Long, PureSolution> solutions = new HashMap<>();

    public ShenlunReportPagerAdapter(Context context) {
        super(context);
    }

    public List<ShenlunQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<ShenlunQuestion> questions) {
        updateQuestions(questions);
    }

    public void setPageQuestions(List<ShenlunQuestion> questions) {
        updateQuestions(questions);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public void setPrimeMode(boolean primeMode) {
        this.primeMode = primeMode;
    }

    public void setUserAnswers(Map<Long, UserAnswer> userAnswers) {
        // Null maps become empty so that addRenders can call get on them without a null check.
        this.userAnswers = userAnswers == null ? new HashMap<>() : userAnswers;
    }

    public void setDiagnoses(Map<Long, QuestionDiagnose> diagnoses) {
        this.diagnoses = diagnoses == null ? new HashMap<>() : diagnoses;
    }

    public void setAnalyses(QuestionAnalysis[] analyses) {
        this.analyses = analyses;
    }

    public void setManualAnswers(List<ManualUserAnswer> manualAnswers) {
        this.manualAnswers = manualAnswers == null ? new ArrayList<>() : manualAnswers;
    }

    public void setTeachers(List<Teacher> teachers) {
        this.teachers = teachers == null ? new ArrayList<>() : teachers;
    }

    public void setPrimeManualAnswers(List<PrimeManualUserAnswer> primeManualAnswers) {
        this.primeManualAnswers = primeManualAnswers == null ? new ArrayList<>() : primeManualAnswers;
    }

    public void setSolutions(Map<Long, PureSolution> solutions) {
        this.solutions = solutions == null ? new HashMap<>() : solutions;
    }

    /**
     * Searches the array in order; the first non-null analysis with the id wins, and a null result
     * means no score section is added.
     */
    private QuestionAnalysis findAnalysis(long questionId) {
        if (analyses == null) {
            return null;
        }
        for (QuestionAnalysis analysis : analyses) {
            if (analysis != null && analysis.getQuestionId() == questionId) {
                return analysis;
            }
        }
        return null;
    }

    private void addText(List<ContentRender> renders, String title, String text) {
        // Every section goes through this method, so text that StringUtils.isEmpty reports as
        // empty drops the whole section, title included.
        if (!StringUtils.isEmpty(text)) {
            renders.add(new SectionRender(context, title, new SourceRender(context, text)));
        }
    }

    @Override
    public void addRenders(List<ContentRender> renders, ShenlunQuestion question) {
        long questionId = question.getId();

        UserAnswer userAnswer = userAnswers.get(questionId);
        // Only writing answers carry text to show; other answer types add no section.
        if (userAnswer != null && userAnswer.getAnswer() instanceof WritingAnswer) {
            addText(renders, "我的作答", ((WritingAnswer) userAnswer.getAnswer()).getAnswer());
        }

        QuestionAnalysis analysis = findAnalysis(questionId);
        if (analysis != null) {
            // Both scores are formatted by MoneyFormatter.formatDouble with 1 as its second
            // argument and filled into the two %s slots, full score first.
            addText(renders, "得分", String.format("满分%s分，得分%s分",
                    MoneyFormatter.formatDouble(analysis.getDPresetScore(), 1),
                    MoneyFormatter.formatDouble(analysis.getScore(), 1)));
        }

        QuestionDiagnose diagnose = diagnoses.get(questionId);
        if (diagnose != null) {
            // Advantages and issues are joined with a full-width semicolon, and a newline
            // separates the two parts only when both are present. When neither is present the text
            // stays empty and addText drops the diagnosis section.
            StringBuilder text = new StringBuilder();
            if (!ArrayUtils.isEmptyArray(diagnose.getAdvantages())) {
                text.append("优点：").append(StringUtils2.join(diagnose.getAdvantages(), "；"));
            }
            if (!ArrayUtils.isEmptyArray(diagnose.getIssues())) {
                if (text.length() > 0) {
                    text.append("\n");
                }
                text.append("不足：").append(StringUtils2.join(diagnose.getIssues(), "；"));
            }
            addText(renders, "诊断", text.toString());
        }

        // Every manual answer for the question adds its own review section, so several reviews
        // give several sections in list order.
        for (ManualUserAnswer manualAnswer : manualAnswers) {
            if (manualAnswer != null && manualAnswer.getQuestionId() == questionId) {
                String teacherName = null;
                // The loop does not stop at a match, so with duplicate teacher ids the last name
                // found is used; with no match the title is the plain review label.
                for (Teacher teacher : teachers) {
                    if (teacher != null && teacher.getId() == manualAnswer.getTeacherId()) {
                        teacherName = teacher.name;
                    }
                }
                addText(renders, teacherName == null ? "老师点评" : teacherName + "老师点评", manualAnswer.getReviewText());
            }
        }

        // Prime reviews always use the plain review label, with no teacher name.
        for (PrimeManualUserAnswer primeAnswer : primeManualAnswers) {
            if (primeAnswer != null && primeAnswer.getQuestionId() == questionId) {
                addText(renders, "老师点评", primeAnswer.getReview());
            }
        }

        // The reference answer and its source are separate sections, and each is skipped when its
        // text is empty.
        PureSolution solution = solutions.get(questionId);
        if (solution != null) {
            addText(renders, "参考答案", solution.solution);
            addText(renders, "来源", solution.getSource());
        }
    }
}
