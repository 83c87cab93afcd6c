/*
 * Adds no fields, so it carries only what Accessory itself defines.
 */
package com.vallenix.android.business.question.data.accessory;

public class AudioAccessory extends Accessory {
}
