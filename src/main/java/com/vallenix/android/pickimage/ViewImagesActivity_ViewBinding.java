/*
 * Assigns the viewer's four bound views (empty view, pager, title bar and circle indicator) from
 * the inflated view by id. Each must exist, and all but the empty view must have the expected
 * type. The target is kept in a field, but unbind does nothing, so neither the target nor its
 * fields are cleared.
 */
package com.vallenix.android.pickimage;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;

import me.relex.circleindicator.CircleIndicator;

import butterknife.internal.Utils;

public class ViewImagesActivity_ViewBinding implements Unbinder {
    public ViewImagesActivity target;

    @UiThread
    public ViewImagesActivity_ViewBinding(ViewImagesActivity target, View source) {
        this.target = target;
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    }

    public void unbind() {
    }
}
