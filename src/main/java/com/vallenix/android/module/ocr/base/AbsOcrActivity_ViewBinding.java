/*
 * Wires AbsOcrActivity's view fields and click handlers to the views under a given root, matched
 * by resource id. The constructor looks up each required view, casts it to the field's type,
 * stores it on the activity, and gives each of the six buttons a debounced listener that calls the
 * matching activity method. unbind nulls the activity's view fields and can succeed only once.
 */
package com.vallenix.android.module.ocr.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.ocr.R;
import com.vallenix.android.module.ocr.base.ui.crop.CropImageView;
import com.vallenix.android.module.ocr.base.ui.crop.GridSurfaceView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AbsOcrActivity_ViewBinding implements Unbinder {
    public AbsOcrActivity target;

    /**
     * Holds the six clickable views that received listeners here.
     */
    public View flashView;
    public View captureView;
    public View cancelView;
    public View rotateView;
    public View cropView;
    public View recaptureView;

    @UiThread
    public AbsOcrActivity_ViewBinding(final AbsOcrActivity target, View source) {
        this.target = target;

        View view;
        target.captureContainer = Utils.findRequiredViewAsType(source, R.id.capture_container, "field 'captureContainer'", ViewGroup.class);
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", GridSurfaceView.class);
        view = Utils.findRequiredView(source, R.id.flash, "field 'btnFlash' and method 'switchFlash'");
        target.btnFlash = Utils.castView(view, R.id.flash, "field 'btnFlash'", ImageView.class);
        flashView = view;
        // The debouncing listener drops a click that comes before the previous one has been
        // handled, so a quick double tap runs switchFlash once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchFlash();
            }
        });
        view = Utils.findRequiredView(source, R.id.capture, "field 'btnCapture' and method 'capture'");
        target.btnCapture = Utils.castView(view, R.id.capture, "field 'btnCapture'", ImageView.class);
        captureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.capture();
            }
        });
        // The cancel button goes through onBackPressed, so it also releases the camera and
        // bitmaps.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'btnCancel' and method 'onBackPressed'");
        target.btnCancel = Utils.castView(view, R.id.cancel, "field 'btnCancel'", ImageView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });
        target.captureTipsView = Utils.findRequiredViewAsType(source, R.id.capture_tips, "field 'captureTipsView'", TextView.class);
        target.cropContainer = Utils.findRequiredViewAsType(source, R.id.crop_container, "field 'cropContainer'", ViewGroup.class);
        target.cropImageView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'cropImageView'", CropImageView.class);
        view = Utils.findRequiredView(source, R.id.rotate, "field 'btnRotate' and method 'rotate'");
        target.btnRotate = Utils.castView(view, R.id.rotate, "field 'btnRotate'", ImageView.class);
        rotateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rotate();
            }
        });
        view = Utils.findRequiredView(source, R.id.crop, "field 'btnCrop' and method 'crop'");
        target.btnCrop = Utils.castView(view, R.id.crop, "field 'btnCrop'", ImageView.class);
        cropView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.crop();
            }
        });
        view = Utils.findRequiredView(source, R.id.recapture, "field 'btnRecapture' and method 'reCapture'");
        target.btnRecapture = Utils.castView(view, R.id.recapture, "field 'btnRecapture'", ImageView.class);
        recaptureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reCapture();
            }
        });
        target.cropTipsView = Utils.findRequiredViewAsType(source, R.id.crop_tips, "field 'cropTipsView'", TextView.class);
    }

    /**
     * target is cleared before the fields, so a second unbind finds null and throws instead of
     * running twice.
     */
    @Override
    public void unbind() {
        AbsOcrActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.captureContainer = null;
        target.surfaceView = null;
        target.btnFlash = null;
        target.btnCapture = null;
        target.btnCancel = null;
        target.captureTipsView = null;
        target.cropContainer = null;
        target.cropImageView = null;
        target.btnRotate = null;
        target.btnCrop = null;
        target.btnRecapture = null;
        target.cropTipsView = null;
    }
}
