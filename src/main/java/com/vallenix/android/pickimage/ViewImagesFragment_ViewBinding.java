/*
 * Copies the four views of the inflated layout into the fragment's fields by id. Each lookup is
 * required, and the named field appears in the error when a view is missing. All but emptyView are
 * cast to their declared class, and unbind leaves the fields set.
 */
package com.vallenix.android.pickimage;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.app.ui.titlebar.TitleBar;

import me.relex.circleindicator.CircleIndicator;

public class ViewImagesFragment_ViewBinding implements Unbinder {
    @UiThread
    public ViewImagesFragment_ViewBinding(ViewImagesFragment target, View source) {
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'",
                ViewPager.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'",
                TitleBar.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'",
                CircleIndicator.class);
    }

    @Override
    public void unbind() {
    }
}
