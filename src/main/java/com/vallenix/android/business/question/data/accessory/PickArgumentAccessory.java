/*
 * Holds argument steps, each with a name, a type code, content and its own list of option strings.
 */
package com.vallenix.android.business.question.data.accessory;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class PickArgumentAccessory extends Accessory {

    public List<Step> stepArguments;

    public List<Step> getStepArguments() {
        return stepArguments;
    }

    /**
     * Shares the name Step with nested classes of other accessories but has different fields, so
     * imports must pick the right one.
     */
    public static class Step extends BaseData {
        public String stepName;
        public int stepType;
        public String stepContent;
        public List<String> options;

        public String getStepName() {
            return stepName;
        }

        public int getStepType() {
            return stepType;
        }

        public String getStepContent() {
            return stepContent;
        }

        public List<String> getOptions() {
            return options;
        }
    }
}
