/*
 * Wraps the video_chat_mic_queue_head layout, whose root is itself a TextView, so the single field
 * and the root returned by getRoot are one object; the inflate overloads inflate the layout and
 * pass its root to bind.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class VideoChatMicQueueHeadBinding implements ViewBinding {
    @NonNull
    public final TextView queueHead;

    public VideoChatMicQueueHeadBinding(@NonNull TextView rootView) {
        this.queueHead = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return queueHead;
    }

    @NonNull
    public static VideoChatMicQueueHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoChatMicQueueHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_chat_mic_queue_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoChatMicQueueHeadBinding bind(@NonNull View rootView) {
        // The null check is the only validation because there are no children to look up; a
        // non-null root of another type fails at the TextView cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new VideoChatMicQueueHeadBinding((TextView) rootView);
    }
}
