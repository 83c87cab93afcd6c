/*
 * Binds the camp_dialog_camp_switcher_item layout, whose root is a single TextView, so the binding
 * needs no child lookups. bind casts the given view to TextView and stores it twice, as the root
 * and as textView. inflate goes through bind with a root that is detached or, on request, attached
 * to the parent.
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

public final class CampDialogCampSwitcherItemBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView textView;

    public CampDialogCampSwitcherItemBinding(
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
    public static CampDialogCampSwitcherItemBinding bind(@NonNull View view) {
        TextView textView;
        // A null view gets an explicit NullPointerException with the message "rootView" before the
        // cast; a view that is not a TextView makes the cast throw ClassCastException.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        textView = (TextView) view;

        // Both fields receive the same TextView, so getRoot() and textView always return the same
        // object.
        return new CampDialogCampSwitcherItemBinding(textView, textView);
    }

    @NonNull
    public static CampDialogCampSwitcherItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampDialogCampSwitcherItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.camp_dialog_camp_switcher_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
