/*
 * Runs once the introduction content has a real height. Content at least COLLAPSED_HEIGHT tall is
 * cut to that height, given bottom padding and shown with the expand arrow. It then sets the
 * status label, and marks short, unlocked content that was not viewed before as viewed in
 * TrainingProgressStore.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.vallenix.android.module.article_training.R;

public class IntroductionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View contentView;
    public final HomeStepWebViewClient webViewClient;

    public IntroductionLayoutListener(HomeStepWebViewClient webViewClient, View contentView) {
        this.webViewClient = webViewClient;
        this.contentView = contentView;
    }

    @Override
    public void onGlobalLayout() {
        // A zero height means layout has not produced a size yet, so the listener stays registered
        // for a later pass.
        if (contentView.getHeight() == 0) {
            return;
        }

        // Removed before resizing, so the size change below does not run this logic again.
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Tall content is collapsed and gets an expand arrow
        boolean isHeightMoreThanCollapsedHeight = contentView.getHeight() >= ArticleTrainingStepCardHolder.getCollapsedHeight();
        ViewUtils.setViewSize(contentView, -1, isHeightMoreThanCollapsedHeight ? ArticleTrainingStepCardHolder.getCollapsedHeight() : -1);
        contentView.setPadding(0, 0, 0, DensityUtils.dpToPx(isHeightMoreThanCollapsedHeight ? 30f : 0f));
        webViewClient.holder.setVisible(R.id.expand_arrow, isHeightMoreThanCollapsedHeight);

        // Locked, already viewed or collapsed content keeps the stored viewed state for its label.
        if (webViewClient.step.isLocked() || webViewClient.alreadyViewed || isHeightMoreThanCollapsedHeight) {
            ViewHelper2 viewHelper = webViewClient.holder;
            viewHelper.setText(R.id.step_card_status, webViewClient.alreadyViewed ? "已查看" : "未查看");
            viewHelper.setTextColor(R.id.step_card_status, webViewClient.alreadyViewed ? 0xffdee2ea : 0xffff8800);
        } else {
            // Short content is fully visible, so it counts as viewed
            TrainingProgressStore.setStepViewed(webViewClient.taskId, webViewClient.step.getId());
            ViewHelper2 viewHelper = webViewClient.holder;
            viewHelper.setText(R.id.step_card_status, "已查看");
            viewHelper.setTextColor(R.id.step_card_status, 0xffdee2ea);
        }
    }
}
