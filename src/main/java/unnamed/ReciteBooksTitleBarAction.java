/*
 * Title-bar listener for ReciteBooksActivity that opens the activity's course picker when the
 * title is tapped. Other title-bar events keep the behaviour of its base class.
 */
package unnamed;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.recite.home.ReciteBooksActivity;

public class ReciteBooksTitleBarAction extends TitleBar.NoOpTitleBarListener {
    public final ReciteBooksActivity activity;

    public ReciteBooksTitleBarAction(ReciteBooksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleClick() {
        super.onTitleClick();
        activity.showCoursePicker();
    }
}
