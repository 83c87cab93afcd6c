/*
 * Builds the list of per-question view items for the statistics dialog. For each question it
 * parses the correct options and the user's own answer, adds up the answer counts across options,
 * and gives each option its share of those answers. Missing parts become empty arrays or empty
 * lists rather than nulls.
 */
package unnamed;

import com.vallenix.android.module.video.ketang.statistics.Statistics;
import com.vallenix.android.module.video.ketang.statistics.dialog.KeTangStatisticsQuestionItemView.OptionItem;
import com.vallenix.android.module.video.ketang.statistics.dialog.KeTangStatisticsQuestionItemView.QuestionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the server's exercise statistics into one item per question for the statistics dialog.
 * Answers are option indexes written as a comma separated list ("0,2").
 */
public class StatisticsConverter {

    /**
     * A null input or missing question list gives an empty list, so the dialog simply shows
     * nothing.
     */
    public static List<QuestionItem> toQuestionItems(Statistics statistics) {
        List<QuestionItem> items = new ArrayList<>();
        if (statistics == null || statistics.getQuestionStats() == null) {
            return items;
        }
        List<Statistics.QuestionStat> questionStats = statistics.getQuestionStats();
        // The total goes into every item, so each question can show its place as index i out of
        // total.
        int total = questionStats.size();
        for (int i = 0; i < total; i++) {
            Statistics.QuestionStat questionStat = questionStats.get(i);
            int[] correctAnswers = parseAnswer(questionStat.getCorrectOption());
            int[] myAnswers = parseAnswer(findUserAnswer(statistics, questionStat.getQuestionId()));
            int userCount = 0;
            List<OptionItem> options = new ArrayList<>();
            // On a question stat, getQuestionStats returns that question's option stats. If it is
            // null, userCount stays 0 and the options list stays empty.
            if (questionStat.getQuestionStats() != null) {
                // The answer counts are summed in a first pass because each option's share needs
                // the full total before any option item is built.
                for (Statistics.OptionStat optionStat : questionStat.getQuestionStats()) {
                    userCount += optionStat.getAnswerCount();
                }
                for (Statistics.OptionStat optionStat : questionStat.getQuestionStats()) {
                    // The share is a fraction, not a percentage. Counts of 3 and 1 give a
                    // userCount of 4, so the shares are 0.75 and 0.25. When nobody answered, every
                    // share is 0 and nothing is divided by zero.
                    float percent = userCount == 0 ? 0f : optionStat.getAnswerCount() * 1f / userCount;
                    options.add(new OptionItem(optionStat.getIndex(), contains(correctAnswers, optionStat.getIndex()), percent));
                }
            }
            items.add(new QuestionItem(i, total, userCount, correctAnswers, myAnswers, options));
        }
        return items;
    }

    /**
     * Returns the first answer whose question id matches, or null when there is none. parseAnswer
     * then turns that null into an empty array.
     */
    private static String findUserAnswer(Statistics statistics, long questionId) {
        if (statistics.getUserAnswers() == null) {
            return null;
        }
        for (Statistics.UserAnswer answer : statistics.getUserAnswers()) {
            if (answer.getQuestionId() == questionId) {
                return answer.getUserChoiceAnswer();
            }
        }
        return null;
    }

    private static int[] parseAnswer(String answer) {
        // Null, empty or blank input all give an empty array.
        if (answer == null || answer.trim().isEmpty()) {
            return new int[0];
        }
        // Blank parts and parts that are not numbers are dropped, so "0, 2,,x" gives [0, 2]. Order
        // and duplicates are kept.
        String[] parts = answer.split(",");
        List<Integer> values = new ArrayList<>();
        for (String part : parts) {
            String p = part.trim();
            if (p.isEmpty()) {
                continue;
            }
            try {
                values.add(Integer.parseInt(p));
            } catch (NumberFormatException e) {
                // skip what is not an option index
            }
        }
        int[] result = new int[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }

    /**
     * A plain linear scan, which is enough for the few options a question has.
     */
    private static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }
}
