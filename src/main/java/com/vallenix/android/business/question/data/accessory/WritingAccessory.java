/*
 * Adds a wordCount int, 0 unless set, exposed through a getter.
 */
package com.vallenix.android.business.question.data.accessory;

public class WritingAccessory extends Accessory {

    public int wordCount;

    public int getWordCount() {
        return wordCount;
    }
}
