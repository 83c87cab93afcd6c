/*
 * Binds EBookListFragment's purchase button and pull-to-refresh container from the inflated
 * layout; unbind leaves both fields set.
 */
package com.vallenix.android.module.vip.ebook.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;
import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class EBookListFragment_ViewBinding implements Unbinder {
    @UiThread
    public EBookListFragment_ViewBinding(EBookListFragment target, View source) {
        target.toKnowVip = Utils.findRequiredView(source, R.id.to_know_vip, "field 'toKnowVip'");
        // The container must be a PtrFrameLayout or the cast throws; a missing id also throws.
        target.refreshContainer = Utils.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'refreshContainer'", PtrFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
