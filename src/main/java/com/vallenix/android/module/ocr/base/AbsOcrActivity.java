/*
 * Drives a two-stage document capture screen: a camera preview panel and a crop panel, switched by
 * toggling the visibility of their containers. The camera opens only once both the permission
 * result and surfaceCreated have arrived, and whichever comes second starts the preview, while
 * surfaceChanged fits the preview size and orientation to the surface. A shutter press decodes the
 * JPEG into capturedBitmap, shows it in the crop view wrapped with the current rotation, and posts
 * a default crop box. Cropping re-encodes the rotated image, decodes only the selected region,
 * then shrinks and compresses it and hands the JPEG bytes to the subclass through onCropped.
 */
package com.vallenix.android.module.ocr.base;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.ocr.R;
import com.vallenix.android.module.ocr.base.ui.crop.CropImageView;
import com.vallenix.android.module.ocr.base.ui.crop.GridSurfaceView;
import com.vallenix.android.module.ocr.base.ui.crop.HighlightView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import unnamed.CameraUtils;
import unnamed.LogFacade;
import unnamed.PermissionRequest;
import unnamed.RotateBitmap;
import unnamed.ViewStateHelper;

/**
 * Subclasses must implement onCropped and may hook onInitViews and onCaptured; setupViews reads
 * cropImageView and surfaceView, so those fields must be bound before onCreate reaches it.
 */
public abstract class AbsOcrActivity extends BaseActivity {

    @BindView(R.id.capture_container)
    public ViewGroup captureContainer;
    @BindView(R.id.surface_view)
    public GridSurfaceView surfaceView;
    @BindView(R.id.flash)
    public ImageView btnFlash;
    @BindView(R.id.capture)
    public ImageView btnCapture;
    @BindView(R.id.cancel)
    public ImageView btnCancel;
    @BindView(R.id.capture_tips)
    public TextView captureTipsView;

    @BindView(R.id.crop_container)
    public ViewGroup cropContainer;
    @BindView(R.id.crop_view)
    public CropImageView cropImageView;
    @BindView(R.id.rotate)
    public ImageView btnRotate;
    @BindView(R.id.crop)
    public ImageView btnCrop;
    @BindView(R.id.recapture)
    public ImageView btnRecapture;
    @BindView(R.id.crop_tips)
    public TextView cropTipsView;
    public SurfaceHolder surfaceHolder;
    /**
     * True between surfaceCreated and surfaceDestroyed; openAndPreview needs both this and
     * permitted before it opens the camera.
     */
    public boolean surfaceReady;
    public boolean permitted;
    /**
     * Tracks the torch state so switchFlash knows which mode and icon to switch to next.
     */
    public boolean flashOn;

    /**
     * Filled with the back camera id in openCamera and reused by surfaceChanged to compute the
     * display orientation.
     */
    public int cameraId;
    public Camera camera;
    /**
     * Keeps 90 until surfaceChanged computes the real display orientation; capture rotates the
     * decoded JPEG by this same angle.
     */
    public int cameraRotation = 90;
    // 裁剪框
    public HighlightView highlight;
    // 拍照的原始图片
    public Bitmap capturedBitmap;
    // 拍照并裁剪获得的单页图片
    public Bitmap croppedBitmap;
    // 裁剪模式
    public int cropMode = 1;

    /**
     * Pairs capturedBitmap with imageRotation; cropBitmap and addHighlight read it and
     * releaseResources recycles it.
     */
    public RotateBitmap captureData;
    // 图片选择的角度
    public int imageRotation = 0;
    /**
     * Created with the looper of the thread that constructs the activity, so posted work runs
     * after the current call has returned.
     */
    public final Handler handler = new Handler();

    @Override
    public int getLayoutResId() {
        return R.layout.ocr_activity;
    }

    // 是否已经正在拍摄
    public boolean previewing = false;

    // 是否点击裁剪按钮
    public boolean cropping = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        requestCameraPermission();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The result arrives in onPermissionResult, and a denial can call this again from the dialog.
     */
    public void requestCameraPermission() {
        PermissionRequest p = PermissionRequest.with(this);
        p.permission(Manifest.permission.CAMERA);
        p.request(this::onPermissionResult);
    }

    public void setupViews() {
        cropImageView.context = this;
        // Bitmaps the crop view discards are recycled at once instead of waiting for collection.
        cropImageView.setRecycler(b -> {
            b.recycle();
            System.gc();
        });
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(surfaceCallback);

        onInitViews();
    }

    /**
     * surfaceCreated and surfaceChanged arrive in that order, so the camera is usually open by the
     * time surfaceChanged sets the preview size.
     */
    public SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        public void surfaceCreated(SurfaceHolder holder) {
            surfaceReady = true;
            openAndPreview();
        }

        // This returns early when the camera has not been opened yet, for example before the
        // permission is granted. The preview is stopped because the preview size and orientation
        // are applied while it is halted.
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (camera == null) {
                return;
            }
            stopPreview();

            Camera.Parameters param = camera.getParameters();

            // With the display at this rotation, 90 % 180 != 0 is true and tells the helpers to
            // swap width and height when matching sizes.
            cameraRotation = CameraUtils.getCameraDisplayOrientation(surfaceView.getDisplay(),
                    AbsOcrActivity.this.cameraId);
            camera.setDisplayOrientation(cameraRotation);

            Point realSize = new Point();
            realSize.set(width, height);
            Point bestSize = CameraUtils.chooseBestPreviewSize(camera.getParameters(),
                    cameraRotation % 180 != 0, realSize);
            param.setPreviewSize(bestSize.x, bestSize.y);
            // 使预览的图片的尺寸和真实窗口一样
            Matrix scaleMatrix = CameraUtils.computeScaleMatrix(realSize, bestSize, cameraRotation % 180 != 0);
            // Android's Matrix stores scale X at index 0, translate X at 2, scale Y at 4 and
            // translate Y at 5, so only scale and offset are copied to the view.
            float[] m = new float[9];
            scaleMatrix.getValues(m);
            surfaceView.setScaleX(m[0]);
            surfaceView.setScaleY(m[4]);
            surfaceView.setTranslationX(m[2]);
            surfaceView.setTranslationY(m[5]);

            try {
                camera.setParameters(param);
                camera.setPreviewDisplay(holder);
                // stopPreview cleared previewing above, so this call really restarts the preview
                // with the new parameters.
                startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The camera is released here, and a later surfaceCreated opens a fresh one through
        // openAndPreview.
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceReady = false;
            releaseCamera();
        }
    };

    /**
     * If openCamera fails it finishes the activity and leaves camera null; the
     * NullPointerException from setPreviewDisplay then lands in the RuntimeException catch below.
     */
    public void openAndPreview() {
        if (!permitted) {
            return;
        }
        if (!surfaceReady) {
            return;
        }
        try {
            openCamera();
            camera.setPreviewDisplay(surfaceHolder);
            startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void onPermissionResult(boolean result) {
        if (result) {
            permitted = true;
            openAndPreview();
            // A surface that was ready first has had its surfaceChanged skipped without a camera,
            // so the preview size and orientation are applied now.
            if (surfaceReady && camera != null) {
                Rect frame = surfaceHolder.getSurfaceFrame();
                surfaceCallback.surfaceChanged(surfaceHolder, PixelFormat.UNKNOWN, frame.width(), frame.height());
            }
        } else {
            // On denial a dialog offers a retry, which loops back through requestCameraPermission,
            // or exits the activity.
            new AlertDialog.AlertBuilder(this)
                .setManager(getDialogManager())
                .setMessage("此功能需要允许拍照权限")
                .setPositiveText("申请权限")
                .setNegativeText("退出")
                .setCallback(new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onPositiveClick() {
                        requestCameraPermission();
                    }

                    @Override
                    public void onNegativeClick() {
                        finish();
                    }
                })
                .build().show();
        }

    }

    /**
     * Fields are not set to null, so a later call finds the same already recycled objects.
     */
    public final void releaseResources() {
        cropImageView.clear();
        if (croppedBitmap != null) {
            croppedBitmap.recycle();
        }
        if (captureData != null) {
            captureData.recycle();
        }
        System.gc();
    }

    // 打开摄像头
    public void openCamera() {
        try {
            if (camera == null) {
                cameraId = CameraUtils.getBackCameraId();
                camera = Camera.open(cameraId);
                configureCamera();
            }
        } catch (RuntimeException e) {
            releaseCamera();
            LogFacade.error(this, e);
            ViewStateHelper.toast("拍照被禁用，可在应用管理打开权限");
            finish();
        }
    }

    /**
     * Picture size is matched against the surface view width, passed as realHeight to
     * chooseBestPictureSize.
     */
    public void configureCamera() {
        Camera camera = this.camera;
        if (camera == null) {
            return;
        }
        Camera.Parameters param = camera.getParameters();
        param.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        Camera.Size bestSize = chooseBestPictureSize(param.getSupportedPictureSizes(), surfaceView.getWidth());
        param.setPictureSize(bestSize.width, bestSize.height);
        camera.setParameters(param);
    }

    /**
     * Counts flash as supported only if torch mode is listed; a null list from the driver gives
     * false. camera must be non-null.
     */
    public final boolean isFlashSupported() {
        Camera.Parameters param = camera.getParameters();
        List<String> supported = param.getSupportedFlashModes();
        if (supported == null) {
            return false;
        }
        for (String mode : supported) {
            if (Camera.Parameters.FLASH_MODE_TORCH.equals(mode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts from the first size, or the last if it is wider, then keeps the smallest-height 4:3
     * size that is at least 2000 high and at least realHeight. Example: sizes 4000x3000,
     * 3264x2448, 2048x1536 and realHeight 1080 start at 4000x3000, and 3264x2448 replaces it
     * because 2448 < 3000, while 2048x1536 fails the 2000 floor. An empty list throws on get(0).
     */
    public final Camera.Size chooseBestPictureSize(List<Camera.Size> sizes, int realHeight) {
        Camera.Size defaultSize = sizes.get(0);
        Camera.Size maxSize = sizes.get(sizes.size() - 1);
        if (maxSize.width > defaultSize.width) {
            defaultSize = maxSize;
        }
        for (Camera.Size size : sizes) {
            if (size.width / (double) size.height == 4.0 / 3
                    && size.height >= 2000
                    && size.height >= realHeight
                    && size.height < defaultSize.height) {
                defaultSize = size;
            }
        }
        return defaultSize;
    }

    // 释放相机
    public void releaseCamera() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Needs a non-null camera; every caller checks this or runs only while a camera is held.
     */
    public void stopPreview() {
        camera.stopPreview();
        previewing = false;
    }

    public void startPreview() {
        if (!previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    /**
     * Toggles between torch and off, swaps the icon, and restarts the preview after applying the
     * parameters.
     */
    @OnClick
    public void switchFlash() {
        if (camera == null) {
            return;
        }
        if (!isFlashSupported()) {
            ViewStateHelper.toast(this, "当前设备不支持闪光灯");
            return;
        }
        Camera.Parameters param = camera.getParameters();
        if (flashOn) {
            param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            btnFlash.setImageResource(R.drawable.ocr_flash_close);
            flashOn = false;
        } else {
            param.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            btnFlash.setImageResource(R.drawable.ocr_flash_open);
            flashOn = true;
        }
        camera.setParameters(param);
        stopPreview();
        startPreview();
    }

    // 供子类在视图初始化后扩展
    public void onInitViews() {

    }

    /**
     * previewing is cleared before takePicture, so a second tap before the JPEG callback runs is
     * ignored.
     */
    @OnClick
    public void capture() {
        if (!previewing) {
            return;
        }
        previewing = false;
        camera.takePicture(null, null, new Camera.PictureCallback() {
            public void onPictureTaken(byte[] data, Camera camera) {
                // A null JPEG releases the camera and finishes the activity instead of showing the
                // crop panel.
                if (data == null) {
                    ViewStateHelper.toast("拍照失败");
                    releaseCamera();
                    finish();
                    return;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                try {
                    // Total memory is read by reflection; below the threshold the JPEG is decoded
                    // with inSampleSize 2, halving each side, so 4000x3000 becomes 2000x1500. If
                    // the field is missing, the full size is kept.
                    if (memoryInfo.getClass().getField("totalMem").getLong(memoryInfo) < 0x60000000) {
                        options.inSampleSize = 2;
                    }
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    e.printStackTrace();
                }
                // The decoded image is turned by the preview's display angle, and the unrotated
                // intermediate is recycled right after.
                if (cameraRotation != 0) {
                    Matrix m = new Matrix();
                    m.postRotate(cameraRotation);
                    Bitmap b = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    capturedBitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
                    b.recycle();
                } else {
                    capturedBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                }

                captureContainer.setVisibility(View.GONE);
                cropContainer.setVisibility(View.VISIBLE);
                // The camera is only stopped, not released, so reCapture can restart the preview
                // on the same camera.
                stopPreview();
                showCapturedImage(imageRotation);
                onCaptured();
            }
        });
    }

    /**
     * Hook that runs after the captured image and its crop box have been scheduled for display.
     */
    public void onCaptured() {

    }

    /**
     * Resets rotation, frees the bitmaps and crop boxes, and returns to the camera panel with the
     * preview running again.
     */
    @OnClick
    public void reCapture() {
        imageRotation = 0;
        releaseResources();
        cropImageView.highlightViews.clear();
        cropContainer.setVisibility(View.GONE);
        captureContainer.setVisibility(View.VISIBLE);
        startPreview();
    }

    /**
     * Needs a focused crop box from HighlightSetup; the cropping flag drops a second tap while a
     * crop is in progress.
     */
    @OnClick
    public void crop() {
        if (highlight == null) {
            return;
        }
        if (cropping) {
            return;
        }
        cropping = true;
        Rect frame = highlight.getCropRect(cropMode);
        int originWidth = frame.width();
        // Width and height come from the same frame, so cropBitmap returns the region at its
        // decoded size.
        int originHeight = frame.height();
        try {
            croppedBitmap = cropBitmap(frame, originWidth, originHeight);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            finish();
            return;
        }

        if (croppedBitmap != null) {
            // Caps the width at 1400 while keeping the aspect ratio, so 2800x2000 becomes
            // 1400x1000.
            if (croppedBitmap.getWidth() > 1400) {
                croppedBitmap = scaleBitmap(croppedBitmap, 1400);
            }
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            int quality = 80;
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            // 逐步降低质量，直到不超过 500KB 或质量降到 50
            while (os.toByteArray().length / 1024 > 500 && quality > 50) {
                // Each pass re-encodes from scratch, with at most six extra encodes from 80 down
                // to 50; integer KB division lets anything under 501 KB stop the loop.
                os.reset();
                quality -= 5;
                croppedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            }
            onCropped(os.toByteArray());
        } else {
            // A null crop, from a missing bitmap or a failed decode in cropBitmap, ends the
            // activity after a toast.
            ViewStateHelper.toast(this, "裁剪失败，请重试");
            finish();
        }
        cropping = false;
    }

    /**
     * Scales both axes by width / originWidth and never enlarges; the input bitmap is left
     * untouched.
     */
    public static Bitmap scaleBitmap(Bitmap inputBitmap, int width) {
        int originWidth = inputBitmap.getWidth();
        int originHeight = inputBitmap.getHeight();
        float ratio = 1.f;
        if (originWidth > width) {
            ratio = (float) width / (float) originWidth;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        return Bitmap.createBitmap(inputBitmap, 0, 0, originWidth, originHeight, matrix, true);
    }

    /**
     * Both posts go to the same handler in order, so adjustScale runs before the crop box is
     * added.
     */
    public void showCapturedImage(int orientation) {
        captureData = new RotateBitmap(capturedBitmap, orientation);
        cropImageView.setImageRotateBitmapResetBase(captureData, true);
        handler.post(new Runnable() {
            public void run() {
                if (cropImageView.getScale() == 1F) {
                    cropImageView.adjustScale();
                }
            }
        });
        new HighlightSetup().postHighlight();
    }

    /**
     * Old boxes are cleared so the box posted by showCapturedImage is the only one and becomes the
     * active highlight.
     */
    @OnClick
    public void rotate() {
        cropImageView.highlightViews.clear();
        imageRotation += 90;
        showCapturedImage(imageRotation);
    }

    /**
     * Bakes the rotation into the pixels, encodes them as a quality-100 JPEG and decodes just the
     * frame region from that stream. Returns null when the bitmap is gone or recycled, on
     * IOException or OutOfMemoryError, or when decodeRegion rejects the frame.
     */
    public final Bitmap cropBitmap(Rect frame, int w, int h) {
        Bitmap b = null;
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            if (captureData.getBitmap() == null || captureData.getBitmap().isRecycled()) {
                return null;
            }
            Bitmap bitmap = captureData.getBitmap();
            if (captureData.getRotation() != 0) {
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                        captureData.getRotateMatrix(), true);
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            ByteArrayInputStream is = new ByteArrayInputStream(os.toByteArray());
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(is, false);
            try {
                b = decoder.decodeRegion(frame, new BitmapFactory.Options());
                // Shrinks the region only when the frame exceeds w or h, e.g. frame width 2000
                // with w 1000 gives a 0.5 horizontal scale.
                if (b != null && (frame.width() > w || frame.height() > h)) {
                    Matrix scaleMatrix = new Matrix();
                    scaleMatrix.postScale(w / (float) frame.width(), h / (float) frame.height());
                    b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), scaleMatrix, true);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Receives the compressed JPEG bytes of the cropped page, at most 1400 pixels wide.
     */
    public abstract void onCropped(byte[] result);

    /**
     * Also bound to the cancel button; the camera and bitmaps are released after the default back
     * handling.
     */
    @OnClick
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        releaseCamera();
        releaseResources();
    }

    /**
     * Defers box creation to the handler so it runs after the image has been set in the crop view.
     */
    public class HighlightSetup {
        public void postHighlight() {
            handler.post(new Runnable() {
                public void run() {
                    addHighlight();
                    cropImageView.invalidate();
                    // A box becomes the active highlight only when it is the single one present,
                    // which is the box crop() later reads.
                    if (cropImageView.highlightViews.size() == 1) {
                        highlight = cropImageView.highlightViews.get(0);
                        highlight.setFocus(true);
                    }
                }
            });
        }

        /**
         * Centres a box at four fifths of each side, raised to the minimum size if the image is
         * wide enough. Example: 3000x4000 gives a 2400x3200 box at x 300, y 400.
         */
        public final void addHighlight() {
            if (captureData == null) {
                return;
            }
            HighlightView hv = new HighlightView(cropImageView);
            int width = captureData.getWidth();
            int height = captureData.getHeight();
            Rect imageRect = new Rect(0, 0, width, height);
            // 默认的裁剪区域为图片的4／5
            int cropWidth = width * 4 / 5;
            if (cropWidth < hv.getMinSize() && width >= hv.getMinSize()) {
                cropWidth = hv.getMinSize();
            }
            int cropHeight = height * 4 / 5;
            int x = (width - cropWidth) / 2;
            int y = (height - cropHeight) / 2;
            RectF cropRect = new RectF(x, y, x + cropWidth, y + cropHeight);
            // The box is set up in image pixel coordinates, mapped through the view's unrotated
            // matrix.
            hv.setup(cropImageView.getUnrotatedMatrix(), imageRect, cropRect);
            cropImageView.addHighlightView(hv);
        }
    }
}
