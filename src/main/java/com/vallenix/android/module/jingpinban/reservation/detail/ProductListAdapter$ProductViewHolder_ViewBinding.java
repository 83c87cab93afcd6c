/*
 * Binds the order, content and type TextViews of a ProductListAdapter.ProductViewHolder by id,
 * each cast to TextView, and the lookup fails if any of them is missing. unbind does nothing, so
 * the references stay on the holder.
 */
package com.vallenix.android.module.jingpinban.reservation.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import butterknife.internal.Utils;

public class ProductListAdapter$ProductViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public ProductListAdapter$ProductViewHolder_ViewBinding(ProductListAdapter.ProductViewHolder holder, View view) {
        holder.order = Utils.findRequiredViewAsType(view, R.id.order, "field 'order'", TextView.class);
        holder.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
        holder.type = Utils.findRequiredViewAsType(view, R.id.type, "field 'type'", TextView.class);
    }
    @Override
    public void unbind() {
    }
}
