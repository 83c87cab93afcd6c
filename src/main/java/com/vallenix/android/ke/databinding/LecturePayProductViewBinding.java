/*
 * Binds the lecture_pay_product_view layout to typed fields; the layout is a ConstraintLayout with
 * two TextViews and an FbFlowLayout. inflate creates the tree and calls bind. bind finds the three
 * children by ID in order and builds the binding, throwing on the first one it cannot find.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.FbFlowLayout;

import androidx.viewbinding.ViewBinding;

public final class LecturePayProductViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView productPrice;

    /**
     * Typed as FbFlowLayout, so the view under product_services must be that class or a subclass
     * for the cast in bind to succeed.
     */
    @NonNull
    public final FbFlowLayout productServices;

    @NonNull
    public final TextView productTitle;

    public LecturePayProductViewBinding(@NonNull ConstraintLayout root, @NonNull TextView productPrice,
            @NonNull FbFlowLayout productServices, @NonNull TextView productTitle) {
        this.root = root;
        this.productPrice = productPrice;
        this.productServices = productServices;
        this.productTitle = productTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static LecturePayProductViewBinding bind(@NonNull View view) {
        // id is updated before each lookup so that the throw can name the first missing view; if
        // product_title alone is absent, two lookups succeed first.
        int id = R.id.product_price;
        TextView productPrice = (TextView) view.findViewById(id);
        if (productPrice != null) {
            id = R.id.product_services;
            FbFlowLayout productServices = (FbFlowLayout) view.findViewById(id);
            if (productServices != null) {
                id = R.id.product_title;
                TextView productTitle = (TextView) view.findViewById(id);
                if (productTitle != null) {
                    // The root cast requires the layout's top element to be a ConstraintLayout.
                    return new LecturePayProductViewBinding((ConstraintLayout) view, productPrice, productServices, productTitle);
                }
            }
        }
        // Reached only from a null lookup, with id naming that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LecturePayProductViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LecturePayProductViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching; the root is added to viewGroup only when attachToParent is
        // true, and then viewGroup must not be null.
        View view = layoutInflater.inflate(R.layout.lecture_pay_product_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
