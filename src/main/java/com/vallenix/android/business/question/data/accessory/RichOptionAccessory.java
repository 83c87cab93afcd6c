/*
 * Adds nothing to Accessory; everything it carries is inherited.
 */
package com.vallenix.android.business.question.data.accessory;

public class RichOptionAccessory extends Accessory {
}
