/*
 * Shows a chapter catalog whose list slides up from below on show and down on dismiss. Each
 * constructor builds one adapter, for plain or for marked chapter details, and onCreate attaches
 * whichever one was built. Picking an item calls the listener unless the id is Long.MIN_VALUE, and
 * always dismisses. The real dismissal waits for the slide-down animation, which uses the views
 * bound in onCreate.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.yiliao.R;
import com.vallenix.android.module.yiliao.keypoint.chapter.ChapterDetail;
import com.vallenix.android.module.yiliao.keypoint.chapter.marked.MarkedChapterDetail;
import com.vallenix.android.module.yiliao.keypoint.common.HeightLimitRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 分析报告-目录
 */
public class ChapterCatalogDialog extends BaseDialog {

    /**
     * Bound in onCreate; both animations run only when this and container are non-null.
     */
    public HeightLimitRecyclerView sectionList;
    public ChapterCatalogAdapter chapterAdapter;
    /**
     * Only one of the two adapters is non-null, depending on which constructor was used.
     */
    public MarkedChapterCatalogAdapter markedChapterAdapter;
    public View container;

    public ChapterCatalogDialog(
            @NonNull Context context,
            DialogManager dialogManager,
            long initialChapterId,
            ChapterDetail chapterDetail,
            OnChapterSelectListener listener) {
        super(context, dialogManager, listener, R.style.Dialog_Transparent);

        chapterAdapter = new ChapterCatalogAdapter(chapterDetail, initialChapterId, itemId -> {
            // Long.MIN_VALUE means no chapter was picked; the dialog closes without notifying the
            // listener.
            if (itemId != Long.MIN_VALUE) {
                listener.onSelected(itemId);
            }
            dismiss();
        });
    }

    public ChapterCatalogDialog(
            @NonNull Context context,
            DialogManager dialogManager,
            long initialChapterId,
            MarkedChapterDetail chapterDetail,
            OnChapterSelectListener listener) {
        super(context, dialogManager, listener, R.style.Dialog_Transparent);

        markedChapterAdapter = new MarkedChapterCatalogAdapter(chapterDetail, initialChapterId, itemId -> {
            if (itemId != Long.MIN_VALUE) {
                listener.onSelected(itemId);
            }
            dismiss();
        });
    }

    @Override
    public void dismiss() {
        // The base dismiss runs only in onAnimationEnd, so the list finishes sliding out first.
        // This relies on onCreate having bound sectionList and container, because
        // startDismissAnimation starts only then.
        startDismissAnimation(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ChapterCatalogDialog.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public final void startShowAnimation() {
        if (sectionList != null && container != null) {
            // Moves from one own height below (Y factor 1) to rest (0) over 300 ms; fill-after
            // keeps the end position once the animation stops.
            Animation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f,
                    Animation.RELATIVE_TO_SELF, 0f);
            animation.setInterpolator(new AnimationInterpolator());
            animation.setDuration(300);
            animation.setFillAfter(true);
            animation.setFillEnabled(true);
            sectionList.startAnimation(animation);
        }
    }

    public final void startDismissAnimation(Animation.AnimationListener animationListener) {
        if (sectionList != null && container != null) {
            // Clears the container background right away, so the backdrop disappears while the
            // list slides down by its own height.
            container.setBackgroundColor(0);
            Animation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f);
            animation.setAnimationListener(animationListener);
            animation.setInterpolator(new AnimationInterpolator());
            animation.setDuration(300);
            animation.setFillAfter(true);
            animation.setFillEnabled(true);
            sectionList.startAnimation(animation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.yiliao_keypoint_analysis_catalog_dialog, null);
        // Tapping the root view dismisses the dialog with the slide-out animation.
        rootView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        container = rootView.findViewById(R.id.container);
        sectionList = rootView.findViewById(R.id.section_list);
        // The list is capped at 80% of the screen height: a 2000 px screen gives 1600 px.
        int maxHeight = (int) ((getContext().getResources().getDisplayMetrics().heightPixels) * 0.8f);
        sectionList.setMaxHeight(maxHeight);
        sectionList.setLayoutManager(new LinearLayoutManager(
                getContext(), LinearLayoutManager.VERTICAL, false));
        sectionList.setAdapter(chapterAdapter == null ? markedChapterAdapter : chapterAdapter);
        setContentView(rootView);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), by which point onCreate has bound the views the animation
        // needs.
        startShowAnimation();
    }

    /**
     * Receives the picked chapter id; the dialog's own adapter callbacks skip Long.MIN_VALUE.
     */
    public interface OnChapterSelectListener extends BaseDialog.DialogListener {
        void onSelected(long chapterId);
    }
}
