/*
 * Holds an analysis-argument question's steps and a tree of options. Each Options node may hold
 * child Options, so the choice levels form a tree whose depth comes from the data, not from code.
 */
package com.vallenix.android.business.question.data.accessory;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class AnalysisArgumentAccessory extends Accessory {

    /**
     * Kept in the order given; nothing here sorts or checks the steps.
     */
    public List<Step> stepStrengths;
    public List<Options> options;

    public List<Step> getStepStrengths() {
        return stepStrengths;
    }

    public List<Options> getOptions() {
        return options;
    }

    public static class Step extends BaseData {
        public String stepName;
        public int stepType;
        public String depict;
        public int sourceHighMultiStage;

        public String getStepName() {
            return stepName;
        }

        public int getStepType() {
            return stepType;
        }

        public String getDepict() {
            return depict;
        }

        public int getSourceHighMultiStage() {
            return sourceHighMultiStage;
        }
    }

    /**
     * Recursive: a leaf is a node whose options list is null or empty, and code walking the tree
     * must handle both cases.
     */
    public static class Options extends BaseData {
        public String name;
        /** Label of the next level's options, shown once this option is chosen. */
        public String desc;
        public List<Options> options;

        public String getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }

        public List<Options> getOptions() {
            return options;
        }
    }
}
