/*
 * Displays an enrollment promotion dialog whose views are injected by ButterKnife after the layout
 * is inflated in onCreate. A tap on the root or on the close view dismisses it, and a tap on the
 * background image routes to the enrollment list for the course type and then dismisses. Each of
 * these three actions marks the dialog id as shown and sends a click event with its operation
 * label. The background comes from the remote image when one is given, otherwise from a bundled
 * drawable.
 */
package com.vallenix.android.home.dialog.mkds;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.home.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;
import unnamed.CollectionUtils2;
import unnamed.DialogRecords;
import unnamed.EventBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import unnamed.Router;
import com.bumptech.glide.request.transition.Transition;
import unnamed.ValueProvider;

public class MkdsEnrollDialog extends BaseDialog {

    /**
     * These fields stay null until ButterKnife.bind runs in onCreate, so they must not be read
     * before then.
     */
    @BindView(R.id.content)
    public View dialogContentView;

    @BindView(R.id.close)
    public View closeView;

    @BindView(R.id.title)
    public TextView titleView;

    @BindView(R.id.bg)
    public ImageView bgView;

    /**
     * Inserted as the first path segment of the enrollment list route.
     */
    public String courseType;

    public long dialogId;

    /**
     * Must be non-null when onCreate runs, because its title and image are read there.
     */
    public MkdsDialogInfo dialogInfo;

    public final ValueProvider<EventBuilder> loggerProvider;

    public MkdsEnrollDialog(@NonNull Context context,
                            DialogManager dialogManager, String courseType, MkdsDialogInfo dialogInfo, long dialogId, ValueProvider<EventBuilder> loggerProvider) {
        super(context, dialogManager, null);
        this.courseType = courseType;
        this.dialogId = dialogId;
        this.loggerProvider = loggerProvider;
        this.dialogInfo = dialogInfo;
    }

    public final void markShown() {
        DialogRecords.getInstance().markDialogShown(dialogId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView =
                LayoutInflater.from(getContext()).inflate(R.layout.home_mkds_enroll_dialog, null);
        setContentView(contentView);
        // Binding must come before the listeners and text below, since they all use the injected
        // fields.
        ButterKnife.bind(this, contentView);

        // A tap on the inflated root is handled the same way as the close view.
        contentView.setOnClickListener(v -> {
            dismiss();
            markShown();
            EventBuilder logger = loggerProvider.get();
            logger.putString("floating_layer_operate", "关闭");
            logger.sendAndRecycleLocal("fb_floating_layer_click");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        // Giving the content its own click listener makes it clickable, so taps inside it stop
        // there and do not reach the root's close handler.
        dialogContentView.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        titleView.setText(dialogInfo.title);
        closeView.setOnClickListener(v -> {
            dismiss();
            markShown();
            EventBuilder logger = loggerProvider.get();
            logger.putString("floating_layer_operate", "关闭");
            logger.sendAndRecycleLocal("fb_floating_layer_click");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        bgView.setOnClickListener(v -> {
            // courseType fills the first segment, e.g. "xyz" routes to "/xyz/mkds/enroll/list";
            // navigation starts before the dialog is dismissed.
            Router.getInstance().open(getContext(), String.format("/%s/mkds/enroll/list", courseType));
            dismiss();
            markShown();
            EventBuilder logger = loggerProvider.get();
            logger.putString("floating_layer_operate", "进入页面");
            logger.sendAndRecycleLocal("fb_floating_layer_click");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A null image or an empty backgroundImage uses the bundled drawable; otherwise Glide
        // loads the URL and sets bgView only once the drawable is ready, so a failed load leaves
        // it unchanged.
        if (dialogInfo.image == null || CollectionUtils2.isEmpty(dialogInfo.image.backgroundImage)) {
            bgView.setImageResource(R.drawable.home_dialog_mkds_bg);
        } else {
            Glide.with(bgView)
                    .load(dialogInfo.image.backgroundImage)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable drawable,
                                                    @Nullable Transition<? super Drawable> transition) {
                            bgView.setImageDrawable(drawable);
                        }
                    });
        }
    }
}
