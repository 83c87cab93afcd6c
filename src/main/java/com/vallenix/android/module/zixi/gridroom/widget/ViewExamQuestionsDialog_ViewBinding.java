/*
 * Attaches the six ViewExamQuestionsDialog view fields to views found in its content view and
 * clears them on unbind. ButterKnife.bind in the dialog's constructor creates it, so the fields
 * are set before the constructor wires the adapter and click listener.
 */
package com.vallenix.android.module.zixi.gridroom.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.zixi.R;
import com.vallenix.android.ubb.UbbView;

import butterknife.internal.Utils;

public class ViewExamQuestionsDialog_ViewBinding implements Unbinder {
    public ViewExamQuestionsDialog target;

    @UiThread
    public ViewExamQuestionsDialog_ViewBinding(ViewExamQuestionsDialog target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field when the id is missing
        // or the view is not of the given class, so the layout must supply all six ids with these
        // types.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageView.class);
        target.numberRecyclerView = Utils.findRequiredViewAsType(source, R.id.number_list, "field 'numberRecyclerView'",
                RecyclerView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", UbbView.class);
        // The date_views id fills contentViews, the Group that setQuestions shows or hides.
        target.contentViews = Utils.findRequiredViewAsType(source, R.id.date_views, "field 'contentViews'", Group.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewExamQuestionsDialog target = this.target;
        // A second unbind throws rather than doing nothing, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, setQuestions, showQuestion and setNumberListVisible would reach null fields,
        // so they must not be called on an unbound dialog.
        target.title = null;
        target.closeBtn = null;
        target.numberRecyclerView = null;
        target.content = null;
        target.contentViews = null;
        target.hint = null;

    }
}
