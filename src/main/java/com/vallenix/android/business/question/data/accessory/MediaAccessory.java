/*
 * An empty subclass; all it carries is inherited from Accessory.
 */
package com.vallenix.android.business.question.data.accessory;

public class MediaAccessory extends Accessory {
}
