/*
 * Holds option texts as an array; the setter swaps the whole array rather than editing it.
 */
package com.vallenix.android.business.question.data.accessory;

public class OptionAccessory extends Accessory {

    public String[] options;

    public String[] getOptions() {
        return options;
    }

    public void setOptions(String[] options) {
        this.options = options;
    }
}
