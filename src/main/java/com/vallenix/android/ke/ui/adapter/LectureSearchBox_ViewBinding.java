/*
 * Links a LectureSearchBox to its search view by id and clears that link on unbind, which may run
 * only once.
 */
package com.vallenix.android.ke.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;

import butterknife.internal.Utils;

public class LectureSearchBox_ViewBinding implements Unbinder {
    public LectureSearchBox target;

    @UiThread
    public LectureSearchBox_ViewBinding(LectureSearchBox target, View source) {
        this.target = target;
        // The untyped lookup fits because the field is a plain View, but it still throws, naming
        // the field, if the id is absent.
        target.searchView = Utils.findRequiredView(source, R.id.searchView, "field 'searchView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LectureSearchBox target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.searchView = null;
    }
}
