/*
 * A ButterKnife binding that fills the chart's label and list fields from the inflated layout,
 * throwing if any view is missing or has the wrong type. It keeps the target so that unbind can
 * null those fields afterward. A second unbind call throws, because the target reference is
 * cleared on the first.
 */
package com.vallenix.android.one_to_one.ui.kline;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.one_to_one.R;

import butterknife.internal.Utils;

public class KLineView_ViewBinding implements Unbinder {
    public KLineView target;

    @UiThread
    public KLineView_ViewBinding(KLineView target, View source) {
        this.target = target;

        target.maxView = Utils.findRequiredViewAsType(source, R.id.max, "field 'maxView'", TextView.class);
        target.minView = Utils.findRequiredViewAsType(source, R.id.min, "field 'minView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        KLineView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.maxView = null;
        target.minView = null;
        target.recyclerView = null;
    }
}
