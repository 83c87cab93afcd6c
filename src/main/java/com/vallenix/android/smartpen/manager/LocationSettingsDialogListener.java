/*
 * Handles the location prompt: the positive button opens the system location settings and
 * registers an observer that re-runs the environment check when the activity resumes, and the
 * negative button reports false through the PenEnv result callback.
 */
package com.vallenix.android.smartpen.manager;

import android.content.Intent;
import android.provider.Settings;

import com.vallenix.android.app.ui.dialog.AlertDialog;

import java.util.concurrent.atomic.AtomicReference;

public class LocationSettingsDialogListener implements AlertDialog.AlertButtonCallback {
    public final PenEnv penEnv;
    public LocationSettingsDialogListener(PenEnv penEnv) {
        this.penEnv = penEnv;
    }
    /**
     * Set once settings are opened; the observer reacts only while it is true.
     */
    public boolean settingsOpened;

    @Override
    public void onPositiveClick() {
        // The observer is created before it can be stored, so the reference lets it remove itself
        // later.
        AtomicReference reference = new AtomicReference<>();
        LocationSettingsObserver observer = new LocationSettingsObserver(this, reference);
        reference.set(observer);
        PenEnv.getActivity(penEnv).getLifecycle().addObserver(observer);

        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PenEnv.getActivity(penEnv).startActivity(intent);

        settingsOpened = true;
    }

    @Override
    public void onNegativeClick() {
        PenEnv.getResultCallback(penEnv).accept(false);
    }
}
