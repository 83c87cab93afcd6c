/*
 * Binds the video_lottery_coupon_info_view layout: a ConstraintLayout root holding TextViews named
 * desc, price, scope and time, an ImageView named type, a Guideline, and two plain views named
 * left and right. inflate creates the tree and passes the root to bind. bind looks up eight
 * coupon_item_ IDs in field order and throws on the first missing one; otherwise it builds the
 * binding with every field non-null.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class VideoLotteryCouponInfoViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView desc;
    /**
     * Typed as Guideline, so bind's cast requires the view under coupon_item_guideline to be a
     * Guideline, or ClassCastException is thrown.
     */
    @NonNull
    public final Guideline guideline;
    /**
     * left and right are plain Views; bind accepts any view class for these two IDs.
     */
    @NonNull
    public final View left;
    @NonNull
    public final TextView price;
    @NonNull
    public final View right;
    @NonNull
    public final TextView scope;
    @NonNull
    public final TextView time;
    @NonNull
    public final ImageView type;

    public VideoLotteryCouponInfoViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView desc, @NonNull Guideline guideline, @NonNull View left,
            @NonNull TextView price, @NonNull View right, @NonNull TextView scope,
            @NonNull TextView time, @NonNull ImageView type) {
        this.rootView = rootView;
        this.desc = desc;
        this.guideline = guideline;
        this.left = left;
        this.price = price;
        this.right = right;
        this.scope = scope;
        this.time = time;
        this.type = type;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoLotteryCouponInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoLotteryCouponInfoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view the layout's own root. A requested
        // attach happens next and needs parent to be non-null.
        View root = inflater.inflate(R.layout.video_lottery_coupon_info_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoLotteryCouponInfoViewBinding bind(@NonNull View rootView) {
        int id;
        // Example: if coupon_item_price is absent, the desc, guideline and left lookups have
        // already succeeded, id holds R.id.coupon_item_price at the break, and right, scope, time
        // and type are never looked up.
        missingId: {
            id = R.id.coupon_item_desc;
            TextView desc = (TextView) rootView.findViewById(id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.coupon_item_guideline;
            Guideline guideline = (Guideline) rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.coupon_item_left;
            View left = rootView.findViewById(id);
            if (left == null) {
                break missingId;
            }

            id = R.id.coupon_item_price;
            TextView price = (TextView) rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }

            id = R.id.coupon_item_right;
            View right = rootView.findViewById(id);
            if (right == null) {
                break missingId;
            }

            id = R.id.coupon_item_scope;
            TextView scope = (TextView) rootView.findViewById(id);
            if (scope == null) {
                break missingId;
            }

            id = R.id.coupon_item_time;
            TextView time = (TextView) rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.coupon_item_type;
            ImageView type = (ImageView) rootView.findViewById(id);
            if (type == null) {
                break missingId;
            }

            // The root itself is cast to ConstraintLayout here, so binding a tree with another
            // root type throws ClassCastException after all lookups have passed.
            return new VideoLotteryCouponInfoViewBinding((ConstraintLayout) rootView, desc,
                    guideline, left, price, right, scope, time, type);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
