/*
 * Gives a rank list screen typed access to two ViewStubs and one hint TextView under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind resolves the three ids in order,
 * throws naming the first absent one, and otherwise returns a binding holding the stubs
 * themselves.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

/**
 * Binds R.layout.jpb_rank_list_fragment. Two of its required views are ViewStubs, so the bound
 * references are the stubs and not what they inflate.
 */
public final class JpbRankListFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Once inflate() is called on it, a ViewStub removes itself from the hierarchy, so this field
     * then refers to a detached stub and the inflated view must be taken from inflate()'s return
     * value.
     */
    @NonNull
    public final ViewStub rankSelfOrder;

    /**
     * Same stub rule as rankSelfOrder: the field keeps the stub, not the content it is later
     * replaced with.
     */
    @NonNull
    public final ViewStub rankTitleContainer;

    @NonNull
    public final TextView selfRankHint;

    public JpbRankListFragmentBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ViewStub rankSelfOrder, @NonNull ViewStub rankTitleContainer,
                                       @NonNull TextView selfRankHint) {
        this.rootView = rootView;
        this.rankSelfOrder = rankSelfOrder;
        this.rankTitleContainer = rankTitleContainer;
        this.selfRankHint = selfRankHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbRankListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbRankListFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only sets the LayoutParams type; attaching is done separately so root stays
        // the ConstraintLayout bind expects.
        View root = inflater.inflate(R.layout.jpb_rank_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbRankListFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rank_self_order;
            // bind must run while both stubs are still in the tree; after a stub inflates, its id
            // no longer resolves unless the inflated view reuses it, and bind would throw.
            ViewStub rankSelfOrder = rootView.findViewById(id);
            if (rankSelfOrder == null) {
                break missingId;
            }

            id = R.id.rank_title_container;
            ViewStub rankTitleContainer = rootView.findViewById(id);
            if (rankTitleContainer == null) {
                break missingId;
            }

            id = R.id.self_rank_hint;
            TextView selfRankHint = rootView.findViewById(id);
            if (selfRankHint == null) {
                break missingId;
            }

            // Reached only when all three lookups return views; the ConstraintLayout cast then
            // runs last.
            return new JpbRankListFragmentBinding((ConstraintLayout) rootView, rankSelfOrder,
                    rankTitleContainer, selfRankHint);
        }
        // For example, binding after rank_self_order has already inflated would stop at the first
        // lookup, and the message would end in id/rank_self_order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
