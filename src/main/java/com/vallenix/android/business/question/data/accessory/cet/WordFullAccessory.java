/*
 * Has no members of its own; everything comes from Accessory.
 */
package com.vallenix.android.business.question.data.accessory.cet;

import com.vallenix.android.business.question.data.accessory.Accessory;

public class WordFullAccessory extends Accessory {
}
