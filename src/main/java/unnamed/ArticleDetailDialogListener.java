/*
 * Closes the article detail screen when the positive button of an alert is pressed, by calling
 * finish on the activity it was built with.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.moment.article.activity.ArticleDetailActivity;

public class ArticleDetailDialogListener  implements AlertDialog.AlertButtonCallback {
    public final ArticleDetailActivity activity;

    public ArticleDetailDialogListener(ArticleDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        activity.finish();
    }
}
