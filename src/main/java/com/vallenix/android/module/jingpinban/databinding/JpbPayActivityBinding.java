/*
 * Gives the pay screen typed references to its views so callers need no lookups of their own.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or call bind on a root that is already inflated. bind looks up ten ids in a fixed order,
 * stops at the first one that yields null and throws an exception naming it. Only when all ten
 * resolve does it build the binding, whose final fields are set once in the constructor.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.pay.huabei.view.channel.PayChannelVerticalView;
import com.vallenix.android.module.pay.huabei.view.coupon.CouponView;
import com.vallenix.android.module.pay.huabei.view.invite.InvitationCodeView;
import com.vallenix.android.module.pay.huabei.view.paybtn.PayBar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the views of R.layout.jpb_pay_activity. The root must be a ConstraintLayout and every
 * listed id must resolve inside it, or bind() throws.
 */
public final class JpbPayActivityBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot; every other field was found by an id search that
     * starts at this view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CouponView lecturePayCoupon;

    @NonNull
    public final InvitationCodeView lecturePayInvite;

    /**
     * Typed as a plain FrameLayout, so bind accepts any FrameLayout or subclass under
     * pay_address_stub, and another view type fails with ClassCastException at the lookup.
     */
    @NonNull
    public final FrameLayout payAddressStub;

    @NonNull
    public final PayBar payBar;

    @NonNull
    public final PayChannelVerticalView payChannel;

    @NonNull
    public final ScrollView payContentArea;

    @NonNull
    public final TextView payProductMoney;

    @NonNull
    public final TextView payProductName;

    @NonNull
    public final FrameLayout payUserInfoStub;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Only stores the views it is given, with no lookup or null check, so code that skips bind
     * must pass views from one and the same tree.
     */
    public JpbPayActivityBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull CouponView lecturePayCoupon, @NonNull InvitationCodeView lecturePayInvite,
                                  @NonNull FrameLayout payAddressStub, @NonNull PayBar payBar,
                                  @NonNull PayChannelVerticalView payChannel,
                                  @NonNull ScrollView payContentArea, @NonNull TextView payProductMoney,
                                  @NonNull TextView payProductName, @NonNull FrameLayout payUserInfoStub,
                                  @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.lecturePayCoupon = lecturePayCoupon;
        this.lecturePayInvite = lecturePayInvite;
        this.payAddressStub = payAddressStub;
        this.payBar = payBar;
        this.payChannel = payChannel;
        this.payContentArea = payContentArea;
        this.payProductMoney = payProductMoney;
        this.payProductName = payProductName;
        this.payUserInfoStub = payUserInfoStub;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbPayActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, the inflater uses it only to turn the root's layout attributes into
     * LayoutParams of the parent's type; attaching is a separate step.
     */
    @NonNull
    public static JpbPayActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jpb_pay_activity, parent, false);
        if (attachToParent) {
            // Attaching here, after inflating with attachToRoot false, keeps root pointing at the
            // layout's own root; with attachToRoot true the inflater would return the parent, and
            // bind would search from the wrong view.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbPayActivityBinding bind(@NonNull View rootView) {
        // Holds the id being tried; after a break it still holds the id of the first view that
        // came back null, and the exception reports that id.
        int id;
        // Labeled block used as an early exit: each break jumps past the return to the throw
        // below, and the success path returns from inside.
        missingId: {
            // findViewById is generic, so a view under this id that is not a CouponView raises
            // ClassCastException here instead of reaching the null check.
            id = R.id.lecture_pay_coupon;
            CouponView lecturePayCoupon = rootView.findViewById(id);
            if (lecturePayCoupon == null) {
                break missingId;
            }

            id = R.id.lecture_pay_invite;
            InvitationCodeView lecturePayInvite = rootView.findViewById(id);
            if (lecturePayInvite == null) {
                break missingId;
            }

            id = R.id.pay_address_stub;
            FrameLayout payAddressStub = rootView.findViewById(id);
            if (payAddressStub == null) {
                break missingId;
            }

            id = R.id.pay_bar;
            PayBar payBar = rootView.findViewById(id);
            if (payBar == null) {
                break missingId;
            }

            id = R.id.pay_channel;
            PayChannelVerticalView payChannel = rootView.findViewById(id);
            if (payChannel == null) {
                break missingId;
            }

            id = R.id.pay_content_area;
            ScrollView payContentArea = rootView.findViewById(id);
            if (payContentArea == null) {
                break missingId;
            }

            id = R.id.pay_product_money;
            TextView payProductMoney = rootView.findViewById(id);
            if (payProductMoney == null) {
                break missingId;
            }

            id = R.id.pay_product_name;
            TextView payProductName = rootView.findViewById(id);
            if (payProductName == null) {
                break missingId;
            }

            id = R.id.pay_user_info_stub;
            FrameLayout payUserInfoStub = rootView.findViewById(id);
            if (payUserInfoStub == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The root cast runs only after all ten lookups pass, so a root that is not a
            // ConstraintLayout fails with ClassCastException, not the NullPointerException below.
            return new JpbPayActivityBinding((ConstraintLayout) rootView, lecturePayCoupon,
                    lecturePayInvite, payAddressStub, payBar, payChannel, payContentArea,
                    payProductMoney, payProductName, payUserInfoStub, titleBar);
        }
        // getResourceName returns the package:type/entry form; if every view but title_bar
        // resolves, the message ends in id/title_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
