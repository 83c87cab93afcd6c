/*
 * Owns the back camera and a background decoding thread. Resume registers this as the surface
 * callback, surfaceChanged opens and configures the camera and then starts preview and decoding,
 * pause stops the preview, and destroy releases the camera and quits the thread. Decoding is a
 * message loop on one handler: frame 0x001, result 0x002, retry 0x003, all gated by previewing.
 */
package com.vallenix.android.module.scan.zxing.lib;

import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.io.IOException;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

import com.google.zxing.MultiFormatReader;
import unnamed.CameraUtils;
import com.google.zxing.Result;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import unnamed.PreviewFrameDecoder;
import unnamed.ScanLogger;

/**
 * 1、管理 camera 的生命周期，自动开启、关闭相机
 * 2、有自适应不同尺寸的方法
 * 3、有自动对焦的功能
 * 4、管理解码线程
 */
public final class CaptureManager implements LifecycleObserver, SurfaceHolder.Callback {

    /**
     * onPreviewRequested fires each time a frame is asked for, and onSuccess receives the decoded
     * text on the capture thread.
     */
    public interface ResultCallback {
        void onPreviewRequested();

        void onSuccess(String text);
    }

    public final SurfaceView surfaceView;
    public final ResultCallback callback;

    /**
     * Created lazily by startDecoding and reused across retries; destroy clears the thread and
     * handler but keeps the reader.
     */
    public Handler handler;
    public MultiFormatReader reader;
    public HandlerThread handlerThread;

    public int cameraId;
    public Camera camera;
    /**
     * True only while the preview runs. Frame requests and the frame callback both check it, so no
     * frame is queued from a stopped camera.
     */
    public boolean previewing;

    public CaptureManager(Lifecycle lifecycle, SurfaceView surfaceView, ResultCallback callback) {
        lifecycle.addObserver(this);
        this.surfaceView = surfaceView;
        this.callback = callback;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void destroy() {
        if (camera != null) {
            previewing = false;
            camera.release();
            camera = null;
            // -1 marks that no camera is open; surfaceChanged reassigns the id whenever camera is
            // null.
            cameraId = -1;
        }
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
            handler = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void pause() {
        // With previewing false, the next surfaceChanged after resume restarts the preview and
        // decoding.
        if (camera != null && previewing) {
            previewing = false;
            camera.stopPreview();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void resume() {
        // Removing the callback first keeps a resume after a pause from registering it twice.
        surfaceView.getHolder().removeCallback(this);
        surfaceView.getHolder().addCallback(this);
    }

    public void requestPreviewFrame(Handler handler) {
        // Pending undecoded frames are dropped before a new frame is requested, so a stale frame
        // is not decoded.
        handler.removeMessages(0x001);
        if (camera != null && previewing) {
            // A one-shot callback yields a single frame, so each decode attempt needs a new
            // request. The preview width and height travel as arg1 and arg2 with the bytes.
            camera.setOneShotPreviewCallback((data, camera) -> {
                if (camera != null && previewing) {
                    Camera.Size previewSize = camera.getParameters().getPreviewSize();
                    // 告知另一个线程开始解码
                    handler.obtainMessage(0x001, previewSize.width, previewSize.height, data)
                            .sendToTarget();
                }
            });
            if (callback != null) {
                callback.onPreviewRequested();
            }
        }
    }

    // 开启解码行为
    public void startDecoding() {
        // 是否有 reader
        if (reader == null) {
            reader = new MultiFormatReader();
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            Collection<BarcodeFormat> decodeFormats = EnumSet.noneOf(BarcodeFormat.class);
            decodeFormats.add(BarcodeFormat.QR_CODE);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
            reader.setHints(hints);
        }
        // 开启工作线程
        if (handlerThread == null) {
            handlerThread = new HandlerThread("capture");
            handlerThread.start();
        }
        // 创建异步的 handler
        if (handler == null) {
            // Bound to the capture thread's looper, so decoding and the onSuccess callback both
            // run off the main thread.
            handler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    // 处理关于解码等消息
                    switch (msg.what) {
                        case 0x001:
                            // 解码预览帧，失败则重新请求一帧
                            Result result = new PreviewFrameDecoder(reader).decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                            if (result != null) {
                                Message.obtain(this, 0x002, result).sendToTarget();
                            } else {
                                Message.obtain(this, 0x003).sendToTarget();
                            }
                            break;
                        case 0x002:
                            // No new frame is requested after success, so decoding halts until
                            // startDecoding is called again.
                            callback.onSuccess(((Result) msg.obj).getText());
                            break;
                        case 0x003:
                            requestPreviewFrame(handler);
                            break;
                    }
                }
            };
        }
        requestPreviewFrame(handler);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            // 说明还没有一个有效的 surface
            return;
        }

        // The camera opens only when none is held. Later size changes reuse it and skip the fps
        // and focus setup below.
        boolean firstTime = camera == null;
        if (firstTime) {
            // Calculate camera parameters and create the camera.
            cameraId = CameraUtils.getBackCameraId();
            camera = Camera.open(cameraId);
        }
        // 如果已经开启了 preview，就先停掉
        if (previewing) {
            camera.stopPreview();
            previewing = false;
        }
        Camera.Parameters parameters = camera.getParameters();

        // Cropping rectangle is the size of the requested preview surface.
        int displayRotateDegrees = CameraUtils.getCameraDisplayOrientation(surfaceView.getDisplay(), cameraId);
        camera.setDisplayOrientation(displayRotateDegrees);
        // 90 or 270 degrees gives rotated true, while 0 or 180 gives false; the flag feeds both
        // the size choice and the scale matrix.
        boolean rotated = displayRotateDegrees % 180 != 0;
        Point givenCropSize = new Point();
        givenCropSize.set(width, height);
        Point cropSize = CameraUtils.chooseBestPreviewSize(camera.getParameters(), rotated, givenCropSize);
        parameters.setPreviewSize(cropSize.x, cropSize.y);

        // matrix 中的移动和缩放用于让预览画面适配 surface
        ScanLogger.logFindBestPreviewSize("input:" + givenCropSize.x + "×" + givenCropSize.y + " output:" + cropSize.x + "×" + cropSize.y);
        Matrix m = CameraUtils.computeScaleMatrix(givenCropSize, cropSize, rotated);
        float[] fvalues = new float[9];
        m.getValues(fvalues);
        // The matrix's translation and scale are applied to the SurfaceView itself, which fits the
        // preview by moving and scaling the view.
        surfaceView.setTranslationX(fvalues[Matrix.MTRANS_X]);
        surfaceView.setTranslationY(fvalues[Matrix.MTRANS_Y]);
        surfaceView.setScaleX(fvalues[Matrix.MSCALE_X]);
        surfaceView.setScaleY(fvalues[Matrix.MSCALE_Y]);

        if (firstTime) {
            // Set fps range.
            int[] fpsRange = CameraUtils.chooseFpsRange(parameters, 15, 15);
            parameters.setPreviewFpsRange(fpsRange[0], fpsRange[1]);
            ScanLogger.logFindBestFpsRange("[" + fpsRange[0] + "," + fpsRange[1] + "]");

            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        try {
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            // Preview and decoding start only when not already running, so a repeated size change
            // reconfigures the camera without a second decode loop.
            if (!previewing) {
                previewing = true;
                camera.startPreview();
                startDecoding();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // The callback stays unregistered until the next resume adds it back; the camera stays
        // open until destroy.
        holder.removeCallback(this);
    }
}
