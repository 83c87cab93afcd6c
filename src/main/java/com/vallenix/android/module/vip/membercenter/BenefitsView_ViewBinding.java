/*
 * Puts BenefitsView's @BindView fields in place when ButterKnife.bind runs in its constructor.
 * Each id is looked up in the given root view and cast to the field's type. ButterKnife's
 * findRequired helpers throw if a view is missing or has the wrong type, naming the field in the
 * message. unbind clears nothing and no target reference is kept, so the BenefitsView holds its
 * views for its whole life. viewPager is not bound here; setupTabs creates it.
 */
package com.vallenix.android.module.vip.membercenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.ui.MemberBenefitsCardView;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.Utils;

public class BenefitsView_ViewBinding implements Unbinder {
    /**
     * Marked for the main thread, since it reads the view hierarchy.
     */
    @UiThread
    public BenefitsView_ViewBinding(BenefitsView benefitsView, View view) {
        benefitsView.tabLayoutContainer = Utils.findRequiredViewAsType(view, R.id.tab_layout_container, "field 'tabLayoutContainer'", ViewGroup.class);
        benefitsView.tabLayout = Utils.findRequiredViewAsType(view, R.id.benefits_tab_layout, "field 'tabLayout'", TabLayout.class);
        benefitsView.shadeView = Utils.findRequiredView(view, R.id.tab_shade_view, "field 'shadeView'");
        benefitsView.scrollView = Utils.findRequiredViewAsType(view, R.id.scroll_View, "field 'scrollView'", NestedScrollView.class);
        benefitsView.memberBenefitsCardView = Utils.findRequiredViewAsType(view, R.id.member_expandable_card_view, "field 'memberBenefitsCardView'", MemberBenefitsCardView.class);
        benefitsView.benefitsDetailContainer = Utils.findRequiredViewAsType(view, R.id.benefits_detail_container, "field 'benefitsDetailContainer'", ViewGroup.class);
        benefitsView.buyView = Utils.findRequiredViewAsType(view, R.id.buy_view, "field 'buyView'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
