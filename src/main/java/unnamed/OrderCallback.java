/*
 * Connects OrderDialog to the keypoint fragment: a changed order triggers loadKeypoints(false) on
 * the fragment's view model.
 */
package unnamed;

import com.vallenix.android.ti.keypointtree.QuestionsKeypointFragment;

/**
 * Reloads the keypoint list after its order was changed.
 */
public class OrderCallback {
    public final QuestionsKeypointFragment fragment;

    public OrderCallback(QuestionsKeypointFragment fragment) {
        this.fragment = fragment;
    }

    public void onOrderChanged(String order) {
        // Nothing is reloaded while the fragment has no view model.
        if (QuestionsKeypointFragment.getViewModel(fragment) != null) {
            QuestionsKeypointFragment.getViewModel(fragment).loadKeypoints(false);
        }
    }
}
