/*
 * PDF viewer title bar listener whose right-button click builds a new PdfViewDialog from the
 * activity, its dialog manager and the stored title, then shows it; each click creates a fresh
 * dialog.
 */
package unnamed;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.pdf.viewer.PdfViewActivity;

public class TitleBarBackAction implements TitleBar.TitleBarListener {

    public final PdfViewActivity activity;
    public final String title;

    public TitleBarBackAction(PdfViewActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onRightClick() {
        PdfViewDialog dialog = new PdfViewDialog(activity, activity.getDialogManager(), title);
        dialog.show();
    }
}
