/*
 * Read-only holder for the two values the entrance needs, filled from outside and exposed only
 * through getters.
 */
package com.vallenix.android.ke.data;

/**
 * What the "my lectures" entrance shows: today's episode count and whether there is an interview.
 */
public class LectureMyEntrance {
    private int dailyEpisodeCount;
    private boolean hasInterview;

    public int getDailyEpisodeCount() {
        return dailyEpisodeCount;
    }

    public boolean isHasInterview() {
        return hasInterview;
    }
}
