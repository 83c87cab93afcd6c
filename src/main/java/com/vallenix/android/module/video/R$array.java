/*
 * Holds integer identifiers for two array resources, read through Resources calls such as
 * getStringArray or getIntArray.
 */
package com.vallenix.android.module.video;

public final class R$array {
    public static final int exo_playback_speeds = 2130903041;
    public static final int exo_speed_multiplied_by_100 = 2130903042;
}
