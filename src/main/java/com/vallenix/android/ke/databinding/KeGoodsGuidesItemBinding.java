/*
 * Binds a goods guide list item: three avatar images, a nested ConstraintLayout, a divider, price,
 * sale, subtitle, title and trial texts, and a tags FbFlowLayout, under a ShadowLayout root from
 * the com.lihang library. Either inflate overload inflates ke_goods_guides_item and passes the
 * root to bind. bind finds all eleven children by ID and builds the binding only if none is
 * missing; otherwise it throws a NullPointerException naming the first absent ID. The fields are
 * final and keep these view references for the life of the binding.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.FbFlowLayout;
import com.lihang.ShadowLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a goods guide list item; the root is a ShadowLayout, and the other fields
 * follow the order of the lookups in bind.
 */
public final class KeGoodsGuidesItemBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout rootView;

    @NonNull
    public final ImageView avatar1;

    @NonNull
    public final ImageView avatar2;

    @NonNull
    public final ImageView avatar3;

    /**
     * Typed as ConstraintLayout, so a view under content_container of another class fails the
     * lookup with ClassCastException rather than being reported missing.
     */
    @NonNull
    public final ConstraintLayout contentContainer;

    /**
     * divider is a plain View, so a view of any class under that ID is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView priceInfo;

    @NonNull
    public final TextView saleInfo;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final FbFlowLayout tags;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView trial;

    /**
     * Stores the views unchecked; bind is what ensures every argument was found under the same
     * root.
     */
    public KeGoodsGuidesItemBinding(@NonNull ShadowLayout rootView, @NonNull ImageView avatar1,
                                    @NonNull ImageView avatar2, @NonNull ImageView avatar3,
                                    @NonNull ConstraintLayout contentContainer, @NonNull View divider, @NonNull TextView priceInfo,
                                    @NonNull TextView saleInfo, @NonNull TextView subtitle, @NonNull FbFlowLayout tags,
                                    @NonNull TextView title, @NonNull TextView trial) {
        this.rootView = rootView;
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.avatar3 = avatar3;
        this.contentContainer = contentContainer;
        this.divider = divider;
        this.priceInfo = priceInfo;
        this.saleInfo = saleInfo;
        this.subtitle = subtitle;
        this.tags = tags;
        this.title = title;
        this.trial = trial;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is inflated without container layout params and stays detached.
     */
    @NonNull
    public static KeGoodsGuidesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeGoodsGuidesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater, so the parent only provides layout params; a
        // true attachToParent adds the root by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.ke_goods_guides_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeGoodsGuidesItemBinding bind(@NonNull View rootView) {
        // id is reset before each lookup, so after a break it holds the ID that found nothing.
        int id;
        // Lookups run from avatar1 through trial in the order shown; if avatar2 and trial were
        // both missing, the break at avatar2 fires first and only avatar2 is named.
        missingId: {
            id = R.id.avatar1;
            ImageView avatar1 = rootView.findViewById(id);
            if (avatar1 == null) {
                break missingId;
            }

            id = R.id.avatar2;
            ImageView avatar2 = rootView.findViewById(id);
            if (avatar2 == null) {
                break missingId;
            }

            id = R.id.avatar3;
            ImageView avatar3 = rootView.findViewById(id);
            if (avatar3 == null) {
                break missingId;
            }

            id = R.id.content_container;
            ConstraintLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.price_info;
            TextView priceInfo = rootView.findViewById(id);
            if (priceInfo == null) {
                break missingId;
            }

            id = R.id.sale_info;
            TextView saleInfo = rootView.findViewById(id);
            if (saleInfo == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.tags;
            FbFlowLayout tags = rootView.findViewById(id);
            if (tags == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.trial;
            TextView trial = rootView.findViewById(id);
            if (trial == null) {
                break missingId;
            }

            // The cast to ShadowLayout comes last, so a root of another class throws
            // ClassCastException only after all eleven children were found.
            return new KeGoodsGuidesItemBinding((ShadowLayout) rootView, avatar1, avatar2, avatar3,
                    contentContainer, divider, priceInfo, saleInfo, subtitle, tags, title, trial);
        }
        // getResourceName turns the numeric ID back into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
