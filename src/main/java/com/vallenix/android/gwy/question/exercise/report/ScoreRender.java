/*
 * Builds a report's score panel from a Data object holding a title, score and total text, a
 * percentage, a difficulty value and any number of extra icon-label-value rows. Data.append
 * collects those rows in insertion order, and createView adds them to the panel in that order.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;

import com.vallenix.android.business.question.view.report.ReportScorePanel;
import com.vallenix.android.common.data.BaseData;

import java.util.LinkedList;
import java.util.List;

import unnamed.TimeUtils2;
import unnamed.CollectionUtils2;
import androidx.lifecycle.LifecycleOwner;

public class ScoreRender extends ReportRender<ScoreRender.Data> {

    public ScoreRender(Context context, LifecycleOwner lifecycleOwner, ViewGroup outerRoot) {
        super(context, lifecycleOwner, outerRoot);
    }

    /**
     * Joins the dotted date and the hour-minute time of one timestamp with a single space.
     */
    public static String formatPair(long time) {
        return String.format("%s %s", TimeUtils2.formatDateDots(time), TimeUtils2.formatHourMinute(time));
    }

    @Override
    public View createView(Data data) {
        ReportScorePanel scorePanel = new ReportScorePanel(context);
        scorePanel.setScore(data.title, data.scoreText, data.totalText, data.scorePercent);
        scorePanel.setDifficulty(data.difficult);

        // appendInfos stays null until the first append, so this check guards the loop when no
        // rows were added.
        if (CollectionUtils2.isNotEmpty(data.appendInfos)) {
            for (AppendInfo item : data.appendInfos) {
                scorePanel.addAdditionInfo(
                        AppendInfo.getIconRes(item),
                        AppendInfo.getLabel(item),
                        AppendInfo.getValue(item));
            }
        }
        return scorePanel;
    }

    /**
     * Row of extra info with final fields. Its getters are private static, so only code inside
     * ScoreRender can read the values.
     */
    public static class AppendInfo {
        private final int iconRes;
        private final String label;
        private final String value;

        public AppendInfo(int iconRes, String label, String value) {
            this.iconRes = iconRes;
            this.label = label;
            this.value = value;
        }

        private static int getIconRes(AppendInfo info) {
            return info.iconRes;
        }

        private static String getLabel(AppendInfo info) {
            return info.label;
        }

        private static String getValue(AppendInfo info) {
            return info.value;
        }
    }

    public static class Data extends BaseData {
        public String title;

        public String scoreText;

        public String totalText;

        public float scorePercent;

        public double difficult;

        public List<AppendInfo> appendInfos;

        public Data(String title, String scoreText, String totalText, float scorePercent, double difficult) {
            this.title = title;
            this.scoreText = scoreText;
            this.totalText = totalText;
            this.scorePercent = scorePercent;
            this.difficult = difficult;
        }

        /**
         * Creates the list on first use and returns this, so calls chain after the constructor,
         * e.g. new Data(...).append(icon, label, value).append(...).
         */
        public Data append(@DrawableRes int iconRes, String label, String value) {
            if (appendInfos == null) {
                appendInfos = new LinkedList<>();
            }
            appendInfos.add(new AppendInfo(iconRes, label, value));
            return this;
        }
    }
}
