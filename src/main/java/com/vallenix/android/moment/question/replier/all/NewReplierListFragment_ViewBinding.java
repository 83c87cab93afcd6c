/*
 * Assigns the fragment's pull container, so R.id.pull_refresh_container must exist in the layout.
 * unbind is empty, so nothing is released when unbinding.
 */
package com.vallenix.android.moment.question.replier.all;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class NewReplierListFragment_ViewBinding implements Unbinder {

    @UiThread
    public NewReplierListFragment_ViewBinding(NewReplierListFragment target, View source) {
        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    }

    @Override
    public void unbind() {

    }
}
