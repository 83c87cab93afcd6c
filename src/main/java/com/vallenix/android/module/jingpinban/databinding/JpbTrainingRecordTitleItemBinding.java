/*
 * Binds a record title row whose entire layout is a single TextView, so the root is the only view
 * exposed and there are no child ids to check.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbTrainingRecordTitleItemBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    public JpbTrainingRecordTitleItemBinding(@NonNull TextView rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static JpbTrainingRecordTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbTrainingRecordTitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout's root is returned rather than the parent because attachToRoot is false.
        // addView runs only on request, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.jpb_training_record_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbTrainingRecordTitleItemBinding bind(@NonNull View rootView) {
        // Null is the only condition tested. A null root fails with a NullPointerException whose
        // message is just rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a TextView, for example if the
        // text gets wrapped in another container.
        return new JpbTrainingRecordTitleItemBinding((TextView) rootView);
    }
}
