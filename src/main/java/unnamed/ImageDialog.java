/*
 * Builds the popup's layout in code: a translucent dark full-screen frame with the image centred
 * in it. Each tap path dismisses the popup, logs the chosen operation on a builder from
 * loggerProvider and reports the click to Sensors Data auto-tracking.
 */
package unnamed;

import com.vallenix.android.home.dialog.image.ImageDialogInfo;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.vallenix.android.app.ui.dialog.DialogManager;


/**
 * Home popup showing one image; a tap on the image opens its link, a tap beside it closes the
 * popup. Both are logged through the popup's event builder.
 */
public class ImageDialog extends BaseDialog {
    public final ImageDialogInfo info;
    public final long ruleId;
    public final StringPredicate cancel;
    public final ValueProvider<EventBuilder> loggerProvider;

    public ImageDialog(@NonNull Context context, DialogManager dialogManager, StringPredicate cancel,
                       ImageDialogInfo info, long ruleId, ValueProvider<EventBuilder> loggerProvider) {
        super(context, dialogManager, null);
        this.cancel = cancel;
        this.info = info;
        this.ruleId = ruleId;
        this.loggerProvider = loggerProvider;
    }

    /**
     * A builder is fetched from the provider for each click, tagged with the operation and sent as
     * the floating-layer click event.
     */
    public final void logClick(String operate) {
        EventBuilder logger = loggerProvider.get();
        logger.putString("floating_layer_operate", operate);
        logger.sendAndRecycleLocal("fb_floating_layer_click");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout contentView = new FrameLayout(getContext());
        contentView.setBackgroundColor(Color.parseColor("#99000000"));
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        // The image spans the width minus 40 dp on each side; with WRAP_CONTENT height and
        // adjustViewBounds its height follows the picture's aspect ratio once loaded.
        int margin = DensityUtils.dp2px(40);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        params.leftMargin = margin;
        params.rightMargin = margin;
        contentView.addView(imageView, params);
        setContentView(contentView);

        // Tapping the dim area outside the image closes the popup; taps on the image go to the
        // image's own listener instead of this frame.
        contentView.setOnClickListener(v -> {
            dismiss();
            logClick("关闭");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        imageView.setOnClickListener(v -> {
            // With an empty link the tap opens nothing but still dismisses and logs.
            if (!TextUtils.isEmpty(info.link)) {
                Router.getInstance().open(getContext(), info.link);
            }
            dismiss();
            logClick("进入页面");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        Glide.with(imageView).load(info.backgroundImage).into(imageView);
    }
}
