/*
 * Binds the footer row layout of the time list, whose root of any View type is the only view the
 * binding holds. Unlike the other bindings, bind does no child lookups and fails only when given a
 * null root.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbFudaokeTimeItemFooterBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public JpbFudaokeTimeItemFooterBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbFudaokeTimeItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbFudaokeTimeItemFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, parent only supplies layout params. It must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.jpb_fudaoke_time_item_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbFudaokeTimeItemFooterBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time. This check turns a null argument into an immediate
        // NullPointerException that names the parameter, instead of a later failure on first use.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new JpbFudaokeTimeItemFooterBinding(rootView);
    }
}
