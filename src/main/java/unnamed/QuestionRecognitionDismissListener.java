/*
 * When the dialog reports dismissal, sets the dialog field on the object reached through the
 * shower's this$0 reference to null, so the closed dialog is no longer held.
 */
package unnamed;

import com.vallenix.android.smartpen.book.list.BookListActivity;

public class QuestionRecognitionDismissListener
        implements BaseDialog.DialogListener {
    public final BookListActivity.QuestionRecognitionLogic.DialogShower logic;

    public QuestionRecognitionDismissListener(BookListActivity.QuestionRecognitionLogic.DialogShower logic) {
        this.logic = logic;
    }

    @Override
    public void onDismiss() {
        logic.this$0.dialog = null;
    }
}
