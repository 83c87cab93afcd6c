/*
 * Carries one capacity change (new value, old value and name) and converts each value to a
 * progress ratio against a cap of 1000.
 */
package com.vallenix.android.training_camp.home;

import com.vallenix.android.common.data.BaseData;

public class CampCapacityChange extends BaseData {
    // 增加到的新能力值
    public int capacity;
    // 升级前的能力值
    public int oldCapacity;
    // 能力名称
    public String name;

    public static final int MAX_CAPACITY = 1000;

    /**
     * Divides in float and clamps at 1; for example, 250 gives 0.25 and 1500 gives 1, while
     * negative values are not clamped.
     */
    public float getCapacityRatio() {
        return Math.min(1, capacity * 1f / MAX_CAPACITY);
    }

    public float getOldCapacityRatio() {
        return Math.min(1, oldCapacity * 1f / MAX_CAPACITY);
    }

    public String getName() {
        return name;
    }
}
