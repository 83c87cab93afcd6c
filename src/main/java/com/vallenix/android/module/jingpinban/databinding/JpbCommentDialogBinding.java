/*
 * Wraps the jpb_comment_dialog layout, whose only view is a SingleWayViewPager root, so rootView
 * and dialogView are the same object. Both inflate methods inflate the layout and pass the root to
 * bind, which casts it and builds the binding without any id lookups.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.viewpager.SingleWayViewPager;

import androidx.viewbinding.ViewBinding;

public final class JpbCommentDialogBinding implements ViewBinding {
    @NonNull
    public final SingleWayViewPager rootView;
    @NonNull
    public final SingleWayViewPager dialogView;
    public JpbCommentDialogBinding(@NonNull SingleWayViewPager rootView, @NonNull SingleWayViewPager dialogView) {
        this.rootView = rootView;
        this.dialogView = dialogView;
    }

    @Override
    @NonNull
    public SingleWayViewPager getRoot() {
        return this.rootView;
    }

    @NonNull
    public static JpbCommentDialogBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so this explicit check makes a null
        // root fail with a NullPointerException whose message is "rootView".
        if (rootView != null) {
            SingleWayViewPager singleWayViewPager = (SingleWayViewPager) rootView;
            // Both constructor arguments are the same cast root; a root that is not a
            // SingleWayViewPager throws ClassCastException on the cast above.
            return new JpbCommentDialogBinding((SingleWayViewPager) rootView, singleWayViewPager);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static JpbCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbCommentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the pager itself rather than parent, which is
        // what bind expects.
        View v = inflater.inflate(R.layout.jpb_comment_dialog, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
}
