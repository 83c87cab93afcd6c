/*
 * Identifiers of array resources, type byte 0x03.
 */
package com.vallenix.android.gwy.question;

public final class R$array {
    public static final int exo_playback_speeds = 2130903041;
    public static final int exo_speed_multiplied_by_100 = 2130903042;
}
