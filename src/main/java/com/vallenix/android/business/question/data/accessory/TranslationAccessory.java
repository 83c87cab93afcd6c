/*
 * Adds one translation string, returned unchanged by its getter.
 */
package com.vallenix.android.business.question.data.accessory;

public class TranslationAccessory extends Accessory {

    public String translation;

    public String getTranslation() {
        return translation;
    }
}
