/*
 * Binds the member hint layout's views to final fields: two price texts, rmb, a member type icon
 * and a RoundCornerButton. inflate creates the layout and passes its root to bind, which resolves
 * five children by id in order and throws a NullPointerException naming the first one missing.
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
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class AdapterLectureDetailMemberHintBinding implements ViewBinding {

    /**
     * The ConstraintLayout root, cast in bind only after all five lookups succeed.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView memberPrice;

    @NonNull
    public final TextView memberPriceInfo;

    @NonNull
    public final ImageView memberTypeIcon;

    @NonNull
    public final TextView rmb;

    /**
     * RoundCornerButton comes from com.vallenix.android.ui, and the layout must declare that class
     * for the typed lookup in bind to succeed.
     */
    @NonNull
    public final RoundCornerButton showMemberIntro;

    public AdapterLectureDetailMemberHintBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView memberPrice, @NonNull TextView memberPriceInfo,
            @NonNull ImageView memberTypeIcon, @NonNull TextView rmb,
            @NonNull RoundCornerButton showMemberIntro) {
        this.rootLayout = rootLayout;
        this.memberPrice = memberPrice;
        this.memberPriceInfo = memberPriceInfo;
        this.memberTypeIcon = memberTypeIcon;
        this.rmb = rmb;
        this.showMemberIntro = showMemberIntro;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdapterLectureDetailMemberHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is always false so the inflater returns the new root; addView is applied on request
     * afterwards and needs a non-null parent.
     */
    @NonNull
    public static AdapterLectureDetailMemberHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_lecture_detail_member_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterLectureDetailMemberHintBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name
        int id = R.id.member_price;
        TextView memberPrice = rootView.findViewById(id);
        if (memberPrice != null) {
        id = R.id.member_price_info;
        TextView memberPriceInfo = rootView.findViewById(id);
        if (memberPriceInfo != null) {
        id = R.id.member_type_icon;
        ImageView memberTypeIcon = rootView.findViewById(id);
        if (memberTypeIcon != null) {
        id = R.id.rmb;
        TextView rmb = rootView.findViewById(id);
        if (rmb != null) {
        id = R.id.show_member_intro;
        RoundCornerButton showMemberIntro = rootView.findViewById(id);
        if (showMemberIntro != null) {
            // A root that is not a ConstraintLayout throws ClassCastException here, and only once
            // every child has been found.
            return new AdapterLectureDetailMemberHintBinding((ConstraintLayout) rootView, memberPrice,
                memberPriceInfo, memberTypeIcon, rmb, showMemberIntro);
        }
        }
        }
        }
        }
        // Example: if show_member_intro is absent, the first four lookups pass, id is
        // R.id.show_member_intro, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
