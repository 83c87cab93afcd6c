/*
 * Dialog fragment that shows today's sign-in image and lets the user share it. createDialog reads
 * the ids, binds the views and starts loadSignImage. That method shows a loader, asks PunchApi for
 * a share id, turns it into an image URL with buildShareUrl and loads it with Glide. shareUrl is
 * the shared state: showShare does nothing until it is set, and the share button stays hidden
 * until the image arrives.
 */
package com.vallenix.android.module.vip.punchclock.todaysign;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ImageUtils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.vip.punchclock.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ApiEnvironment;
import unnamed.BitmapViewTarget;
import com.bumptech.glide.Glide;
import unnamed.PunchApi;
import unnamed.ShareCallback;
import unnamed.StatisticsLogger;

public class PunchTodaySignDialog extends FbDialogFragment {
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.share)
    public ImageView share;
    public int activityId;
    public int taskId;
    public String shareUrl;

    /**
     * Bundle.getInt returns 0 for a missing key, so both ids default to 0. Tapping anywhere on the
     * content, including the image, dismisses the dialog; the share button has its own listener.
     */
    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        activityId = getArguments().getInt("activity_id");
        taskId = getArguments().getInt("task_id");
        Dialog dialog = new Dialog(getFbActivity(), R.style.Fb_Dialog);
        View contentView = LayoutInflater.from(getFbActivity()).inflate(R.layout.punch_today_sign_dialog, null);
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        ButterKnife.bind(this, contentView);
        share.setVisibility(View.GONE);
        share.setOnClickListener(v -> {
            showShare();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        contentView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        loadSignImage();
        return dialog;
    }

    /**
     * Returns early while shareUrl is empty, for example before the request completes. Otherwise
     * it logs the event and opens ShareDialog with a fixed channel list. The factory ignores its
     * integer and builds a ShareCallback bound to this dialog.
     */
    public final void showShare() {
        if (TextUtils.isEmpty(shareUrl)) {
            return;
        }
        StatisticsLogger.trackWithId(10013011L);
        new ShareDialog(getFbActivity(), getFbActivity().getDialogManager(), integer -> new ShareCallback(this),
                new int[]{5, 0, 1, 2, 3, 4, 6}).showDialog(false);
    }

    /**
     * Joins the scheme from ApiEnvironment, a host chosen by whether the app uses the dev server,
     * and the h5 path with shareId inserted as-is. For shareId 42 the URL ends in &shareId=42.
     */
    public final String buildShareUrl(final String shareId) {
        String path = String.format("/api/h5?appname=vallenix-sz-today-share&shareId=%s", shareId);
        String cdn = ApiEnvironment.getScheme();
        if (FbAppConfig.getInstance().isDevServer()) {
            cdn += "urlimg-test.example";
        } else {
            cdn += "urlimg.example";
        }

        return cdn + path;
    }

    /**
     * Any non-null payload becomes the share id through String.valueOf. A null payload leaves the
     * loader up until onDismiss closes it.
     */
    public void loadSignImage() {
        getFbActivity().getDialogManager().showDialog(getFbActivity(), "");
        PunchApi.getInstance().getTodaySignShareId(activityId, taskId).subscribe(new ApiObserverNew<BaseRsp>(getFbActivity()) {
            @Override
            public void handleError(Throwable th) {
                super.handleError(th);
                getFbActivity().getDialogManager().dismissDialog();
            }

            @Override
            public void onData(@NonNull BaseRsp baseRsp) {
                if (baseRsp.getData() != null) {
                    shareUrl = buildShareUrl(String.valueOf(baseRsp.getData()));
                    Glide.with(img)
                            .asBitmap()
                            .load(shareUrl)
                            .into(new BitmapViewTarget<Bitmap>(img) {
                                @Override
                                public void setResource(@Nullable Bitmap bitmap) {
                                    // Glide can deliver after the host activity is gone, so the
                                    // callback exits early then, and also on a null bitmap. Only a
                                    // real bitmap hides the loader and shows the share button,
                                    // with its corners rounded at radius 30.
                                    if (getFbActivity() == null || getFbActivity().isFinishing() || getFbActivity().isDestroyed()) {
                                        return;
                                    }
                                    if (bitmap == null) {
                                        return;
                                    }
                                    getFbActivity().getDialogManager().dismissDialog();
                                    share.setVisibility(View.VISIBLE);
                                    bitmap = ImageUtils.toRoundCorner(bitmap, 30);
                                    img.setImageBitmap(bitmap);
                                }
                            });
                }
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Closes the loader from loadSignImage in case the image never arrived, so it does not
        // outlive the dialog.
        getFbActivity().getDialogManager().dismissDialog();
    }
}
