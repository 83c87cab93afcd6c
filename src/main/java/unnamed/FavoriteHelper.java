/*
 * Binds a favorite icon to a question's collected state, which is held in AnswerCardViewModel. The
 * icon follows the view model's live data for the question and starts from the cached state,
 * loading it when unknown. A tap adds or removes the favorite based on the state at tap time, and
 * the new state reaches the icon through the live data.
 */
package unnamed;

import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;

/**
 * The favourite button of a solution page: shows whether the question is collected and toggles it.
 */
public class FavoriteHelper {

    /**
     * Forwards unchanged to bindFavorite.
     */
    public static void updateFavorite(AnswerCardViewModel model, ImageView favoriteView, long questionId, LifecycleOwner owner) {
        bindFavorite(model, favoriteView, questionId, owner);
    }

    public static void bindFavorite(AnswerCardViewModel model, ImageView favoriteView, long questionId, LifecycleOwner owner) {
        // A missing model or view leaves everything untouched.
        if (model == null || favoriteView == null) {
            return;
        }
        model.getLiveData(questionId).observe(owner, collected -> show(favoriteView, collected != null && collected));
        Boolean collected = model.isCollected(questionId);
        // Null means the state is not known yet: a load is started, and the icon shows uncollected
        // until the live data reports.
        if (collected == null) {
            model.loadItem(questionId);
        }
        show(favoriteView, collected != null && collected);
        favoriteView.setEnabled(true);
        favoriteView.setOnClickListener(v -> {
            // Read again at tap time rather than captured at bind time; an unknown state counts as
            // uncollected and leads to an add.
            Boolean state = model.isCollected(questionId);
            if (state != null && state) {
                model.removeFavorite(questionId);
            } else {
                model.addFavorite(questionId);
                // Only adding is logged as a collect event.
                ExerciseEventUtils.logCollectQuestion(v, questionId);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public static void show(ImageView favoriteView, boolean collected) {
        favoriteView.setImageResource(collected ? R.drawable.title_bar_favorited : R.drawable.title_bar_favorite);
    }
}
