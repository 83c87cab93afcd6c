/*
 * Title bar listener that overrides only the title click and forwards it to the books activity's
 * showCoursePicker. Every other title bar event keeps the no-op defaults.
 */
package unnamed;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.recite.home.ReciteBooksActivity;

/**
 * Opens the course picker when the books page title is tapped.
 */
public class CourseTitleClickListener extends TitleBar.NoOpTitleBarListener {
    public final ReciteBooksActivity activity;

    public CourseTitleClickListener(ReciteBooksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleClick() {
        activity.showCoursePicker();
    }
}
