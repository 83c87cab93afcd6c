/*
 * Fills the five view fields of a QuestionIndexView (title, index, total, icon and shadow layout)
 * with the views found by id under source, each lookup requiring the view to exist with the stated
 * type. unbind clears the same fields and drops the target.
 */
package com.vallenix.android.question.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import butterknife.internal.Utils;

public class QuestionIndexView_ViewBinding implements Unbinder {
  public QuestionIndexView target;

  @UiThread
  public QuestionIndexView_ViewBinding(QuestionIndexView target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.question_index_bar_title, "field 'titleView'", TextView.class);
    target.indexView = Utils.findRequiredViewAsType(source, R.id.question_index_bar_index, "field 'indexView'", TextView.class);
    target.indexTotalView = Utils.findRequiredViewAsType(source, R.id.question_index_bar_total, "field 'indexTotalView'", TextView.class);
    target.indexIcon = Utils.findRequiredViewAsType(source, R.id.question_index_bar_icon, "field 'indexIcon'", ImageView.class);
    target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.shadow_layout, "field 'shadowLayout'", RoundCornerShadowLayout.class);
  }

  @Override
  public void unbind() {
    QuestionIndexView target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any call that updates the bar's content would hit null fields, so the view must
    // not be updated once unbound.
    target.titleView = null;
    target.indexView = null;
    target.indexTotalView = null;
    target.indexIcon = null;
    target.shadowLayout = null;
  }
}
