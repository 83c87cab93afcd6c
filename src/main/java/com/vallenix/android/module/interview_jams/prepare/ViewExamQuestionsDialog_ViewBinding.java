/*
 * Connects a ViewExamQuestionsDialog to its layout by looking up seven views in the source view
 * and storing them in the dialog's fields. unbind reverses this by clearing the fields, and only
 * the first unbind call succeeds.
 */
package com.vallenix.android.module.interview_jams.prepare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.ubb.UbbView;

import butterknife.internal.Utils;

public class ViewExamQuestionsDialog_ViewBinding implements Unbinder {
  public ViewExamQuestionsDialog target;

  @UiThread
  public ViewExamQuestionsDialog_ViewBinding(ViewExamQuestionsDialog target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without the id, or with a view of another type, fails
    // here with an exception that names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    target.numberRecyclerView = Utils.findRequiredViewAsType(source, R.id.number_list, "field 'numberRecyclerView'", RecyclerView.class);
    target.viewMaterial = Utils.findRequiredViewAsType(source, R.id.view_material, "field 'viewMaterial'", TextView.class);
    target.viewQuestion = Utils.findRequiredViewAsType(source, R.id.view_question, "field 'viewQuestion'", TextView.class);
    target.contentTitle = Utils.findRequiredViewAsType(source, R.id.content_tile, "field 'contentTitle'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", UbbView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a second unbind finds null
    // and throws instead of clearing twice.
    ViewExamQuestionsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the dialog stop holding views from the old layout, so they can be
    // collected after teardown.
    target.title = null;
    target.closeBtn = null;
    target.numberRecyclerView = null;
    target.viewMaterial = null;
    target.viewQuestion = null;
    target.contentTitle = null;
    target.content = null;
  }
}
