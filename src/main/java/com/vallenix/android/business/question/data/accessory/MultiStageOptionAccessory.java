/*
 * Holds a word list and one root Option whose nested options form a tree of choice stages.
 */
package com.vallenix.android.business.question.data.accessory;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class MultiStageOptionAccessory extends Accessory {

    public List<String> words;
    public Option option;

    public List<String> getWords() {
        return words;
    }

    public Option getOption() {
        return option;
    }

    /**
     * Self-referencing like AnalysisArgumentAccessory.Options, but reached from a single root
     * object instead of a list.
     */
    public static class Option extends BaseData {
        public String name;
        public String desc;
        public List<Option> options;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public List<Option> getOptions() {
            return options;
        }
    }
}
