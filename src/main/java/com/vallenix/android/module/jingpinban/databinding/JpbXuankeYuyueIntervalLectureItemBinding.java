/*
 * Binds the jpb_xuanke_yuyue_interval_lecture_item layout, a FrameLayout that contains two
 * RoundCornerButton children with the ids flag and time. Either inflate overload produces the tree
 * and passes it to bind. bind finds both buttons and builds the holder, or throws if one of them
 * is absent.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class JpbXuankeYuyueIntervalLectureItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RoundCornerButton flagButton;
    @NonNull
    public final RoundCornerButton timeButton;

    public JpbXuankeYuyueIntervalLectureItemBinding(@NonNull FrameLayout rootView,
            @NonNull RoundCornerButton flagButton, @NonNull RoundCornerButton timeButton) {
        this.rootView = rootView;
        this.flagButton = flagButton;
        this.timeButton = timeButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbXuankeYuyueIntervalLectureItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // flag is checked before time, so if both are absent only flag is named in the
            // exception.
            id = R.id.flag;
            RoundCornerButton flagButton = rootView.findViewById(id);
            if (flagButton == null) {
                break missingId;
            }

            id = R.id.time;
            RoundCornerButton timeButton = rootView.findViewById(id);
            if (timeButton == null) {
                break missingId;
            }

            return new JpbXuankeYuyueIntervalLectureItemBinding((FrameLayout) rootView, flagButton,
                    timeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static JpbXuankeYuyueIntervalLectureItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbXuankeYuyueIntervalLectureItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jpb_xuanke_yuyue_interval_lecture_item, parent, false);
        // parent must be non-null whenever attachToParent is true; otherwise addView is called on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
