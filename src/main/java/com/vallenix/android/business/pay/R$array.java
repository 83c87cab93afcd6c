/*
 * Two int IDs for array resources, read through Resources methods such as getStringArray or
 * getIntArray.
 */
package com.vallenix.android.business.pay;

public final class R$array {
    public static final int exo_playback_speeds = 2130903041;
    public static final int exo_speed_multiplied_by_100 = 2130903042;
}
