/*
 * Looks up five views in the activity layout and stores them in WordsActivity's fields, failing
 * with the field's name when an ID is missing or a view has another type. unbind only drops the
 * stored target; the activity's fields keep their views.
 */
package com.vallenix.android.module.jingpinban.training.word;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class WordsActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can detect a repeat call.
     */
    public WordsActivity target;

    @UiThread
    public WordsActivity_ViewBinding(WordsActivity wordsActivity, View view) {
        this.target = wordsActivity;
        wordsActivity.titleBar = Utils.findRequiredView(view, R.id.title_bar, "field 'titleBar'");
        wordsActivity.back = Utils.findRequiredViewAsType(view, R.id.back, "field 'back'", ImageView.class);
        wordsActivity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        wordsActivity.ptrFrameLayout = Utils.findRequiredViewAsType(view, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        wordsActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WordsActivity target = this.target;
        // A second unbind call throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
