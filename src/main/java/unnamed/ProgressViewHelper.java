/*
 * Shows a 0–100 progress value in a view. The percentage text is set at once. The bar's width,
 * background and stripe are set on the first layout pass in which the background has a width.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.vallenix.android.module.yiliao.R;
public class ProgressViewHelper {
    public static void bindProgress(final View view, final float progress) {
        TextView progressText = view.findViewById(R.id.progress_text);
        if (progressText != null) {
            // Rounds to the nearest whole percent; e.g. 42.6 shows 43%.
            progressText.setText(String.format("%s%%", Math.round(progress)));
        }
        final View stripe = view.findViewById(R.id.progress_stripe);
        final View bg = view.findViewById(R.id.progress_bg);
        final View bar = view.findViewById(R.id.progress_bar);
        if (bg != null && bar != null) {
            bg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (bg.getWidth() == 0) {
                        return;
                    }
                    // E.g. progress 25 on a 300 px background gives 75 px; widths below 10 dp are
                    // raised to 10 dp.
                    int width = Math.round(progress * bg.getWidth() / 100f);
                    width = Math.max(DensityUtils.dp2px(10.0F), width);
                    // The listener is removed only after a non-zero width is seen, so zero-width
                    // passes keep waiting.
                    bg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    bar.getLayoutParams().width = width;
                    bar.setLayoutParams(bar.getLayoutParams());
                    bar.setBackgroundResource(width >= DensityUtils.dp2px(30.0F) ?
                            R.drawable.yiliao_keypoint_progress_bar : R.drawable.yiliao_keypoint_chapter_progress_bar_corp);
                    stripe.setVisibility(width > DensityUtils.dp2px(10.0F) ? View.VISIBLE : View.INVISIBLE);
                }
            });
        }
    }
}
