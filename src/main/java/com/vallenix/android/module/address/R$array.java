/*
 * Holds int IDs, in the 0x7f03 range, for two array resources.
 */
package com.vallenix.android.module.address;

public final class R$array {
    public static final int exo_playback_speeds = 0x7f030001;
    public static final int exo_speed_multiplied_by_100 = 0x7f030002;
}
