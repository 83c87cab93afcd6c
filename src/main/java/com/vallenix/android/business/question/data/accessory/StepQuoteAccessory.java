/*
 * Adds one public content string, which has no getter.
 */
package com.vallenix.android.business.question.data.accessory;

public class StepQuoteAccessory extends Accessory {

    public String content;
}
