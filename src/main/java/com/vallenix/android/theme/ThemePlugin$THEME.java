/*
 * Two theme modes, day and night.
 */
package com.vallenix.android.theme;

public enum ThemePlugin$THEME {
    DAY, NIGHT
}
