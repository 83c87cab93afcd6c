/*
 * ButterKnife view binding for CramActivity.ItemHolder. ButterKnife.bind(this, itemView) in the
 * holder's constructor finds this class by naming convention. Its constructor assigns the title,
 * type mark, tab bar and ViewPager from the item view.
 */
package com.vallenix.android.module.vip.cram.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.Utils;

public final class CramActivity$ItemHolder_ViewBinding implements Unbinder {
    @UiThread
    public CramActivity$ItemHolder_ViewBinding(CramActivity.ItemHolder itemHolder, View view) {
        super();
        // findRequiredViewAsType throws if the id is missing from the layout or has a different
        // view type, so the item layout must contain all four views.
        itemHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        itemHolder.dailyTypeMark = Utils.findRequiredViewAsType(view, R.id.dailyTypeMark, "field 'dailyTypeMark'", ImageView.class);
        itemHolder.prefixTab = Utils.findRequiredViewAsType(view, R.id.prefixTab, "field 'prefixTab'", TabLayout.class);
        itemHolder.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    // The bound views are not released
    @Override
    public void unbind() {
    }
}
