/*
 * Int constants for two array resources, sharing the upper half 0x7f03.
 */
package com.vallenix.android.module.home;

public final class R$array {
    public static final int exo_playback_speeds = 0x7f030001;
    public static final int exo_speed_multiplied_by_100 = 0x7f030002;
}
