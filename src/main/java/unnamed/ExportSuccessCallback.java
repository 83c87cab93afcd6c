/*
 * On the positive button, routes to the course's pdf download list with type 1, using the
 * fragment's tiCourse as the first path segment.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.ti.keypointtree.QuestionsKeypointFragment;

/**
 * The "exported" dialog's button: opens the downloaded pdfs of the course.
 */
public class ExportSuccessCallback implements AlertDialog.AlertButtonCallback {
    public final QuestionsKeypointFragment fragment;

    public ExportSuccessCallback(QuestionsKeypointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveClick() {
        // A detached fragment has no context, so the click does nothing instead of routing.
        if (fragment.getContext() == null) {
            return;
        }
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath(String.format("/%s/download/pdf", fragment.tiCourse));
        builder.addParam("type", 1);
        Router.getInstance().open(fragment.getContext(), builder.build());
    }
}
