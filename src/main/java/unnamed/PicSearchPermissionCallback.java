/*
 * One callback type serves two search fragments. Each constructor fills exactly one fragment
 * field, and onRequestResult sends the result to whichever one is set, together with the tapped
 * view.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.ti.search.home.SearchCommonQuestionFragment;
import com.vallenix.android.ti.search.home.SearchQuestionFragment;

/**
 * Hands the outcome of the storage and camera permission request for picture search back to the
 * search tab that asked, with the view that was tapped.
 */
public class PicSearchPermissionCallback implements PermissionRequest.PermissionRequestCallback {
    /**
     * Not final, because each constructor sets only one of the two fragment fields and the other
     * stays null.
     */
    public SearchQuestionFragment questionFragment;
    public SearchCommonQuestionFragment commonQuestionFragment;
    public final View view;

    public PicSearchPermissionCallback(SearchQuestionFragment fragment, View view) {
        this.questionFragment = fragment;
        this.view = view;
    }

    public PicSearchPermissionCallback(SearchCommonQuestionFragment fragment, View view) {
        this.commonQuestionFragment = fragment;
        this.view = view;
    }

    @Override
    public void onRequestResult(boolean granted) {
        // The question fragment is checked first. If a constructor was given a null fragment, the
        // result is dropped.
        if (questionFragment != null) {
            questionFragment.onPermissionResult(view, granted);
        } else if (commonQuestionFragment != null) {
            commonQuestionFragment.onCameraPermissionResult(view, granted);
        }
    }
}
