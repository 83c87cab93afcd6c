/*
 * Shows a microphone level as a row of eight indicators inflated into this layout, lighting as
 * many as the level passed to setVolumeLevel.
 */
package com.vallenix.android.module.video.device.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.databinding.DeviceTestVolumeViewBinding;

public class DeviceTestVolumeView extends FbLinearLayout {
    public DeviceTestVolumeViewBinding binding;

    public DeviceTestVolumeView(Context context) {
        super(context);
    }

    public DeviceTestVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeviceTestVolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);

        // Attaches the inflated views to this layout; binding is null until this runs, and
        // setVolumeLevel depends on it.
        binding = DeviceTestVolumeViewBinding.inflate(inflater, this, true);
    }

    public void setVolumeLevel(int volumeLevel) {
        // Indicator i lights when the level exceeds i: level 3 lights volume0 to volume2, zero or
        // less lights none, and 8 or more lights all eight.
        binding.volume0.setActivated(volumeLevel > 0);
        binding.volume1.setActivated(volumeLevel > 1);
        binding.volume2.setActivated(volumeLevel > 2);
        binding.volume3.setActivated(volumeLevel > 3);

        binding.volume4.setActivated(volumeLevel > 4);
        binding.volume5.setActivated(volumeLevel > 5);
        binding.volume6.setActivated(volumeLevel > 6);
        binding.volume7.setActivated(volumeLevel > 7);
    }
}
