/*
 * Shows an answer image full screen as an overlay inflated into the activity's content view,
 * either as a plain bitmap or with grading marks, focus rectangles and a mark click listener. A
 * back-press callback is enabled whenever the overlay is shown and disabled when it is removed, so
 * Back closes the overlay first. On each show, a one-time guide dialog appears until a
 * shared-preferences flag is set. That flag is written when the guide dialog is dismissed.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.essay.prime_manual.analysis.smartpen.ManualMarkComponent;
import com.vallenix.android.essay.prime_manual.report.PrimeManualSmartpenUserAnswer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 答案大图展示及首次引导弹窗
 */
public class ManualMarkDialogHelper {
    public FbActivity activity;
    public ViewGroup rootView;
    public OnBackPressedCallback backPressCallback;

    public ManualMarkDialogHelper(FbActivity activity) {
        this.activity = activity;
        // The overlay is added to android.R.id.content, so it sits above the activity's own
        // layout.
        rootView = activity.findViewById(android.R.id.content);
        // Created disabled, so Back is handled elsewhere until showBigImageContainer enables it.
        // Once enabled, Back removes the overlay.
        backPressCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                removeBigImage();
            }
        };
        activity.getOnBackPressedDispatcher().addCallback(backPressCallback);
    }

    // 引导弹窗是否已展示，记录在本地 sp
    public static boolean isGuideShown() {
        // The default is FALSE when nothing is stored, so the guide appears on the first show.
        return SharedPrefs.get("essay", "solution.answer.bigImage.guide", Boolean.FALSE);
    }

    public static void markGuideShown() {
        SharedPrefs.put("essay", "solution.answer.bigImage.guide", Boolean.TRUE);
    }

    // 展示普通大图
    public void showImage(Bitmap bitmap) {
        // Runs first so the overlay layout is present before the image view is looked up by id.
        showBigImageContainer();
        ((SubsamplingScaleImageView) activity.findViewById(R.id.answer_big_image)).setImage(ImageSource.cachedBitmap(bitmap));
    }

    // 展示带批改标注的大图
    public void showMarkedImage(Bitmap bitmap, Teacher teacher, List<PrimeManualSmartpenUserAnswer.MarkData> markList,
                         List<RectF> mFocusRectList) {
        showBigImageContainer();
        ManualMarkComponent.MarkView markView = activity.findViewById(R.id.answer_big_image);
        markView.setData(bitmap, markList, mFocusRectList);
        markView.setMarkListener(MarkClickListeners.create(activity, markList, teacher));
    }

    public final void showBigImageContainer() {
        View container = rootView.findViewById(R.id.answer_big_image_container);
        // The layout is inflated only when no container exists yet, so repeated show calls reuse
        // one overlay instead of stacking copies.
        if (container == null) {
            ViewUtils.inflateView(rootView, R.layout.essay_solution_answer_big_image);
        }
        backPressCallback.setEnabled(true);

        // 弹窗引导
        if (!isGuideShown()) {
            BigImageGuideDialog dialog = new BigImageGuideDialog(activity, activity.getDialogManager(), null);
            dialog.show();
        }
    }

    public void removeBigImage() {
        // The callback is disabled before removal so later Back presses go to other handlers.
        // Removal does nothing if no container is present.
        backPressCallback.setEnabled(false);
        View container = rootView.findViewById(R.id.answer_big_image_container);
        if (container != null) {
            rootView.removeView(container);
        }
    }

    public static void hideGuide() {
        markGuideShown();
    }

    /**
     * Tapping anywhere on the guide's view dismisses it, and the click is reported to the
     * analytics helper.
     */
    public static class BigImageGuideDialog extends BaseDialog {
        public BigImageGuideDialog(@NonNull Context context, DialogManager dialogManager, BaseDialog.DialogListener dialogListener) {
            super(context, dialogManager, dialogListener);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            View view = ViewUtils.inflateView(getContext(), R.layout.essay_solution_answer_big_image_guide_dialog);
            view.setOnClickListener(v -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            setContentView(view);
            // The flag is written on dismiss rather than in the click handler, so any way of
            // closing the guide marks it as shown.
            setOnDismissListener(d -> {
                hideGuide();
            });
        }
    }
}
