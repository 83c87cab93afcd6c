/*
 * Type 186 accessory that carries a module string and a numeric category. The constants name
 * category values 1 to 6, but getCategory returns the raw int, so any other number passes through
 * unchanged.
 */
package com.vallenix.android.business.question.data.accessory.cet;

import com.vallenix.android.business.question.data.accessory.Accessory;

public class QuestionTypeAccessory extends Accessory {

    public static final int CATEGORY_LISTEN = 1;
    public static final int CATEGORY_FILL_WORD = 2;
    public static final int CATEGORY_LONG_READIND = 3;
    public static final int CATEGORY_CAREFUL_READING = 4;
    public static final int CATEGORY_TRANSLATE = 5;
    public static final int CATEGORY_WRITE = 6;

    public String module;
    public int category;

    public int getCategory() {
        return category;
    }

    public String getModule() {
        return module;
    }
}
