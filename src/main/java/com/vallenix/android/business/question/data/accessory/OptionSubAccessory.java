/*
 * Declares no members of its own beyond what Accessory provides.
 */
package com.vallenix.android.business.question.data.accessory;

public class OptionSubAccessory extends Accessory {
}
