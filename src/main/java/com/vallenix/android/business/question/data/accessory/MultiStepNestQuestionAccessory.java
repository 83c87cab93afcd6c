/*
 * Holds the reading steps of a multi-step question in list order, each with a name, a type code,
 * content text and hidden sentence indexes.
 */
package com.vallenix.android.business.question.data.accessory;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class MultiStepNestQuestionAccessory extends Accessory {

    public List<Step> stepReadings;

    public List<Step> getStepReadings() {
        return stepReadings;
    }

    public static class Step extends BaseData {
        public String stepName;
        public int stepType;
        public String stepContent;
        /**
         * Boxed Integers, so a null element throws when unboxed to int; nothing here checks the
         * indexes against the content.
         */
        public List<Integer> hiddenSentenceIndexes;

        public String getStepName() {
            return stepName;
        }

        public int getStepType() {
            return stepType;
        }

        public String getStepContent() {
            return stepContent;
        }

        public List<Integer> getHiddenSentenceIndexes() {
            return hiddenSentenceIndexes;
        }
    }
}
