/*
 * Connects PayActivity's view fields to the views in its layout, and later disconnects them. The
 * constructor finds each id under the source view and casts it to the field's type; Butter Knife
 * fails at once if a view is missing or has another class. unbind sets every field back to null,
 * so the activity stops holding its views. The constructor has to run before the activity uses
 * these fields, and unbind can run only once per binding.
 */
package com.vallenix.android.module.vip.pay.huabei;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallenix.android.module.vip.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.pay.huabei.view.channel.PayChannelVerticalView;
import com.vallenix.android.module.pay.huabei.view.coupon.CouponView;
import com.vallenix.android.module.pay.huabei.view.paybtn.PayBar;

public class PayActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; null afterwards means the binding has been
     * cleared.
     */
    public PayActivity target;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target, View source) {
        this.target = target;

        // Each lookup's description string names the field in the error raised when the id is
        // absent or the view has the wrong class.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.productStub = Utils.findRequiredViewAsType(source, R.id.product_stub, "field 'productStub'", ViewGroup.class);
        target.memberBenefitsContainer = Utils.findRequiredViewAsType(source, R.id.member_benefits_container, "field 'memberBenefitsContainer'", View.class);
        target.benefitsName = Utils.findRequiredViewAsType(source, R.id.benefits_name, "field 'benefitsName'", TextView.class);
        target.benefitsRecyclerView = Utils.findRequiredViewAsType(source, R.id.benefits_recycler_view, "field 'benefitsRecyclerView'", RecyclerView.class);
        target.payBar = Utils.findRequiredViewAsType(source, R.id.pay_bar, "field 'payBar'", PayBar.class);
        target.payChannelView = Utils.findRequiredViewAsType(source, R.id.pay_channel_view, "field 'payChannelView'", PayChannelVerticalView.class);
        target.couponView = Utils.findRequiredViewAsType(source, R.id.coupon_view, "field 'couponView'", CouponView.class);
        target.userInfoStub = Utils.findRequiredViewAsType(source, R.id.user_info_stub, "field 'userInfoStub'", ViewGroup.class);
        target.faqContainer = Utils.findRequiredViewAsType(source, R.id.faq_container, "field 'faqContainer'", View.class);
        target.showMoreRights = Utils.findRequiredViewAsType(source, R.id.show_more_rights, "field 'showMoreRights'", TextView.class);
    }

    @Override
    public void unbind() {
        PayActivity target = this.target;
        // Calling unbind a second time fails here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later call reaches the
        // check above.
        this.target = null;

        // Every field set in the constructor is cleared here; a field added there needs a matching
        // line here.
        target.titleBar = null;
        target.productStub = null;
        target.memberBenefitsContainer = null;
        target.benefitsName = null;
        target.benefitsRecyclerView = null;
        target.payBar = null;
        target.payChannelView = null;
        target.couponView = null;
        target.userInfoStub = null;
        target.faqContainer = null;
        target.showMoreRights = null;
    }
}
