/*
 * Adds an effective ratio on top of the ChallengeRank fields for one study room entry.
 */
package com.vallenix.android.module.jingpinban.rank.model;

import com.vallenix.android.module.jingpinban.common.ChallengeRank;

public class StudyRoomRank extends ChallengeRank {

    public float effectiveRatio;

    public float getEffectiveRatio() {
        return effectiveRatio;
    }
}
