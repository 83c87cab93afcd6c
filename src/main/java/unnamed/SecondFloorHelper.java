/*
 * Returns a listener that, on every call, looks up the second_floor view inside the app bar and
 * switches it between visible and invisible.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.vallenix.android.ti.R;

/** Shows the second floor view of an app bar only while the second floor is enabled. */
public class SecondFloorHelper {

    public interface Listener {
        void onSecondFloorEnabled(boolean enabled);
    }

    public static Listener attach(Activity activity, AppBarLayout appBarLayout) {
        return enabled -> {
            View secondFloor = appBarLayout.findViewById(R.id.second_floor);
            // A bar without that view is left unchanged.
            if (secondFloor != null) {
                // INVISIBLE rather than GONE keeps the view's space in the layout while it is
                // hidden.
                secondFloor.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
            }
        };
    }
}
