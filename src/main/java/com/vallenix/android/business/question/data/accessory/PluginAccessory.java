/*
 * Carries content, a description and a maxLength; the class stores the limit but never enforces
 * it.
 */
package com.vallenix.android.business.question.data.accessory;

public class PluginAccessory extends Accessory {

    public String content;
    public String desc;
    public int maxLength;

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public int getMaxLength() {
        return maxLength;
    }
}
