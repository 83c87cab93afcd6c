/*
 * Assigns KeyPointItemsActivity's titleBar from the inflated layout, throwing through
 * Utils.findRequiredViewAsType if the id is not found, and clears it on unbind. Unbinding twice
 * throws, because the first call sets target to null.
 */
package com.vallenix.android.jiakao.keypointitems;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.jiakao.R;

import butterknife.internal.Utils;

public class KeyPointItemsActivity_ViewBinding implements Unbinder {
    public KeyPointItemsActivity target;

    @UiThread
    public KeyPointItemsActivity_ViewBinding(KeyPointItemsActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        KeyPointItemsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
    }
}
