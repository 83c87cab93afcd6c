/*
 * Pairs a label code with content, and getLabelName turns known codes into Chinese display names.
 */
package com.vallenix.android.business.question.data.accessory;

public class LabelContentAccessory extends Accessory {

    public String label;
    public String content;

    public String getLabel() {
        return label;
    }

    public String getContent() {
        return content;
    }

    /**
     * Null gives an empty string, and unknown codes come back unchanged, for example "abc" returns
     * "abc"; "sfdt" and "demonstrate" share one display name.
     */
    public static String getLabelName(String label) {
        if (label == null) {
            return "";
        }
        switch (label) {
            case "dphy":
                return "点评回应";
            case "grcs":
                return "个人陈述";
            case "zytl":
                return "作业讨论";
            case "swdt":
                return "思维导图";
            case "sfdt":
            case "demonstrate":
                return "示范作答";
            default:
                return label;
        }
    }
}
