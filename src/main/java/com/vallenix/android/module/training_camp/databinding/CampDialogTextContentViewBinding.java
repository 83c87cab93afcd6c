/*
 * Wraps the camp_dialog_text_content_view layout, which is one TextView at the root. bind needs no
 * id lookup: it rejects null with a NullPointerException, casts the view, and uses it for both
 * rootView and textView. The inflate overloads inflate the layout and return bind's result.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.training_camp.R;

import androidx.viewbinding.ViewBinding;

public final class CampDialogTextContentViewBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView textView;

    public CampDialogTextContentViewBinding(
            @NonNull TextView rootView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CampDialogTextContentViewBinding bind(@NonNull View view) {
        TextView textView;
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the view passed in is not a TextView, for
        // example a root from another layout.
        textView = (TextView) view;

        // Text set through textView changes the root itself, since both fields hold one object.
        return new CampDialogTextContentViewBinding(textView, textView);
    }

    @NonNull
    public static CampDialogTextContentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampDialogTextContentViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true calls addView on parent, so it needs a non-null parent; otherwise
        // the caller attaches the returned TextView.
        View root = inflater.inflate(R.layout.camp_dialog_text_content_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
