/*
 * Maps two array resources to fixed int ids, each starting with 0x7f03.
 */
package com.vallenix.android.jiakao;

public final class R$array {

        public static final int exo_playback_speeds = 0x7f030001;

        public static final int exo_speed_multiplied_by_100 = 0x7f030002;
}
