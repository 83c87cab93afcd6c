/*
 * Binds a layout whose root is itself a RecyclerView, so the same list object is exposed both as
 * root and as recyclerView. bind only checks for null and casts; there are no child ids to
 * resolve.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbTrainingStepListItemBinding implements ViewBinding {
    @NonNull
    public final RecyclerView root;

    @NonNull
    public final RecyclerView recyclerView;

    public JpbTrainingStepListItemBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static JpbTrainingStepListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbTrainingStepListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the list itself because attachToRoot is false. A parent, when
        // given, supplies its layout parameters, and it must be non-null if attachToParent is
        // true.
        View root = inflater.inflate(R.layout.jpb_training_step_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbTrainingStepListItemBinding bind(@NonNull View rootView) {
        // A null root fails with a NullPointerException whose message is just rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The list is found without a lookup by id because it is the root. recyclerView and root
        // therefore refer to one object, and a root of any other type fails here with
        // ClassCastException.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new JpbTrainingStepListItemBinding((RecyclerView) rootView, recyclerView);
    }
}
