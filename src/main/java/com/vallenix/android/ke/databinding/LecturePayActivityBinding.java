/*
 * Binds the lecture_pay_activity layout to typed fields. The layout is a ConstraintLayout holding
 * a title bar, a ScrollView, coupon and invitation-code views, a vertical payment-channel view, a
 * pay bar and two FrameLayouts. inflate creates the tree and passes it to bind, which finds the
 * eight children by ID and passes them, with the root, to the constructor. The binding only holds
 * references and does no filling or wiring of the views itself.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;
import com.vallenix.android.module.pay.huabei.view.channel.PayChannelVerticalView;
import com.vallenix.android.module.pay.huabei.view.coupon.CouponView;
import com.vallenix.android.module.pay.huabei.view.invite.InvitationCodeView;
import com.vallenix.android.module.pay.huabei.view.paybtn.PayBar;

import androidx.viewbinding.ViewBinding;

public final class LecturePayActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CouponView lecturePayCoupon;

    @NonNull
    public final InvitationCodeView lecturePayInvite;

    /**
     * bind casts the view found under pay_address_stub to FrameLayout, so the layout must declare
     * a FrameLayout or a subclass with that ID; any other class throws ClassCastException.
     */
    @NonNull
    public final FrameLayout payAddressStub;

    @NonNull
    public final PayBar payBar;

    @NonNull
    public final PayChannelVerticalView payChannel;

    @NonNull
    public final ScrollView payContentArea;

    /**
     * Like payAddressStub, it is cast to FrameLayout in bind, so the view under pay_user_info_stub
     * must be a FrameLayout or a subclass.
     */
    @NonNull
    public final FrameLayout payUserInfoStub;

    @NonNull
    public final TitleBar titleBar;

    public LecturePayActivityBinding(@NonNull ConstraintLayout root, @NonNull CouponView lecturePayCoupon,
            @NonNull InvitationCodeView lecturePayInvite, @NonNull FrameLayout payAddressStub, @NonNull PayBar payBar,
            @NonNull PayChannelVerticalView payChannel, @NonNull ScrollView payContentArea,
            @NonNull FrameLayout payUserInfoStub, @NonNull TitleBar titleBar) {
        this.root = root;
        this.lecturePayCoupon = lecturePayCoupon;
        this.lecturePayInvite = lecturePayInvite;
        this.payAddressStub = payAddressStub;
        this.payBar = payBar;
        this.payChannel = payChannel;
        this.payContentArea = payContentArea;
        this.payUserInfoStub = payUserInfoStub;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static LecturePayActivityBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so the throw below names the first ID that was not
        // found; for example, if pay_channel is missing, four lookups succeed and the message
        // names pay_channel.
        int id = R.id.lecture_pay_coupon;
        CouponView lecturePayCoupon = (CouponView) view.findViewById(id);
        if (lecturePayCoupon != null) {
            id = R.id.lecture_pay_invite;
            InvitationCodeView lecturePayInvite = (InvitationCodeView) view.findViewById(id);
            if (lecturePayInvite != null) {
                id = R.id.pay_address_stub;
                FrameLayout payAddressStub = (FrameLayout) view.findViewById(id);
                if (payAddressStub != null) {
                    id = R.id.pay_bar;
                    PayBar payBar = (PayBar) view.findViewById(id);
                    if (payBar != null) {
                        id = R.id.pay_channel;
                        // The cast requires the view under pay_channel to be a
                        // PayChannelVerticalView; a view of another class throws
                        // ClassCastException instead of reaching the missing-view message.
                        PayChannelVerticalView payChannel = (PayChannelVerticalView) view.findViewById(id);
                        if (payChannel != null) {
                            id = R.id.pay_content_area;
                            ScrollView payContentArea = (ScrollView) view.findViewById(id);
                            if (payContentArea != null) {
                                id = R.id.pay_user_info_stub;
                                FrameLayout payUserInfoStub = (FrameLayout) view.findViewById(id);
                                if (payUserInfoStub != null) {
                                    // lecture_list_activity also uses title_bar; this causes no
                                    // clash because findViewById searches only this view's own
                                    // subtree.
                                    id = R.id.title_bar;
                                    TitleBar titleBar = (TitleBar) view.findViewById(id);
                                    if (titleBar != null) {
                                        // Reached only when all eight lookups are non-null; the
                                        // cast requires the layout's top element to be a
                                        // ConstraintLayout.
                                        return new LecturePayActivityBinding((ConstraintLayout) view, lecturePayCoupon, lecturePayInvite, payAddressStub, payBar, payChannel, payContentArea, payUserInfoStub, titleBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LecturePayActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LecturePayActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching, so the layout root is returned; an attach, if requested,
        // happens on the next lines and needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.lecture_pay_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
