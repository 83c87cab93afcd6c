package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.home.ti.card.Card;
import com.vallenix.android.home.ti.keypoint.SubjectKeyPointView;

/** Builds the keypoint list view of a home card. */
public class CategoryConverter {

    /** loadedCallback hears true once the card's keypoints are shown. */
    public static KeypointView create(FbActivity activity, Card card, RecyclerView recyclerView,
                                      KeypointListener footerProvider, Consumer<Boolean> loadedCallback) {
        return new SubjectKeyPointView(recyclerView, footerProvider, loadedCallback);
    }
}
