/*
 * Runs the front-camera step of the device test. On the first resume it checks for a camera and
 * asks for camera permission. Once granted, it adds a SurfaceView to the card view, opens the
 * front camera, and starts the preview from surfaceChanged. The camera is released on pause and
 * destroy and reopened on resume, while the SurfaceView and its holder stay. The pass button
 * reports to the shared DeviceTestViewModel; the fail button opens a dialog that retries or exits.
 */
package com.vallenix.android.module.video.device.test;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.video.databinding.DeviceTestCameraFragmentBinding;

import java.io.IOException;
import java.util.List;

import unnamed.CameraUtils;
import unnamed.DeviceTestViewModel;
import unnamed.PermissionRequest;

public class DeviceTestCameraFragment extends FbFragment implements SurfaceHolder.Callback {
    public DeviceTestCameraFragmentBinding binding;
    public DeviceTestViewModel viewModel;
    /**
     * Null until openCamera succeeds and again after releaseCamera. surfaceChanged,
     * surfaceDestroyed, configureCamera and releaseCamera do nothing while it is null.
     */
    public Camera camera;
    public SurfaceView previewView;
    public SurfaceHolder surfaceHolder;
    /**
     * Set by openCamera and used in configureCamera to work out the display orientation.
     */
    public int cameraId;
    /**
     * Set once a permission result arrives. Until then, each onResume starts the camera check and
     * permission request again.
     */
    public boolean permissionHandled = false;

    public final void configureCamera() {
        if (null == camera) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        Display display = previewView.getDisplay();
        int orientation = CameraUtils.getCameraDisplayOrientation(display, cameraId);
        camera.setDisplayOrientation(orientation);
        // A 90 or 270 degree orientation swaps the preview's width and height for the size
        // helpers. For example, 90 % 180 is 90, so maybeRotate is true; 0 or 180 give false.
        boolean maybeRotate = orientation % 180 != 0;
        // The card view's current size is the area the preview must fill.
        Point bizViewSize = new Point(binding.cardView.getWidth(), binding.cardView.getHeight());
        Point previewBestSize = CameraUtils.chooseBestPreviewSize(parameters, maybeRotate, bizViewSize);
        Matrix transformMatrix = CameraUtils.computeScaleMatrix(bizViewSize, previewBestSize, maybeRotate);
        float[] m = new float[9];
        // Only the scale and translation entries are copied onto the SurfaceView's own properties;
        // the matrix itself is not applied to the view.
        transformMatrix.getValues(m);
        previewView.setScaleX(m[Matrix.MSCALE_X]);
        previewView.setScaleY(m[Matrix.MSCALE_Y]);
        previewView.setTranslationX(m[Matrix.MTRANS_X]);
        previewView.setTranslationY(m[Matrix.MTRANS_Y]);
        // The chosen size, like the focus mode below, reaches the camera only through the
        // setParameters call at the end.
        parameters.setPreviewSize(previewBestSize.x, previewBestSize.y);
        List<String> supportedFocusModes = parameters.getSupportedFocusModes();
        // Continuous-picture focus is set only where supported, since an unsupported mode makes
        // setParameters throw.
        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
    }

    public final void showCameraErrorDialog(String message) {
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(requireActivity());
        builder.setTitle("\u524d\u7f6e\u6444\u50cf\u5934\u6d4b\u8bd5\u5931\u8d25");
        builder.setMessage(message);
        builder.setNegativeText("\u9000\u51fa\u6d4b\u8bd5");
        builder.setPositiveText("\u91cd\u65b0\u6d4b\u8bd5");
        builder.setCancelable(false);
        builder.setManager(getDialogManager());
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onNegativeClick() {
                // Leaving sets result code -100 before finishing. Retrying restarts from the
                // camera-feature check, which asks for permission again.
                getFbActivity().setResult(-100);
                getFbActivity().finish();
            }

            @Override
            public void onPositiveClick() {
                checkCameraFeature();
            }
        });
        builder.build().show();
    }

    /**
     * Used when opening the camera or attaching the preview fails. Its one button finishes the
     * activity without setting a result.
     */
    public final void showPreviewFailedDialog() {
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(requireActivity());
        builder.setTitle("\u9884\u89c8\u5931\u8d25");
        builder.setMessage("\u8bf7\u68c0\u67e5\u76f8\u673a\u662f\u5426\u88ab\u5360\u7528\u540e\u91cd\u8bd5");
        builder.setNegativeText(null);
        builder.setPositiveText("\u9000\u51fa\u6d4b\u8bd5");
        builder.setCancelable(false);
        builder.setManager(getDialogManager());
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                getFbActivity().finish();
            }
        });
        builder.build().show();
    }

    /**
     * The first call builds the SurfaceView, registers this fragment for its surface callbacks and
     * opens the camera. The preview starts later, in surfaceChanged, once the surface exists.
     * Later calls only restart the running preview.
     */
    public final void startPreview() {
        if (previewView == null) {
            previewView = new SurfaceView(getContext());
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            previewView.setLayoutParams(layoutParams);
            binding.cardView.addView(previewView);
            surfaceHolder = previewView.getHolder();
            surfaceHolder.addCallback(this);
            openCamera();
        } else {
            camera.stopPreview();
            camera.startPreview();
        }
    }

    public final void releaseCamera() {
        if (null != camera) {
            camera.stopPreview();
            // stopPreview comes before release, and the field is nulled so that callbacks and
            // onResume see the camera as closed.
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Taken from the activity's store, so it is the instance DeviceTestActivity created with
        // the two failure messages.
        viewModel = ViewModelProviders.of(getFbActivity()).get(DeviceTestViewModel.class);
        binding.negative.setOnClickListener(v -> {
            showCameraErrorDialog(viewModel.getCameraTestFailedMsg());
        });
        binding.positive.setOnClickListener(v -> {
            viewModel.onCameraTestPassed();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Frees the camera while the fragment is paused; onResume opens it again.
        releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before any permission result, the whole check runs. After it, only a camera released by
        // onPause is reopened. The preview is set up by hand when the surface survived, since an
        // unchanged surface gets no new surfaceChanged call.
        if (!permissionHandled) {
            checkCameraFeature();
        } else if (previewView != null && camera == null) {
            // The camera is released on pause, so it is opened again here.
            openCamera();
            if (surfaceHolder.getSurface().isValid()) {
                // surfaceChanged ignores its format and size arguments, so zeros are passed.
                surfaceChanged(surfaceHolder, 0, 0, 0);
            }
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment's own layout inflater, not the inflater or container passed in.
        binding = DeviceTestCameraFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        // The camera stays null when opening it failed
        if (surfaceHolder.getSurface() == null || camera == null) {
            return;
        }
        // The preview is stopped before configureCamera, since the preview size can't change while
        // a preview runs. An IOException from setPreviewDisplay shows the failure dialog.
        try {
            camera.stopPreview();
            configureCamera();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            showPreviewFailedDialog();
        }
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Only the preview stops here; the camera stays open until pause or destroy.
        if (null != camera) {
            camera.stopPreview();
        }
    }

    public final boolean checkCameraFeature() {
        // FEATURE_CAMERA_ANY is true if the device has any camera. With none, the error dialog is
        // shown with a fixed message and no permission is asked.
        boolean anyCamera = getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
        if (anyCamera) {
            requestCameraPermission();
        } else {
            String message = "\u5f53\u524d\u8bbe\u5907\u6ca1\u6709\u76f8\u673a";
            showCameraErrorDialog(message);
        }
        return anyCamera;
    }

    public final void requestCameraPermission() {
        PermissionRequest request = PermissionRequest.with(this);
        request.permissions(Manifest.permission.CAMERA);
        // The result arrives later, in onCameraPermissionResult.
        request.request(this::onCameraPermissionResult);
    }

    public final void openCamera() {
        try {
            cameraId = CameraUtils.getFrontCameraId();
            // Camera.open throws RuntimeException when the camera is busy or can't be reached.
            // camera then stays null and the failure dialog is shown.
            camera = Camera.open(cameraId);
        } catch (RuntimeException ex) {
            showPreviewFailedDialog();
        }
    }

    public void onCameraPermissionResult(boolean cameraPermissionGranted) {
        // Set before branching, so a denial also stops onResume from asking again; a retry goes
        // through the dialog instead.
        permissionHandled = true;
        if (cameraPermissionGranted) {
            // Posted to the card view, so startPreview runs later on the UI thread rather than
            // inside the permission callback.
            binding.cardView.post(this::startPreview);
        } else {
            showCameraErrorDialog(viewModel.getCameraTestFailedMsg());
        }
    }
    
}
