/*
 * Integer IDs for array resources, carrying type byte 0x03.
 */
package com.vallenix.android.smartpen.book;

public final class R$array {
    public static final int exo_playback_speeds = 0x7f030001;
    public static final int exo_speed_multiplied_by_100 = 0x7f030002;
}
