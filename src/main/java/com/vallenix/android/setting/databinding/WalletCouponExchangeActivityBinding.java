/*
 * Binds the wallet_coupon_exchange_activity layout, a ConstraintLayout root holding a title bar,
 * balance texts, a history text, a top LinearLayout and a RecyclerView. inflate creates the view
 * tree and defers to bind. bind resolves all six children by id in a fixed order and fails fast,
 * naming the first child that is absent. The resulting object keeps these references in final
 * fields for the life of the binding.
 */
package com.vallenix.android.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.setting.R;
import androidx.viewbinding.ViewBinding;

public final class WalletCouponExchangeActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView balanceLabel;
    @NonNull
    public final TextView balanceTitle;
    @NonNull
    public final TextView historyTv;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final LinearLayout topLayout;

    public WalletCouponExchangeActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView balanceLabel, @NonNull TextView balanceTitle,
            @NonNull TextView historyTv, @NonNull RecyclerView recyclerView,
            @NonNull TitleBar titleBar, @NonNull LinearLayout topLayout) {
        this.rootView = rootView;
        this.balanceLabel = balanceLabel;
        this.balanceTitle = balanceTitle;
        this.historyTv = historyTv;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletCouponExchangeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletCouponExchangeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation, and attaching is a separate
        // step, so one call shape serves both cases. If attachToParent is true and the parent is
        // null, addView fails.
        View root = inflater.inflate(R.layout.wallet_coupon_exchange_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletCouponExchangeActivityBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.balanceLabel;
            TextView balanceLabel = rootView.findViewById(id);
            if (balanceLabel == null) {
                break missingId;
            }
            // Field and id names differ here. balanceTitle comes from R.id.balance_title, and
            // historyTv, recyclerView, titleBar and topLayout likewise come from snake_case ids,
            // while balanceLabel uses a camelCase id. Renaming an id in the layout means changing
            // the matching constant here.
            id = R.id.balance_title;
            TextView balanceTitle = rootView.findViewById(id);
            if (balanceTitle == null) {
                break missingId;
            }
            id = R.id.history_tv;
            TextView historyTv = rootView.findViewById(id);
            if (historyTv == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            // WalletCouponExchangeHistoryBinding also looks up R.id.recycler_view. findViewById
            // searches only this rootView's tree, so the same id in another layout does not
            // interfere.
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.top_layout;
            LinearLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            // Lookup order decides which id is reported. If both title_bar and top_layout are
            // missing, the message names title_bar because its check runs first.
            return new WalletCouponExchangeActivityBinding((ConstraintLayout) rootView, balanceLabel,
                    balanceTitle, historyTv, recyclerView, titleBar, topLayout
            );
        }
        // The thrown message carries the resource name, for example the name behind
        // R.id.top_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
