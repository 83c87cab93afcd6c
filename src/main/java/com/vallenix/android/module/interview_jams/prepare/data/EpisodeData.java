/*
 * Pairs a PrefixEpisode with a flag saying whether it can be entered and a hint string for the
 * user.
 */
package com.vallenix.android.module.interview_jams.prepare.data;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.common.data.BaseData;

public class EpisodeData extends BaseData {
    public PrefixEpisode episode;
    public boolean canEnter;
    public String userHint;

    public PrefixEpisode getEpisode() {
        return episode;
    }

    public boolean isCanEnter() {
        return canEnter;
    }

    public String getUserHint() {
        return userHint;
    }
}
