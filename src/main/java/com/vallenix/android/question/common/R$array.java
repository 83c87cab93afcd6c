/*
 * Resource IDs of type 0x03 for the two array resources below.
 */
package com.vallenix.android.question.common;

public final class R$array {
    public static final int exo_playback_speeds = 0x7f030001;
    public static final int exo_speed_multiplied_by_100 = 0x7f030002;
}
