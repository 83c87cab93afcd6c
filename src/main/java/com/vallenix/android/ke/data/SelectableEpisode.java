/*
 * Adds a selected flag to PrefixEpisode; transient keeps it out of serialization.
 */
package com.vallenix.android.ke.data;

import com.vallenix.android.business.ke.data.PrefixEpisode;

public class SelectableEpisode extends PrefixEpisode {
    public transient boolean selected;
}
