/*
 * Keeps the window brightness, the system auto-brightness flag and a BrightnessView in step, on a
 * 0..255 scale. Slider input arrives through update, and mode changes through
 * switchBrightnessMode. Both write through ScreenBrightness and remember the last manual value.
 * The view can be swapped at runtime through setState, which at once pushes the current value to
 * the new view. refreshBrightness re-reads the system state when built and on every ON_RESUME.
 */
package com.vallenix.android.module.video.refact.common;

import androidx.lifecycle.Lifecycle;

import com.vallenix.android.common.activity.FbActivity;

import unnamed.BrightnessHelper;
import unnamed.BrightnessView;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import unnamed.ScreenBrightness;
import unnamed.StateController;

public class BrightnessPresenter implements StateController, LifecycleObserver {
    public FbActivity activity;
    public BrightnessView view;

    /**
     * lastManualBrightness and currentBrightness use -1 for "not known yet"; a stored negative
     * brightness is replaced by 127 in update.
     */
    public boolean autoBrightness = false;
    public int lastManualBrightness = -1;
    public int currentBrightness = -1;

    public BrightnessPresenter(FbActivity activity, BrightnessView view) {
        this.activity = activity;
        this.view = view;
        // The observer is registered before the first refresh so that ON_RESUME re-reads
        // brightness changed outside the activity; view must be non-null here, as
        // refreshBrightness uses it at once.
        activity.getLifecycle().addObserver(this);
        refreshBrightness();
    }

    @Override
    public void update(int percent, boolean manual, boolean save) {
        // Small moves are skipped unless save is set. Example: current 100, slider at 110 gives a
        // difference of 10, so nothing is written; at 120 the difference is 16 and the value is
        // applied. The final save=true call always applies.
        if (Math.abs(percent - currentBrightness) > 15 || save) {
            ScreenBrightness.set(activity, percent);
            // A negative value is sent to ScreenBrightness as is, but 127, the midpoint of 0..255,
            // is recorded for the view.
            if (percent < 0) {
                currentBrightness = 127;
            } else {
                currentBrightness = percent;
            }
            if (manual) {
                lastManualBrightness = currentBrightness;
            }
        }
        // Manual calls come from the view's own slider, which already shows the value, so only
        // programmatic changes are echoed back.
        if (!manual) {
            view.setBrightness(percent, 255);
        }
    }

    @Override
    public BrightnessView getState() {
        return view;
    }

    @Override
    public void setState(BrightnessView state) {
        view = state;
        view.setBrightness(currentBrightness, 255);
    }

    public int getCurrentBrightness() {
        return currentBrightness;
    }

    public void switchBrightnessMode(boolean auto) {
        if (!auto) {
            ScreenBrightness.set(activity, -1);
        } else {
            // Restores the remembered manual value only if auto mode was on before, is still on in
            // the system, and a manual value exists; otherwise it resets to -1 and forgets the
            // manual value.
            if (!autoBrightness || !BrightnessHelper.isAutoMode() || lastManualBrightness < 0) {
                lastManualBrightness = -1;
                update(-1, false, true);
            } else {
                update(lastManualBrightness, false, true);
            }
            autoBrightness = BrightnessHelper.isAutoMode();
        }
    }

    public final void refreshBrightness() {
        // Assignment inside the condition: the flag is stored and tested in one step, and auto
        // mode shows the 127 midpoint.
        if (autoBrightness = BrightnessHelper.isAutoMode()) {
            currentBrightness = 127;
        } else {
            currentBrightness = BrightnessHelper.getBrightness(activity.getWindow());
        }
        view.setBrightness(currentBrightness, 255);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        refreshBrightness();
    }
}
