/*
 * Connects ExchangeHistoryActivity's title bar, list and hint fields to a layout by looking up
 * each required view by id and type; unbind nulls those fields again. A binding can be unbound
 * once; a second unbind throws IllegalStateException.
 */
package com.vallenix.android.setting.wallet.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.setting.R;
import butterknife.internal.Utils;

public class ExchangeHistoryActivity_ViewBinding implements Unbinder {
    public ExchangeHistoryActivity target;

    @UiThread
    public ExchangeHistoryActivity_ViewBinding(ExchangeHistoryActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // Fails if the hint id is missing or the view is not a TextView.
        target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hintTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ExchangeHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second unbind throw.
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
        target.hintTv = null;
    }
}
