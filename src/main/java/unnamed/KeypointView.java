package unnamed;

import com.vallenix.android.business.question.data.Keypoint;
import com.vallenix.android.home.ti.HomeCardView;
import com.vallenix.android.home.ti.card.Card;

import java.util.List;

/**
 * refreshKeypoints updates a card's keypoints; bindKeypoints also takes the HomeCardView to bind
 * them to.
 */
public interface KeypointView {
    /** Updates the keypoints of the card already shown; by default a bind without a card view. */
    default void refreshKeypoints(List<Keypoint> keypoints, Card card) {
        bindKeypoints(keypoints, card, null);
    }

    void bindKeypoints(List<Keypoint> keypoints, Card card, HomeCardView homeCardView);
}
