/*
 * Shows a single-page guide that highlights a target view and pins a hint image to the end side
 * just below it, until a boolean flag in shared preferences records that it has been shown. The
 * flag is written only after the guide controller has been asked to show.
 */
package unnamed;

import android.app.Activity;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.guide.GuideUtils;

import java.util.Collections;

public class TrainingWordsGuide {

    public static void showTrainingWordsGuide(View targetView) {
        // The flag defaults to false, so the guide keeps being offered until it has been shown
        // once.
        if (SharedPrefs.get("com.vallenix.android.module.jingpinban", "KEY_TRAINING_WORDS_GUIDE", false)) {
            return;
        }
        GuideItem guideItem = new GuideItem();

        RectF rect = GuideUtils.getViewRect(targetView, 0);
        RectF clipRect = new RectF(
                0, 0,
                ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenHeight());
        guideItem.setHighlight(GuideUtils.createHighlightShape(clipRect, rect, DensityUtils.dpToPx(20.0F)));

        ImageView iv = new ImageView(targetView.getContext());
        iv.setImageResource(R.drawable.jpb_training_words_guide);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.END;
        // The image starts 12 dp above the view's bottom so it overlaps the highlight; with
        // rect.bottom at 400 px and 3 px per dp, topMargin is 364.
        params.topMargin = (int) (rect.bottom - DensityUtils.dpToPx(12.0F));
        iv.setLayoutParams(params);
        guideItem.addView(iv);

        Activity activity = ContextUtils.getActivity(targetView.getContext());
        // When no usable activity backs the view, the method returns before the flag is written,
        // so a later call can still show the guide.
        if (!ViewContextUtils.isContextValid(activity)) {
            return;
        }
        GuideController guideController = new GuideController(activity);
        guideController.show(Collections.singletonList(guideItem));
        SharedPrefs.put("com.vallenix.android.module.jingpinban", "KEY_TRAINING_WORDS_GUIDE", true);
    }
}
