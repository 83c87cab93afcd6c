/*
 * ButterKnife view binding for NormalKeyPointItemViewHolder: the constructor looks up the four row
 * views by id and assigns them to the holder's public fields, failing when a view is missing or of
 * the wrong type. It keeps no reference to the holder, so unbind has nothing to clear.
 */
package com.vallenix.android.jiakao.keypointitems;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class NormalKeyPointItemViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public NormalKeyPointItemViewHolder_ViewBinding(NormalKeyPointItemViewHolder target, View source) {
        target.imageView = Utils.findRequiredViewAsType(source, com.vallenix.android.jiakao.R.id.image,"field 'imageView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, com.vallenix.android.jiakao.R.id.title,"field 'titleView'", TextView.class);
        target.infoView = Utils.findRequiredViewAsType(source, com.vallenix.android.jiakao.R.id.info,"field 'infoView'", TextView.class);
        target.play = Utils.findRequiredView(source, com.vallenix.android.jiakao.R.id.play,"field 'play'");
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
