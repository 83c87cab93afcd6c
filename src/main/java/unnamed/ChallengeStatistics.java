/*
 * Keeps a camp name for each activity and stamps it onto every event built for that activity. It
 * also works out an item's correct rate from the challenge data before and after an exercise.
 * setCampName has to be called before newEvent, otherwise the event carries no camp_name.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.training_camp.challege.data.Challenge;
import com.vallenix.android.training_camp.challege.data.ChallengeItem;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Events of the camp challenge pages; each event carries the name of the camp the page was
 * opened from.
 */
public class ChallengeStatistics {

    /**
     * Weak keys let a finished activity be garbage collected without removing its entry by hand.
     */
    public static final Map<Activity, String> campNames = new WeakHashMap<>();

    public static void setCampName(Activity activity, String campName) {
        campNames.put(activity, campName);
    }

    public static EventBuilder newEvent(Activity activity) {
        EventBuilder event = EventBuilder.obtain();
        String campName = campNames.get(activity);
        if (campName != null) {
            event.putString("camp_name", campName);
        }
        return event;
    }

    /**
     * Correct rate of the item after the exercise, read from the reloaded challenge (the one
     * before the exercise is used when the item is gone from it).
     */
    public static float getCorrectRate(Challenge before, Challenge after, ChallengeItem item) {
        ChallengeItem newItem = findItem(after, item.id);
        if (newItem == null) {
            newItem = findItem(before, item.id);
        }
        // Guards against dividing by zero. For example, 3 correct of 4 gives 0.75, while a missing
        // item or 0 questions gives 0.
        if (newItem == null || newItem.totalQuestionCount <= 0) {
            return 0f;
        }
        return (float) newItem.correctCount / newItem.totalQuestionCount;
    }

    /**
     * Linear search by id that returns the first match. It returns null when the challenge, its
     * item list or the id is absent.
     */
    public static ChallengeItem findItem(Challenge challenge, int itemId) {
        if (challenge == null || challenge.challengeItems == null) {
            return null;
        }
        for (ChallengeItem item : challenge.challengeItems) {
            if (item.id == itemId) {
                return item;
            }
        }
        return null;
    }
}
