/*
 * A BaseData subtype that adds no fields or methods of its own.
 */
package com.vallenix.android.module.jingpinban.common;

import com.vallenix.android.common.data.BaseData;

public class Homework extends BaseData {
}
