/*
 * Binds the rank badge image, rank text, title and type icon of a hot search row from its item
 * view. An error naming the field is thrown if a required view is absent or has another type.
 */
package com.vallenix.android.moment.search.hot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class HotSearchViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public HotSearchViewHolder_ViewBinding(HotSearchViewHolder target, View source) {
        target.numBg = Utils.findRequiredViewAsType(source, R.id.num_bg, "field 'numBg'", ImageView.class);
        target.numTxt = Utils.findRequiredViewAsType(source, R.id.num_txt, "field 'numTxt'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    }

    @Override
    public void unbind() {

    }
}
