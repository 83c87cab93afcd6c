/*
 * Holds the left and right element lists of a link-up question; pairings between the two sides are
 * not stored here.
 */
package com.vallenix.android.business.question.data.accessory;

import java.util.List;

public class LinkUpAccessory extends Accessory {

    public List<String> leftElements;
    public List<String> rightElements;

    public List<String> getLeftElements() {
        return leftElements;
    }

    public List<String> getRightElements() {
        return rightElements;
    }
}
