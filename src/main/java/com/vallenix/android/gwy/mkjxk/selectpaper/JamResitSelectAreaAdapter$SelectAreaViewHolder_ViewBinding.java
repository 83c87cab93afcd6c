/*
 * Binds a grid cell's title text and its clickable title container by id, failing when either id
 * is missing.
 */
package com.vallenix.android.gwy.mkjxk.selectpaper;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.gwy.mkjxk.R;

import butterknife.internal.Utils;

public class JamResitSelectAreaAdapter$SelectAreaViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public JamResitSelectAreaAdapter$SelectAreaViewHolder_ViewBinding(JamResitSelectAreaAdapter.SelectAreaViewHolder selectAreaViewHolder, View view) {
        selectAreaViewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        selectAreaViewHolder.titleContainer = Utils.findRequiredView(view, R.id.title_container, "field 'titleContainer'");
    }

    /**
     * Holds no reference to the view holder, so there is nothing to clear.
     */
    @Override
    public void unbind() {

    }
}
