/*
 * Connects ExchangeCouponActivity's view fields to a layout. The constructor looks up each
 * required view by id in source, checks its type and assigns it to target. unbind reverses this by
 * nulling the same fields. A binding can be unbound only once; a second call throws.
 */
package com.vallenix.android.setting.wallet.coupon;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.setting.R;
import butterknife.internal.Utils;

public class ExchangeCouponActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a repeated unbind is detected.
     */
    public ExchangeCouponActivity target;

    @UiThread
    public ExchangeCouponActivity_ViewBinding(ExchangeCouponActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type; the string names
        // the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.balanceLabel = Utils.findRequiredViewAsType(source, R.id.balanceLabel, "field 'balanceLabel'", TextView.class);
        target.historyTv = Utils.findRequiredViewAsType(source, R.id.history_tv, "field 'historyTv'", TextView.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", ViewGroup.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExchangeCouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a later call throws instead of clearing
        // them again.
        this.target = null;

        target.titleBar = null;
        target.balanceLabel = null;
        target.historyTv = null;
        target.topLayout = null;
        target.recyclerView = null;
    }
}
