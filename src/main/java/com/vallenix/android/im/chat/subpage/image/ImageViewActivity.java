/*
 * Full-screen viewer for a cached chat image, named by the "filename" extra. Tapping the root view
 * closes it. Unless "isOrigin" is true, a save button downloads the image through ImageDownloader.
 * It then reloads the image from the cache path of the downloader's last message, inserts that
 * file into the MediaStore gallery and broadcasts a media scan. decodeSampledBitmap does the
 * decoding for both the first load and the reload: it uses a half-screen target, a power-of-two
 * sample size and EXIF rotation, with no extra scaling.
 */
package com.vallenix.android.im.chat.subpage.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vallenix.android.common.ui.TouchImageView;
import com.vallenix.android.dialog.ProgressDialogFragment;
import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.logic.IMLogic;
import com.vallenix.android.im.timchat.ui.BaseActivity;
import com.vallenix.android.im.utils.FileUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.imsdk.TIMCallBack;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import unnamed.ImageDownloader;
import unnamed.StringUtils2;
import unnamed.ViewStateHelper;

public class ImageViewActivity extends BaseActivity {

    /**
     * The presenter shows and dismisses this dialog by its class while a save is running.
     */
    public static class SavingImageDialog extends ProgressDialogFragment {

        @Override
        public String getMessage() {
            return "正在保存";
        }
    }

    /**
     * The file name is resolved to its cache path first. A null bitmap leaves the view as it was.
     */
    public final void loadImage(String filename) {
        TouchImageView imageView = (TouchImageView) findViewById(R.id.image);
        Bitmap bitmap = decodeSampledBitmap(FileUtils.getCachePath(filename));
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags are set before setContentView so the layout is laid out full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_view);

        RelativeLayout imageRoot = (RelativeLayout) findViewById(R.id.root);
        imageRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView saveImg = (TextView) findViewById(R.id.save_img);
        // An empty or absent filename skips straight to the else branch, which shows a toast and
        // finishes.
        final String filename = getIntent().getStringExtra("filename");
        if (!StringUtils2.isEmpty(filename)) {
            loadImage(filename);
            // The extra defaults to false, so the save button is shown unless the caller sets
            // "isOrigin" to true.
            if (getIntent().getBooleanExtra("isOrigin", false)) {
                saveImg.setVisibility(View.GONE);
            } else {
                saveImg.setVisibility(View.VISIBLE);
                saveImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Both download callbacks dismiss this dialog.
                        getPresenter().showDialog(SavingImageDialog.class);
                        // The callback is the only argument; the message being downloaded is
                        // chosen inside ImageDownloader. onSuccess reads the downloader's last
                        // message, not the filename extra.
                        ImageDownloader.getInstance().download(new TIMCallBack() {
                            @Override
                            public void onError(int i, String s) {
                                getPresenter().dismissDialog(SavingImageDialog.class);
                                Log.e("ImageViewActivity", "getImage failed. code: " + i + " errmsg: " + s);
                            }

                            @Override
                            public void onSuccess() {
                                getPresenter().dismissDialog(SavingImageDialog.class);
                                ViewStateHelper.toast(ImageViewActivity.this, "保存成功");

                                // The image is reloaded from the same cache path that is then
                                // added to the gallery.
                                loadImage(ImageDownloader.getInstance().getLastMessage().getUuid());
                                File file = new File(FileUtils.getCachePath(ImageDownloader.getInstance().getLastMessage().getUuid()));
                                // If the file is not found, the stack trace is only printed; the
                                // scan broadcast below is still sent.
                                try {
                                    //添加到相册
                                    MediaStore.Images.Media.insertImage(IMLogic.getInstance().getApplication().getContentResolver(),
                                            file.getAbsolutePath(), file.getName(), null);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                //刷新相册
                                IMLogic.getInstance().getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.fromFile(file)));
                            }
                        });
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
        else {
            ViewStateHelper.toast(this, getString(R.string.illegal_operation));
            finish();
        }
    }

    /**
     * Returns null in three cases: the bounds cannot be read, the pixel decode fails (with a
     * toast), or reading EXIF throws IOException (with no toast).
     */
    public final Bitmap decodeSampledBitmap(String filename) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, options);
        int width = options.outWidth;
        int height = options.outHeight;
        // A zero size means the bounds decode failed. Returning here also keeps height and width
        // from being used as divisors below.
        if (width == 0 || height == 0) {
            return null;
        }
        int reqWidth;
        int reqHeight;
        // The target is half the display on the longer side. For 4000x3000 on a 1080-wide display,
        // reqWidth=540 and reqHeight=540*3000/4000=405. The loop then reaches inSampleSize=4
        // (375>405 fails), so the decode comes out at about 1000x750.
        if (width > height) {
            reqWidth = getWindowManager().getDefaultDisplay().getWidth() / 2;
            reqHeight = reqWidth * height / width;
        } else {
            reqHeight = getWindowManager().getDefaultDisplay().getHeight() / 2;
            reqWidth = reqHeight * width / height;
        }
        // Double the sample size while the halved image still exceeds the target size
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        try {
            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;

            // Unlike the preview screen, this matrix never scales; it only carries the EXIF
            // rotation, so the result keeps its sampled size.
            Matrix matrix = new Matrix();
            Bitmap bitmap = BitmapFactory.decodeFile(filename, options);
            // The toast is shown here, so callers that get null only need to skip the bitmap.
            if (bitmap == null) {
                Toast.makeText(this, getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
                return null;
            }
            ExifInterface exifInterface = new ExifInterface(filename);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only 90, 180 and 270 are rotated. Every other orientation is returned as decoded.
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
            // For normal and unlisted orientations the matrix is the identity, so this returns a
            // same-size copy.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            // An IOException from ExifInterface discards the bitmap already decoded and shows no
            // toast.
            return null;
        }
    }
}
