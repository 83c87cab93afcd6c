/*
 * Gson-mapped list of challenges, read from the key luckyChallengeVO, with the server's current
 * index; currentSelectedIndex is transient, so Gson skips it and it lives only in memory.
 */
package com.vallenix.android.training_camp.challege.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChallengeData extends BaseData {

    @SerializedName("luckyChallengeVO")
    public List<Challenge> challenges;
    public int currentIndex;
    public int effectiveStatus;

    public transient int currentSelectedIndex;

    public int getCurrentSelectedIndex() {
        return currentSelectedIndex;
    }

    public void setCurrentSelectedIndex(int currentSelectedIndex) {
        // Clamps the index. With size 3, 5 becomes 0, -2 becomes 0 and 2 stays 2. Requires
        // challenges to be non-null.
        this.currentSelectedIndex = currentSelectedIndex >= challenges.size() ? 0 : Math.max(0, currentSelectedIndex);
    }

    public void updateChallenge(int index, Challenge challenge) {
        // Replaces in place; index must lie within the list.
        challenges.set(index, challenge);
    }
}
