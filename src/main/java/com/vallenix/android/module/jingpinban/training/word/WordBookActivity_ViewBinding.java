/*
 * Binds WordBookActivity's recyclerView field to the view with id recycle_view and clears it on
 * unbind. Because target is nulled by the first unbind, a second unbind throws
 * IllegalStateException.
 */
package com.vallenix.android.module.jingpinban.training.word;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import butterknife.internal.Utils;

public class WordBookActivity_ViewBinding implements Unbinder {
    public WordBookActivity target;

    @UiThread
    public WordBookActivity_ViewBinding(WordBookActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the layout lacks the id or the view
        // is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WordBookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
