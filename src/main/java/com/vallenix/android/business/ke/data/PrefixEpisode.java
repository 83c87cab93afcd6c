/*
 * Extends Episode with a kePrefix string, exposed through a getter.
 */
package com.vallenix.android.business.ke.data;

public class PrefixEpisode extends Episode{

    public String kePrefix;

    public String getKePrefix() {
        return kePrefix;
    }
}
