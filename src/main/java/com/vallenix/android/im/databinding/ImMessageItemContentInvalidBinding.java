/*
 * Wraps a layout whose root is itself a single TextView, so no child lookup by id is needed.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;

import androidx.viewbinding.ViewBinding;

public final class ImMessageItemContentInvalidBinding implements ViewBinding {
    /**
     * Points to the same TextView as text. bind passes one object for both fields.
     */
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView text;

    public ImMessageItemContentInvalidBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImMessageItemContentInvalidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMessageItemContentInvalidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.im_message_item_content_invalid, parent, false);
        // A true attachToParent requires a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMessageItemContentInvalidBinding bind(@NonNull View rootView) {
        // Rejects a null root before the cast, with the message naming the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the inflated root is not a TextView.
        TextView textView = (TextView) rootView;

        return new ImMessageItemContentInvalidBinding(textView, textView);
    }
}
