/*
 * Builds the keypoint view for a home card and turns shenlun categories into a tree of essay
 * keypoints. The conversion recurses through sub-categories, giving each child a level one deeper
 * than its parent and an id hashed from its name and type.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.question.data.Keypoint;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.home.ti.keypoint.shenlun.EssayKeypoint;
import com.vallenix.android.module.shenlun.questions.ShenlunCategory;
import com.vallenix.android.home.ti.card.Card;
import com.vallenix.android.home.ti.keypoint.SubjectKeyPointView;

/** Builds the keypoint list view of a home card. */
public class CategoryConverter {

    /** loadedCallback hears true once the card's keypoints are shown. */
    public static KeypointView create(FbActivity activity, Card card, RecyclerView recyclerView,
                                      KeypointListener footerProvider, Consumer<Boolean> loadedCallback) {
        // Only the recycler view, the footer provider and the callback are used; the activity and
        // the card are not.
        return new SubjectKeyPointView(recyclerView, footerProvider, loadedCallback);
    }

    /**
     * A shenlun question category as a keypoint of the essay tree, with its sub-categories as
     * children; the id comes from the category's name and type, which stay the same between loads.
     */
    public static Keypoint toKeypoint(ShenlunCategory category) {
        return toKeypoint(category, null);
    }

    /**
     * A null level leaves the root keypoint with its own default level.
     */
    private static Keypoint toKeypoint(ShenlunCategory category, Integer level) {
        EssayKeypoint keypoint = new EssayKeypoint();
        if (level != null) {
            keypoint.setLevel(level);
        }
        // A null name counts as empty. For example, name "A" with type 3 hashes "A#3", so two
        // categories with the same name and type share an id.
        keypoint.id = ((category.getName() == null ? "" : category.getName()) + "#" + category.getType()).hashCode();
        keypoint.name = category.getName();
        keypoint.count = category.getCount();
        keypoint.answerCount = category.getAnswerCount();
        keypoint.setShenlunCategory(category);
        // Null or empty children leave the keypoint without children.
        if (category.getChildren() != null && !category.getChildren().isEmpty()) {
            Keypoint[] children = new Keypoint[category.getChildren().size()];
            for (int i = 0; i < children.length; i++) {
                // A child's level is this keypoint's level plus one. It is passed into the call
                // and set again on the result, so both agree.
                children[i] = toKeypoint(category.getChildren().get(i), keypoint.getLevel() + 1);
                children[i].setLevel(keypoint.getLevel() + 1);
            }
            keypoint.setChildren(children);
        }
        return keypoint;
    }
}
