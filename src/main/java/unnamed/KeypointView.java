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
    void refreshKeypoints(List<Keypoint> keypoints, Card card);

    void bindKeypoints(List<Keypoint> keypoints, Card card, HomeCardView homeCardView);
}
