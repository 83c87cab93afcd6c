/*
 * Binds the wallet_coupon_exchange_history layout, a ConstraintLayout holding a hint text, a
 * RecyclerView and a title bar. inflate builds the tree and calls bind. bind checks the three ids
 * in order and either constructs the binding or throws, naming the first missing id.
 */
package com.vallenix.android.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.setting.R;
import androidx.viewbinding.ViewBinding;

public final class WalletCouponExchangeHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView hint;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;

    public WalletCouponExchangeHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView hint, @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.hint = hint;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletCouponExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletCouponExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout params that match
        // that parent. attachToParent then adds the view explicitly, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.wallet_coupon_exchange_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletCouponExchangeHistoryBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.hint;
            TextView hint = rootView.findViewById(id);
            if (hint == null) {
                break missingId;
            }
            // WalletCouponExchangeActivityBinding looks up R.id.recycler_view and R.id.title_bar
            // too. Each binding searches only its own root, so the shared names do not conflict.
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. Otherwise
            // ClassCastException is thrown, even though all three lookups succeeded.
            return new WalletCouponExchangeHistoryBinding((ConstraintLayout) rootView, hint,
                    recyclerView, titleBar
            );
        }
        // getResourceName turns the int id into its full resource name in the package:type/entry
        // form, so a missing hint gives a message ending in id/hint.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
