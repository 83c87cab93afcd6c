/*
 * Models a finished timed math exercise report read from JSON: its metadata, a bean for each
 * question with the correct and user answers, the user's own totals, and statistics for the whole
 * sheet. QuestionsBean judges each question by comparing userAnswer's answer with correctAnswer
 * according to questionType. Report gathers those judgements over the questions list to pick out
 * wrong questions, find a question by id and sum time limits. isInputQuestion reads expression,
 * which parseExpression fills from expressionJson.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.ui.math.MathData.Expression;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.GsonProvider;

public class Report extends BaseData {
    /**
     * 已交卷
     */
    public static final int EXERCISE_STATUS_SUBMIT = 2;

    public int id;

    public int sheetId;

    public int questionCount;

    public String title;

    public String questionTypeName;

    /**
     * 题目列表，包含题目、用户答案等信息
     */
    public List<QuestionsBean> questions;

    /**
     * 测验记录的创建时间
     */
    public long createdTime;

    /**
     * 作业状态
     */
    @SerializedName("answerStatus")
    public int exerciseStatus;

    @SerializedName("sheetStat")
    public GlobalStatistics globalStatisticsInfo;

    @SerializedName("report")
    public MineAnswerStatistics mineAnswerStatistics;

    public static class MineAnswerStatistics extends BaseData {

        public int correctCount;

        public int answerCount;

        public int questionCount;

        /**
         * 用时
         */
        public int elapsedTime;

        /**
         * 交卷时间
         */
        public long finishedTime;
    }

    public static class GlobalStatistics extends BaseData {
        public int highestCorrectCount;

        public float averageCorrectCount;
    }


    public static class QuestionsBean extends BaseData {

        /**
         * The only two questionType values that getCorrectAnswerDesc and isAnswerCorrect handle;
         * any other type yields "" and false.
         */
        public static final int QUESTION_TYPE_OPTION = 1;

        public static final int QUESTION_TYPE_INPUT = 61;

        public long id;

        public int index;

        @SerializedName("questionStem")
        public String questionDesc;

        public PayloadBean payload;

        public int timeLimit;

        public int questionType;

        public int rapidCalcType;

        @SerializedName("disExpression")
        public JsonElement expressionJson;

        public String disLatexExpression;

        @SerializedName("answer")
        public Answer correctAnswer;

        public UserAnswer userAnswer;

        @SerializedName("choices")
        public List<OptionBean> options;

        public Expression expression;

        public int tikuCourseId;

        public static class PayloadBean extends BaseData {
            public String type;
        }

        public static class OptionBean extends BaseData {
            public int index;

            public String value;

            public String name;
        }

        /**
         * For input questions, returns the display string of the correct answer. For option
         * questions, scans options for the one whose index equals correctAnswer.choiceAnswer, so
         * choiceAnswer 2 returns the name of the option with index 2. Falls through to "" when no
         * option matches.
         */
        public String getCorrectAnswerDesc() {
            if (QUESTION_TYPE_INPUT == questionType) {
                return correctAnswer.fullAnswerStr;
            } else if (QUESTION_TYPE_OPTION == questionType) {
                for (OptionBean optionBean : options) {
                    if (optionBean.index == correctAnswer.choiceAnswer) {
                        return optionBean.name;
                    }
                }
            }
            return "";
        }

        /**
         * An unanswered question counts as wrong. Input answers must match as exact strings, so
         * "3,5" and "3, 5" differ.
         */
        public boolean isAnswerCorrect() {
            if (!isAnswered()) {
                return false;
            }

            if (QUESTION_TYPE_OPTION == questionType) {
                return userAnswer.answer.choiceAnswer == correctAnswer.choiceAnswer;
            } else if (QUESTION_TYPE_INPUT == questionType) {
                return correctAnswer.inputAnswer.equals(userAnswer.answer.inputAnswer);
            } else {
                return false;
            }
        }

        /**
         * True only when userAnswer is present and does not report itself empty.
         */
        public boolean isAnswered() {
            return userAnswer != null && !userAnswer.isEmpty();
        }

        public boolean isInputQuestion() {
            return Expression.findInputNode(expression).size() > 0;
        }

        // 由 expressionJson 手动解析出 expression
        public void parseExpression() {
            expression = GsonProvider.getGson().fromJson(expressionJson, Expression.class);
        }
    }

    /**
     * Returns every question not answered correctly, unanswered ones included, in list order; a
     * missing or empty list gives a new empty list.
     */
    public List<QuestionsBean> getAnswerWrongQuestions() {
        List<QuestionsBean> wrongQuestions = new ArrayList<>();
        if (CollectionUtils2.isEmptyCollection(questions)) {
            return wrongQuestions;
        }
        for (QuestionsBean bean : questions) {
            if (!bean.isAnswerCorrect()) {
                wrongQuestions.add(bean);
            }
        }
        return wrongQuestions;
    }

    /**
     * Linear search that returns the first bean with a matching id, or null when there is none.
     */
    public QuestionsBean getQuestion(long id) {
        if (CollectionUtils2.isEmptyCollection(questions)) {
            return null;
        }
        for (QuestionsBean bean : questions) {
            if (bean.id == id) {
                return bean;
            }
        }

        return null;
    }

    public int getQuestionCount() {
        if (CollectionUtils2.isEmptyCollection(questions)) {
            return 0;
        }
        return questions.size();
    }

    /**
     * Adds up each question's timeLimit, so three questions of 10 give 30; unlike
     * getQuestionCount, it needs questions to be non-null.
     */
    public int getTotalSecondsLimit() {
        int res = 0;
        for (QuestionsBean bean : questions) {
            res += bean.timeLimit;
        }
        return res;
    }

    public boolean isExerciseSubmit() {
        return exerciseStatus == EXERCISE_STATUS_SUBMIT;
    }

    /**
     * Returns the position of the matching question; an unknown id also returns 0, the same as the
     * first question.
     */
    public int questionIdToIndex(long questionId) {
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).id == questionId) {
                return i;
            }
        }
        return 0;
    }
}
