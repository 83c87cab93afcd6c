/*
 * Sets AnswerCardFragment's recyclerView to the RecyclerView with id recycler_view in source. A
 * missing or wrongly typed view makes the lookup fail, and the error names the field. unbind
 * leaves the field set.
 */
package com.vallenix.android.module.jingpinban.yard.answercard;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import butterknife.internal.Utils;

public class AnswerCardFragment_ViewBinding implements Unbinder {
    @UiThread
    public AnswerCardFragment_ViewBinding(AnswerCardFragment target, View source) {

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
