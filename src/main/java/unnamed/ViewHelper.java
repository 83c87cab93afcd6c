/*
 * Wraps a root view so that views found by id can have click listeners, text and visibility set in
 * one chained sequence of calls. Ids with no matching view are skipped without error.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

public class ViewHelper {

    public final View rootView;

    public ViewHelper(View rootView) {
        this.rootView = rootView;
    }

    public static ViewHelper of(View rootView) {
        return new ViewHelper(rootView);
    }

    /**
     * A helper over the activity's content view.
     */
    public static ViewHelper setup(Activity activity) {
        return of(activity.findViewById(android.R.id.content));
    }


    public ViewHelper setClickListener(int id, View.OnClickListener onClickListener) {
        // The lookup searches the whole subtree below the root and uses the first match.
        View view = rootView.findViewById(id);
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
        return this;
    }

    public ViewHelper setText(int id, String text) {
        View view = rootView.findViewById(id);
        // Only TextView instances and their subclasses get the text; other view types are ignored,
        // the same as missing ones.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public ViewHelper setVisibility(int id, int visibility) {
        View view = rootView.findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

}
