/*
 * Binds the jpb_yard_answer_card_fragment layout, whose root is itself a RecyclerView with no
 * children to look up. bind therefore does no id search: it casts the root and stores the same
 * object in both rootView and recyclerView.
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

public final class JpbYardAnswerCardFragmentBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;
    @NonNull
    public final RecyclerView recyclerView;

    public JpbYardAnswerCardFragmentBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbYardAnswerCardFragmentBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException with a named message, since no
        // findViewById call happens here that would fail on a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if rootView is not a RecyclerView; no resource-name message is
        // built for this case.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new JpbYardAnswerCardFragmentBinding((RecyclerView) rootView, recyclerView);
    }

    @NonNull
    public static JpbYardAnswerCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbYardAnswerCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jpb_yard_answer_card_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
