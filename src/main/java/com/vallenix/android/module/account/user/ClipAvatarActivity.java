/*
 * Lets the user crop an avatar from an image passed in by route, upload the crop, and return a
 * small copy to the caller. onCreate loads imageUri into the zoomable view with Glide. The choose
 * button calls clipAndUpload, which stores the clipped bitmap in avatarBitmap and hands it to
 * uploadAvatar. The upload streams the bitmap as a JPEG multipart part, and on a successful
 * response the result Intent carries a scaled copy of avatarBitmap, so that field must be set
 * before the response arrives. Cancel just finishes with no result.
 */
package com.vallenix.android.module.account.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.user.view.ClipZoomImageView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.BufferedSink;

import unnamed.BitmapUtils;
import com.bumptech.glide.Glide;
import unnamed.HeraApiProvider;
import unnamed.StringUtils2;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

@Route(value = {"/account/avatar/clip"})
public class ClipAvatarActivity extends BaseActivity {

    // Image to crop, filled in from the route request; when it is empty, nothing is loaded into
    // the view.
    @RequestParam
    public String imageUri;

    @BindView(R.id.zoom_image)
    public ClipZoomImageView zoomImageView;
    @BindView(R.id.cancel)
    public TextView cancelBtn;
    @BindView(R.id.choose)
    public TextView chooseBtn;

    // Holds the last clipped bitmap; the success callback in uploadAvatar reads this field rather
    // than the bitmap parameter.
    public Bitmap avatarBitmap;

    @OnClick({R.id.cancel, R.id.choose})
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.cancel) {
            finish();
        }  else if(id == R.id.choose) {
            clipAndUpload();
        }
    }

    // The clip is stored in avatarBitmap before uploading because the success callback scales it
    // from there.
    public final void clipAndUpload() {
        avatarBitmap = zoomImageView.clip();
        uploadAvatar(avatarBitmap);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.account_user_clip_avatar_activity;
    }

    @Override
    public int getTitleBarColor() {
        return R.color.mask_bg;
    }

    @Override
    public void initTitleBar() {
        // Clears the status bar colour instead of tinting it, so the base title bar color is not
        // applied to it.
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadAvatarImage();
    }

    public final void loadAvatarImage() {
        if (StringUtils2.isEmpty(imageUri)) {
            return;
        }
        Glide.with(zoomImageView).load(Uri.parse(imageUri)).into(zoomImageView);
    }

    // Shows a blocking dialog, then posts a multipart part named imageFile with file name avatar;
    // both the error and the data callbacks dismiss the dialog.
    public final void uploadAvatar(final Bitmap bitmap) {
        dialogManager.showDialog(getSelf(), "正在上传");
        MultipartBody.Part avatarBody = MultipartBody.Part.createFormData("imageFile",
                "avatar",
                new RequestBody() {
                    @Nullable
                    @Override
                    public MediaType contentType() {
                        return MediaType.parse("image/jpeg");
                    }

                    @Override
                    public void writeTo(@NonNull BufferedSink bufferedSink) {
                        // Quality is computed at write time against the limit 400 * 1024 = 409600,
                        // and a negative result is raised to 0 so compress never gets a negative
                        // quality.
                        int quality = BitmapUtils.calculateQuality(bitmap, 400 * 1024L);
                        if (quality < 0) {
                            quality = 0;
                        }
                        // Compresses straight into the request body's sink instead of into a
                        // separate byte array.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bufferedSink.outputStream());
                    }
                });
        HeraApiProvider.getService().uploadImage(avatarBody)
                .subscribe(new ApiObserver<BaseRsp<BaseData>>() {
                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        dialogManager.dismissDialog();
                        ToastUtils.show("上传失败请稍后重试");
                    }

                    @Override
                    public void onData(BaseRsp<BaseData> baseRsp) {
                        dialogManager.dismissDialog();
                        // Only a success flag closes the screen with RESULT_OK; otherwise the
                        // server message is shown and the user stays on the crop screen and can
                        // choose again.
                        if (baseRsp.isSuccess()) {
                            Intent data = new Intent();
                            // The clip.avatar extra carries a scaled copy of avatarBitmap, not the
                            // full clip that was uploaded.
                            data.putExtra("clip.avatar", scaleToAvatarSize(avatarBitmap));
                            setResult(RESULT_OK, data);
                            finish();
                        } else {
                            ToastUtils.show(baseRsp.getMsg());
                        }
                    }
                });
    }

    // Scales to a fixed height of 70 dp in pixels and keeps the aspect ratio. For example, at
    // density 2.0 the height is 140, and a 600 x 400 clip gives a width of 600 * 140 / 400 = 210,
    // so the result is 210 x 140. The width product is an int multiplication, and the final cast
    // drops any fraction.
    public final Bitmap scaleToAvatarSize(Bitmap bitmap) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int defaultDimension = (int) (70.0f * metrics.density);
        int dstWidth = (int) ((double) (bitmap.getWidth() * defaultDimension) / bitmap.getHeight());
        int dstHeight = defaultDimension;
        return Bitmap.createScaledBitmap(bitmap, dstWidth, dstHeight, true);
    }
}
