/*
 * Assigns LightViewHolder's icon as an SVGAImageView and iconContainer as a plain View from the
 * item view when ButterKnife binds the holder. It throws if either id is not found, and unbind
 * does nothing.
 */
package com.vallenix.android.jiakao.keypointitems;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.jiakao.R;
import com.opensource.svgaplayer.SVGAImageView;

import butterknife.internal.Utils;

public class LightViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public LightViewHolder_ViewBinding(LightViewHolder target, View source) {
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SVGAImageView.class);
        target.iconContainer = Utils.findRequiredView(source, R.id.icon_container, "field 'iconContainer'");
    }

    @Override
    public void unbind() {
    }
}
