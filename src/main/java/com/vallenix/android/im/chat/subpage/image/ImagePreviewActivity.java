/*
 * Shows a local image file scaled to fit the screen and returns the chosen path, plus whether the
 * original-image box is ticked, to the caller. onCreate checks that the file exists, fills the
 * size label, loads the preview and wires the send button to confirmSelection. loadPreview decodes
 * in two passes: it reads the bounds first, then does a sampled decode. It then applies a matrix
 * that scales the bitmap to the screen-fit size and adds any EXIF rotation. The loading dialog is
 * shown before decoding and dismissed after the bitmap is set, after the error toast, or on
 * IOException.
 */
package com.vallenix.android.im.chat.subpage.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.vallenix.android.common.ui.TouchImageView;
import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.ui.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.IOException;

import unnamed.DurationFormatter;
import unnamed.FileUtils3;
import unnamed.ToastUtils;

@Route("/im/image/preview")
public class ImagePreviewActivity extends BaseActivity {

    /**
     * Filled by the router. It must name an existing file, or onCreate finishes the activity
     * straight away.
     */
    @RequestParam
    public String imagePath;

    @BindView(R.id.touch_image_view)
    public TouchImageView touchImageView;

    @BindView(R.id.ori_image_checkbox)
    public CheckBox oriImage;

    @BindView(R.id.ori_image_size_view)
    public TextView oriImageSizeView;

    @BindView(R.id.btn_send)
    public TextView sendBtn;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_image_preview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing file ends the activity before any decoding, and the return leaves the send
        // button without a listener.
        if (!FileUtils3.isFileExists(imagePath)) {
            ToastUtils.toast("无效的图片路径");
            finish();
            return;
        }
        // The label text wraps the file length in bytes, formatted by DurationFormatter.
        oriImageSizeView.setText(String.format("原图（%s）", DurationFormatter.format(FileUtils3.getLength(imagePath))));
        loadPreview(imagePath);
        sendBtn.setOnClickListener(v -> {
            confirmSelection();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * The caller reads the extras "path" and "isOri". RESULT_OK is set before finish so the result
     * reaches the caller.
     */
    public final void confirmSelection() {
        Intent intent = new Intent();
        intent.putExtra("path", imagePath);
        intent.putExtra("isOri", oriImage.isChecked());
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void loadPreview(String filename) {
        // Shown first so the dialog covers both decode passes. Both the success path and the
        // IOException branch dismiss it.
        presenter.showDialog(com.vallenix.android.base.activity.BaseActivity.LoadingDataDialog.class);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels. The same
        // options object is reused for the real decode below.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, options);
        int width = options.outWidth;
        int height = options.outHeight;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        int reqWidth;
        int reqHeight;
        // The longer side fits the screen and the ratio is kept. For example, 4000x3000 on a
        // 1080x1920 screen is landscape, so reqWidth=1080 and reqHeight=1080*3000/4000=810. Square
        // and portrait images take the screen height instead.
        if (width > height) {
            reqWidth = screenWidth;
            reqHeight = (screenWidth * height) / width;
        } else {
            reqHeight = screenHeight;
            reqWidth = (screenHeight * width) / height;
        }
        // Double the sample size while the halved image still exceeds the target size
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // For 4000x3000 against 1080x810, the halves are 2000x1500. At inSampleSize=1,
            // 1500>810 and 2000>1080, so it becomes 2. Then 750>810 fails, so the sample size
            // stays at 2.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        try {
            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;
            // These are estimates of the decoded size. The scale factors stretch it to the target,
            // for example 1080/2000=0.54 and 810/1500=0.54.
            int realWidth = width / inSampleSize;
            int realHeight = height / inSampleSize;
            float scaleWidth = ((float) reqWidth) / realWidth;
            float scaleHeight = ((float) reqHeight) / realHeight;

            Matrix matrix = new Matrix();
            // Because the scale is posted first, the rotation turns the already-scaled image.
            matrix.postScale(scaleWidth, scaleHeight);

            Bitmap bitmap = BitmapFactory.decodeFile(filename, options);
            // The EXIF read happens after the pixel decode, so an IOException here discards the
            // decoded bitmap and jumps to the catch.
            ExifInterface exifReader = new ExifInterface(filename);
            int orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only 90, 180 and 270 add a rotation. Other orientations leave the bitmap
            // as decoded. The rotation is posted after the scale.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
            }
            if (bitmap != null) {
                // Filtering is on for smoother scaling. The send button is enabled only when a
                // bitmap was produced.
                Bitmap finalBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
                touchImageView.setImageBitmap(finalBitmap);
                sendBtn.setEnabled(true);
            } else {
                Toast.makeText(this, getString(R.string.chat_image_preview_load_err),
                        Toast.LENGTH_SHORT).show();
            }
            presenter.dismissDialog(com.vallenix.android.base.activity.BaseActivity.LoadingDataDialog.class);
        } catch (IOException e) {
            presenter.dismissDialog(com.vallenix.android.base.activity.BaseActivity.LoadingDataDialog.class);
            Toast.makeText(this, getString(R.string.chat_image_preview_load_err),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
