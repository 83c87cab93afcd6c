/*
 * Binds the wallet_exchange_coupon_item_layout layout: discount, how, price, rmb, time, title and
 * type texts, a background view, a Guideline and a RoundCornerButton, all under a
 * ConstraintLayout. inflate creates the tree, adds it to the parent if asked, and delegates to
 * bind. bind resolves the ten children by id in the order the fields are declared. It either
 * builds the binding or throws for the first id it cannot find.
 */
package com.vallenix.android.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.vallenix.android.setting.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class WalletExchangeCouponItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView discount;
    @NonNull
    public final Guideline divider;
    @NonNull
    public final TextView how;
    @NonNull
    public final TextView price;
    /**
     * priceBg is held as a plain View, so a view of any type under that id satisfies the lookup.
     */
    @NonNull
    public final View priceBg;
    @NonNull
    public final TextView rmb;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView type;
    /**
     * The field is named useButton but is found through R.id.use.
     */
    @NonNull
    public final RoundCornerButton useButton;

    public WalletExchangeCouponItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView discount, @NonNull Guideline divider, @NonNull TextView how,
            @NonNull TextView price, @NonNull View priceBg, @NonNull TextView rmb,
            @NonNull TextView time, @NonNull TextView title, @NonNull TextView type,
            @NonNull RoundCornerButton useButton) {
        this.rootView = rootView;
        this.discount = discount;
        this.divider = divider;
        this.how = how;
        this.price = price;
        this.priceBg = priceBg;
        this.rmb = rmb;
        this.time = time;
        this.title = title;
        this.type = type;
        this.useButton = useButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletExchangeCouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletExchangeCouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false makes the inflater create layout params for that parent.
        // Attaching is left to the explicit addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.wallet_exchange_coupon_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletExchangeCouponItemLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.discount;
            TextView discount = rootView.findViewById(id);
            if (discount == null) {
                break missingId;
            }
            id = R.id.divider;
            // The type findViewById returns is inferred from the variable, here Guideline. A view
            // of another type under this id would cause a ClassCastException at this assignment.
            Guideline divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.how;
            TextView how = rootView.findViewById(id);
            if (how == null) {
                break missingId;
            }
            id = R.id.price;
            TextView price = rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }
            id = R.id.price_bg;
            View priceBg = rootView.findViewById(id);
            if (priceBg == null) {
                break missingId;
            }
            id = R.id.rmb;
            TextView rmb = rootView.findViewById(id);
            if (rmb == null) {
                break missingId;
            }
            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            id = R.id.type;
            TextView type = rootView.findViewById(id);
            if (type == null) {
                break missingId;
            }
            // This is the last check, so a layout missing only R.id.use passes nine lookups before
            // the break reports id/use.
            id = R.id.use;
            RoundCornerButton useButton = rootView.findViewById(id);
            if (useButton == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout and the binding is built only when all ten
            // lookups succeed.
            return new WalletExchangeCouponItemLayoutBinding((ConstraintLayout) rootView, discount,
                    divider, how, price, priceBg, rmb, time, title, type, useButton
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
