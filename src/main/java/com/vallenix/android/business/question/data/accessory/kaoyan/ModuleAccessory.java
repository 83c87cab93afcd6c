/*
 * An empty Accessory subclass with no fields or methods.
 */
package com.vallenix.android.business.question.data.accessory.kaoyan;

import com.vallenix.android.business.question.data.accessory.Accessory;

public class ModuleAccessory extends Accessory {
}
