/*
 * ButterKnife view binding for VoiceItemViewHolder: it looks up the title, SVGA icon, icon
 * container and hint views by id and assigns them to the holder's public fields, failing if a view
 * is absent or of another type. No holder reference is kept, so unbind clears nothing.
 */
package com.vallenix.android.jiakao.keypointitems;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.opensource.svgaplayer.SVGAImageView;

import butterknife.internal.Utils;

public class VoiceItemViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public VoiceItemViewHolder_ViewBinding(VoiceItemViewHolder target, View source) {
        target.title = Utils.findRequiredViewAsType(source, com.vallenix.android.jiakao.R.id.title,"field 'title'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, com.vallenix.android.jiakao.R.id.icon,"field 'icon'", SVGAImageView.class);
        target.iconContainer = Utils.findRequiredView(source, com.vallenix.android.jiakao.R.id.icon_container,"field 'iconContainer'");
        target.hint = Utils.findRequiredViewAsType(source, com.vallenix.android.jiakao.R.id.hint,"field 'hint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
