/*
 * Shows a rendered keynote page in an ImageView with a stroke overlay on top, and acts as the
 * presenter's KeynoteView. Every stroke change is followed by invalidate so the overlay redraws.
 * On certain tablet models, matched by a Build.MODEL prefix, it also resizes the overlay to follow
 * the image's size on each layout pass. In that case it lays the overlay out at no more than 960
 * px high and scales it up to fill taller images.
 */
package com.vallenix.android.module.video.view.keynote;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.data.Stroke;
import com.vallenix.android.module.video.databinding.VideoKeynoteViewBinding;

import java.util.List;

public class VideoKeynoteView extends FbLinearLayout implements KeynotePresenter.KeynoteView {

    public VideoKeynoteViewBinding binding;

    public VideoKeynoteView(Context context) {
        super(context);
    }

    public VideoKeynoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoKeynoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void addStroke(Stroke stroke) {
        binding.strokeView.addStroke(stroke);
        binding.strokeView.invalidate();
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // Every method below uses binding, so none of them may run before this inflation.
        binding = VideoKeynoteViewBinding.inflate(inflater, this, true);
        setupTabletLayoutListener();
    }

    public int lastWidth = 0;
    public int lastHeight = 0;

    /**
     * The early return matters because a global layout listener calls this on every layout pass,
     * and calling requestLayout each time would trigger another pass. With a 1920x1200 image,
     * height exceeds 960, so scale is 1.25 and ratio is 1.6. The overlay is laid out at 1536x960
     * and scaled by 1.25 to cover 1920x1200. An 800x600 image gets scale 1 and an 800x600 overlay.
     */
    public final void applyLayoutSize(int width, int height) {
        if (lastWidth == width && lastHeight == height) {
            return;
        }

        int realP = 960;
        if (height > realP) {
            float sizeT = 1.0f * height / realP;
            binding.strokeView.setScaleX(sizeT);
            binding.strokeView.setScaleY(sizeT);
            float widthRadio = width * 1f / height;
            binding.strokeView.getLayoutParams().height = realP;
            binding.strokeView.getLayoutParams().width = (int) (realP * widthRadio);
        } else {
            binding.strokeView.setScaleX(1.0f);
            binding.strokeView.setScaleY(1.0f);
            binding.strokeView.getLayoutParams().width = width;
            binding.strokeView.getLayoutParams().height = height;
        }

        binding.strokeView.requestLayout();
        lastWidth = width;
        lastHeight = height;
    }

    public final void setupTabletLayoutListener() {
        String model = Build.MODEL;
        boolean needLayoutFix = model.startsWith("Lenovo TB")
                || model.startsWith("Lenovo YT");
        if (needLayoutFix) {
            // The listener follows later size changes. The posted call covers the size present
            // once the view has been laid out, in case no further layout pass occurs.
            binding.image.getViewTreeObserver().addOnGlobalLayoutListener(() ->
                    applyLayoutSize(binding.image.getWidth(), binding.image.getHeight()));

            binding.image.post(() -> {
                applyLayoutSize(binding.image.getWidth(), binding.image.getHeight());
            });
        }
    }

    public ImageView getImageView() {
        return binding.image;
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        // Skips updating the image while the host activity is finishing.
        if ((getContext() instanceof Activity)
                && ((Activity) getContext()).isFinishing()) {
            return;
        }
        // A null or recycled bitmap leaves the previous image in place.
        if (bitmap != null && !bitmap.isRecycled()) {
            binding.image.setImageBitmap(bitmap);
        }
    }

    @Override
    public void clearStrokes() {
        binding.strokeView.clearStrokes();
        binding.strokeView.invalidate();
    }

    @Override
    public void setStrokes(List<Stroke> strokes) {
        binding.strokeView.setStrokes(strokes);
        binding.strokeView.invalidate();
    }
}
