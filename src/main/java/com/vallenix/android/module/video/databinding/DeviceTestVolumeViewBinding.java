/*
 * Binds the device_test_volume_view layout: a LinearLayout root holding eight child views with IDs
 * volume_0 to volume_7. inflate creates the tree and passes it to bind. bind looks up each child
 * in index order and returns a binding only when all eight exist, otherwise it throws with the
 * first missing ID. The children are kept as plain Views, so the binding makes no demand on their
 * concrete type.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

/**
 * Unlike the other bindings in this package, the root here is a LinearLayout, and bind casts to
 * that type.
 */
public final class DeviceTestVolumeViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * volume0 through volume7 map one to one onto IDs volume_0 through volume_7, so a field's
     * index always equals the number in its ID.
     */
    @NonNull
    public final View volume0;

    @NonNull
    public final View volume1;

    @NonNull
    public final View volume2;

    @NonNull
    public final View volume3;

    @NonNull
    public final View volume4;

    @NonNull
    public final View volume5;

    @NonNull
    public final View volume6;

    @NonNull
    public final View volume7;

    /**
     * Stores the eight views in the given order; passing them out of order would silently swap
     * indices, because nothing here checks IDs.
     */
    public DeviceTestVolumeViewBinding(@NonNull LinearLayout rootView, @NonNull View volume0, @NonNull View volume1,
            @NonNull View volume2, @NonNull View volume3, @NonNull View volume4, @NonNull View volume5,
            @NonNull View volume6, @NonNull View volume7) {
        this.rootView = rootView;
        this.volume0 = volume0;
        this.volume1 = volume1;
        this.volume2 = volume2;
        this.volume3 = volume3;
        this.volume4 = volume4;
        this.volume5 = volume5;
        this.volume6 = volume6;
        this.volume7 = volume7;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceTestVolumeViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceTestVolumeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value the layout root; attaching, when asked, is done
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.device_test_volume_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceTestVolumeViewBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, which lets the shared error path below report it
        // after a break.
        int id;
        // The lookups go from volume_0 upward, so with volume_3 and volume_6 both absent the
        // exception names volume_3.
        missingId: {
            id = R.id.volume_0;
            View volume0 = rootView.findViewById(id);
            if (volume0 == null) {
                break missingId;
            }

            id = R.id.volume_1;
            View volume1 = rootView.findViewById(id);
            if (volume1 == null) {
                break missingId;
            }

            id = R.id.volume_2;
            View volume2 = rootView.findViewById(id);
            if (volume2 == null) {
                break missingId;
            }

            id = R.id.volume_3;
            View volume3 = rootView.findViewById(id);
            if (volume3 == null) {
                break missingId;
            }

            id = R.id.volume_4;
            View volume4 = rootView.findViewById(id);
            if (volume4 == null) {
                break missingId;
            }

            id = R.id.volume_5;
            View volume5 = rootView.findViewById(id);
            if (volume5 == null) {
                break missingId;
            }

            id = R.id.volume_6;
            View volume6 = rootView.findViewById(id);
            if (volume6 == null) {
                break missingId;
            }

            id = R.id.volume_7;
            View volume7 = rootView.findViewById(id);
            if (volume7 == null) {
                break missingId;
            }

            // The root is cast rather than found, so a layout whose root is not a LinearLayout
            // throws ClassCastException here.
            return new DeviceTestVolumeViewBinding((LinearLayout) rootView, volume0, volume1, volume2, volume3,
                    volume4, volume5, volume6, volume7);
        }
        // Converts the failed ID into its package:id/volume_N resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
