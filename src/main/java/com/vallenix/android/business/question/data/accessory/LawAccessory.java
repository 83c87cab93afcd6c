/*
 * Holds two arrays of Law entries, primary and second, which the getters return directly without
 * copying.
 */
package com.vallenix.android.business.question.data.accessory;

import com.vallenix.android.business.question.data.Law;

public class LawAccessory extends Accessory {

    public Law[] primary;
    public Law[] second;

    public Law[] getPrimary() {
        return primary;
    }

    public Law[] getSecond() {
        return second;
    }
}
