/*
 * Holds two click listener types for rights items; each hands the clicked view and its jump path
 * to the hosting page.
 */
package unnamed;

import android.view.View;

/**
 * Clicks on member rights items that the hosting page handles itself.
 */
public final class RightsItemCallbacks {

    private RightsItemCallbacks() {
    }

    public interface AssistantTeacherClickListener {
        void onClick(View view, String jumpPath);
    }

    public interface DailyCramClickListener {
        void onClick(View view, String jumpPath);
    }
}
