/*
 * Builds and holds typed references to the device_test_microphone_fragment layout. It includes two
 * images, two text actions, a spacer, a tips title and body, and a DeviceTestVolumeView level
 * indicator. The inflate overloads create the view tree and delegate to bind. bind resolves each
 * child by ID in a fixed order and either returns a fully populated binding or throws on the first
 * absent ID. Apart from volumeView, the shape of this binding matches the camera fragment's, with
 * the same ID names such as negative and positive. Those lookups search only this tree, so they do
 * not collide.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.device.test.DeviceTestVolumeView;

import androidx.viewbinding.ViewBinding;

/**
 * All fields are final and set once by the constructor, so the binding is only a typed view of one
 * inflated tree.
 */
public final class DeviceTestMicrophoneFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView microphoneCardBg;

    @NonNull
    public final ImageView microphoneImg;

    @NonNull
    public final TextView negative;

    @NonNull
    public final TextView positive;

    @NonNull
    public final View space;

    @NonNull
    public final TextView tipsContent;

    @NonNull
    public final TextView tipsTitle;

    /**
     * Typed as the module's own volume view class, so callers can use its methods without casting.
     */
    @NonNull
    public final DeviceTestVolumeView volumeView;

    /**
     * No validation happens here; bind is the path that guarantees each argument came from the
     * tree.
     */
    public DeviceTestMicrophoneFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView microphoneCardBg, @NonNull ImageView microphoneImg, @NonNull TextView negative,
            @NonNull TextView positive, @NonNull View space, @NonNull TextView tipsContent,
            @NonNull TextView tipsTitle, @NonNull DeviceTestVolumeView volumeView) {
        this.rootView = rootView;
        this.microphoneCardBg = microphoneCardBg;
        this.microphoneImg = microphoneImg;
        this.negative = negative;
        this.positive = positive;
        this.space = space;
        this.tipsContent = tipsContent;
        this.tipsTitle = tipsTitle;
        this.volumeView = volumeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceTestMicrophoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that yields a detached tree; the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceTestMicrophoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is false so the inflater returns the layout root itself, which bind
        // expects. Adding to the parent happens below and requires a non-null parent.
        View root = inflater.inflate(R.layout.device_test_microphone_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceTestMicrophoneFragmentBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the error path after the block knows which ID failed.
        int id;
        missingId: {
            id = R.id.microphone_card_bg;
            ImageView microphoneCardBg = rootView.findViewById(id);
            if (microphoneCardBg == null) {
                break missingId;
            }

            id = R.id.microphone_img;
            ImageView microphoneImg = rootView.findViewById(id);
            if (microphoneImg == null) {
                break missingId;
            }

            id = R.id.negative;
            TextView negative = rootView.findViewById(id);
            if (negative == null) {
                break missingId;
            }

            id = R.id.positive;
            TextView positive = rootView.findViewById(id);
            if (positive == null) {
                break missingId;
            }

            id = R.id.space;
            View space = rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tips_content;
            TextView tipsContent = rootView.findViewById(id);
            if (tipsContent == null) {
                break missingId;
            }

            id = R.id.tips_title;
            TextView tipsTitle = rootView.findViewById(id);
            if (tipsTitle == null) {
                break missingId;
            }

            // Assigning the result to a DeviceTestVolumeView variable casts it, so a view of
            // another class under this ID throws ClassCastException instead of breaking out.
            id = R.id.volume_view;
            DeviceTestVolumeView volumeView = rootView.findViewById(id);
            if (volumeView == null) {
                break missingId;
            }

            // Reached only when all eight children were found; the root is cast, not looked up.
            return new DeviceTestMicrophoneFragmentBinding((ConstraintLayout) rootView, microphoneCardBg,
                    microphoneImg, negative, positive, space, tipsContent, tipsTitle, volumeView);
        }
        // The resource name, in package:id/entry form, makes the message identify the layout entry
        // directly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
