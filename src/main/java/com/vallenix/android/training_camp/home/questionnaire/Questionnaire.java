/*
 * Holds a questionnaire's title and its selectable options, each an integer id plus display text,
 * as parsed from the camp API; the view model sends the ids of chosen options back.
 */
package com.vallenix.android.training_camp.home.questionnaire;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class Questionnaire extends BaseData {
    public String title;
    public List<Option> questionnaireOptions;

    public List<Option> getQuestionnaireOptions() {
        return questionnaireOptions;
    }

    public String getTitle() {
        return title;
    }

    public static class Option extends BaseData {
        public int id;
        public String content;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }
    }
}
