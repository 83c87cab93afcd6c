/*
 * Drives a collapsible UBB text block whose state is kept in the tag of uiAdvice. Tag 2 means
 * collapsed, with a fixed dimen height, a down arrow and tvMore visible. Tag 1 means expanded,
 * with wrap_content height and an up arrow. bindExpandableUbb sets the collapsed state, renders
 * the text and, after a post, hides the toggle when the text fits in three lines. onImageLoaded
 * expands the block and hides the toggle when a bitmap arrives and the text is three lines or
 * fewer.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.ubb.UbbView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class UbbExpandHelper {
    public static void setAdviceHeight(View uiAdvice) {
        ViewGroup.LayoutParams lp = uiAdvice.getLayoutParams();
        lp.height = uiAdvice.getResources().getDimensionPixelSize(R.dimen.jam_analysis_promote_advice_height);
        uiAdvice.setLayoutParams(lp);
    }

    public static void setWrapContentHeight(View uiAdvice) {
        ViewGroup.LayoutParams lp = uiAdvice.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        uiAdvice.setLayoutParams(lp);
    }

    public static void initExpandView(View uiAdvice, UbbView ubbView, ImageView imageView,
                                      View tvMore, int colorResId, int lineSpacingDp) {
        // The click listeners unbox this tag with an int cast, so it must be an Integer before any
        // click. Setting 2 here starts the block collapsed.
        uiAdvice.setTag(2);
        UbbExpandHelper.setAdviceHeight(uiAdvice);
        imageView.setImageResource(R.drawable.mkds_kpdetail_bottom_arrow);
        tvMore.setVisibility(View.VISIBLE);

        // 15dp is converted to pixels before it is passed as the text size.
        ubbView.setTextSize(DensityUtils.dpToPx(15));
        ubbView.setTextColor(uiAdvice.getResources().getColor(colorResId));
        ubbView.setLineSpacing(DensityUtils.dpToPx(lineSpacingDp));
    }

    public static void onImageLoaded(UbbView ubbView, ImageView imageView, View tvMore,
                                     View uiAdvice, Bitmap bitmap) {
        // A null bitmap leaves the view as it is.
        if (bitmap == null) {
            return;
        }
        int lineCnt = ubbView.getLineCount();
        // Text of three lines or fewer gets no toggle. The block switches to wrap_content, but the
        // tag stays unchanged.
        if (lineCnt <= 3) {
            imageView.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
            setWrapContentHeight(uiAdvice);
        }
    }

    public static void bindExpandableUbb(String ubb, final View uiAdvice, final UbbView ubbView,
                                         final ImageView imageView, final View tvMore,
                                         int colorResId, int lineSpacingDp) {
        // Empty ubb hides the toggle and returns before initExpandView, so no tag is set and no
        // listeners are attached.
        if (TextUtils.isEmpty(ubb)) {
            imageView.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
            return;
        }
        UbbExpandHelper.initExpandView(uiAdvice, ubbView, imageView,
                tvMore, colorResId, lineSpacingDp);

        UbbImageProcessor imageProcessor = new UbbImageProcessor();
        imageProcessor.setCallback(new UbbImageCallback(ubbView, imageView, tvMore, uiAdvice));

        ubbView.setImageProcessor(imageProcessor);
        ubbView.setUbb(ubb);

        // Posting defers the line count check until the view has handled the new text. Unlike
        // onImageLoaded, this branch only changes visibility and keeps the fixed height and tag 2.
        ubbView.post(() -> {
            int lineCnt = ubbView.getLineCount();
            if (lineCnt > 3) {
                imageView.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
                tvMore.setVisibility(View.GONE);
            }
        });

        uiAdvice.setOnClickListener(v -> {
            // While collapsed, a tap anywhere on the block acts like a tap on the arrow. While
            // expanded, the tap does nothing except tracking.
            if ((int) uiAdvice.getTag() == 2) {
                imageView.callOnClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        imageView.setOnClickListener(v -> {
            // Tag 1 (expanded) goes back to collapsed. Any other value expands and sets tag 1, so
            // repeated taps alternate between the two states.
            if ((int) uiAdvice.getTag() == 1) {
                setAdviceHeight(uiAdvice);
                tvMore.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.mkds_kpdetail_bottom_arrow);
                uiAdvice.setTag(2);
            } else {
                setWrapContentHeight(uiAdvice);
                tvMore.setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.mkds_kpdetail_top_arrow);
                uiAdvice.setTag(1);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
