/*
 * On the first resume after location settings were opened, this observer unregisters itself
 * through the shared reference and restarts PenEnv.checkEnvironment with the same result callback.
 */
package com.vallenix.android.smartpen.manager;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicReference;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

// 回到页面后检查位置是否开启
public class LocationSettingsObserver implements DefaultLifecycleObserver {
    public final LocationSettingsDialogListener listener;
    public final AtomicReference reference;

    public LocationSettingsObserver(LocationSettingsDialogListener listener, AtomicReference reference) {
        this.listener = listener;
        this.reference = reference;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (listener.settingsOpened) {
            // Clearing the flag makes this a one-time reaction to returning from settings.
            listener.settingsOpened = false;

            PenEnv.getActivity(listener.penEnv).getLifecycle().removeObserver((LifecycleObserver) (reference.get()));
            PenEnv penEnv = listener.penEnv;
            // The whole chain runs again, permissions and Bluetooth included, before location is
            // checked.
            penEnv.checkEnvironment(PenEnv.getResultCallback(penEnv));
        }
    }
}
