/*
 * Holds only the THEME enum, with a day and a night value.
 */
package com.vallenix.android.theme;

/** The app's window themes. */
public class ThemePlugin {

    public enum THEME {
        DAY, NIGHT
    }
}
