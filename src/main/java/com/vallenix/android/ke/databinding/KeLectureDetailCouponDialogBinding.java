/*
 * Holds direct references to the root and ten child views of the ke_lecture_detail_coupon_dialog
 * layout, so callers reach them as fields instead of searching by id. An instance comes either
 * from inflate, which builds the layout and then calls bind, or from bind on a view tree the
 * caller already has. Both paths end in the constructor, which only stores the references. The
 * binding keeps no other state, and the layout's root must be a FrameLayout.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;

import androidx.viewbinding.ViewBinding;

public final class KeLectureDetailCouponDialogBinding implements ViewBinding {

    /**
     * Root of the bound tree and the value getRoot returns; it is the same view that was passed to
     * bind, cast to FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final TextView couponResult;

    @NonNull
    public final TextView leftDescription;

    @NonNull
    public final ImageView recommendBgImage;

    @NonNull
    public final RelativeLayout recommendResultPanel;

    @NonNull
    public final TextView rightDescription;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final Button submitBtn;

    @NonNull
    public final ImageView ticketTypeIcon;

    @NonNull
    public final TextView tipMessage;

    /**
     * Stores each reference as given, with no null checks of its own; bind is the path that
     * verifies every child exists before calling this.
     */
    public KeLectureDetailCouponDialogBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView closeBtn, @NonNull TextView couponResult,
            @NonNull TextView leftDescription, @NonNull ImageView recommendBgImage,
            @NonNull RelativeLayout recommendResultPanel, @NonNull TextView rightDescription,
            @NonNull TextView subTitle, @NonNull Button submitBtn,
            @NonNull ImageView ticketTypeIcon, @NonNull TextView tipMessage) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.couponResult = couponResult;
        this.leftDescription = leftDescription;
        this.recommendBgImage = recommendBgImage;
        this.recommendResultPanel = recommendResultPanel;
        this.rightDescription = rightDescription;
        this.subTitle = subTitle;
        this.submitBtn = submitBtn;
        this.ticketTypeIcon = ticketTypeIcon;
        this.tipMessage = tipMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the inflater does not turn the root's layout_ attributes into layout
     * params, and the returned tree is left detached.
     */
    @NonNull
    public static KeLectureDetailCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent goes to the inflater with attach set to false, so it is used only to build layout
     * params that match its type. The view is added by addView only when attachToParent is true,
     * and in that case parent must be non-null.
     */
    @NonNull
    public static KeLectureDetailCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ke_lecture_detail_coupon_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child of rootView in a fixed order and builds the binding only if
     * every lookup succeeds; the first child not found ends the search.
     */
    @NonNull
    public static KeLectureDetailCouponDialogBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below. id is
        // set before each lookup, so after a break it still holds the id that was not found. For
        // example, if closeBtn is found but couponResult is absent, id is R.id.couponResult at the
        // break, and the message names that resource.
        missingId: {
            id = R.id.closeBtn;
            // findViewById is generic, so this assignment casts the match to ImageView; a view
            // with this id of another class throws ClassCastException instead of taking the null
            // path.
            ImageView closeBtn = rootView.findViewById(id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.couponResult;
            TextView couponResult = rootView.findViewById(id);
            if (couponResult == null) {
                break missingId;
            }

            id = R.id.leftDescription;
            TextView leftDescription = rootView.findViewById(id);
            if (leftDescription == null) {
                break missingId;
            }

            id = R.id.recommendBgImage;
            ImageView recommendBgImage = rootView.findViewById(id);
            if (recommendBgImage == null) {
                break missingId;
            }

            id = R.id.recommendResultPanel;
            RelativeLayout recommendResultPanel = rootView.findViewById(id);
            if (recommendResultPanel == null) {
                break missingId;
            }

            id = R.id.rightDescription;
            TextView rightDescription = rootView.findViewById(id);
            if (rightDescription == null) {
                break missingId;
            }

            id = R.id.subTitle;
            TextView subTitle = rootView.findViewById(id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            Button submitBtn = rootView.findViewById(id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.ticketTypeIcon;
            ImageView ticketTypeIcon = rootView.findViewById(id);
            if (ticketTypeIcon == null) {
                break missingId;
            }

            id = R.id.tipMessage;
            TextView tipMessage = rootView.findViewById(id);
            if (tipMessage == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; any other root class throws
            // ClassCastException here, even after all children were found.
            return new KeLectureDetailCouponDialogBinding((FrameLayout) rootView, closeBtn,
                    couponResult, leftDescription, recommendBgImage, recommendResultPanel,
                    rightDescription, subTitle, submitBtn, ticketTypeIcon, tipMessage);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means every field of a returned binding is non-null,
        // as its @NonNull annotations state.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
