/*
 * Fills ZhaokaoViewHolder.zhaokaoView by finding the required child with id zhaokao_view in source
 * and casting it. No reference to the holder is kept, so unbind leaves the field set.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class ZhaokaoViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public ZhaokaoViewHolder_ViewBinding(ZhaokaoViewHolder target, View source) {
        target.zhaokaoView = Utils.findRequiredViewAsType(source, R.id.zhaokao_view, "field 'zhaokaoView'", ZhaokaoView.class);    }

    @Override
    public void unbind() {
        // 未保存绑定目标，无需清理
    }
}
