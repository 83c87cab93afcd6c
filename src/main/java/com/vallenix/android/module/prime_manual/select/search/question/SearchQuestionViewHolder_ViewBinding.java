/*
 * Looks up the material snippet, question snippet and source views by id in an item layout and
 * assigns them to the view holder's fields. The holder's own constructor also calls
 * ButterKnife.bind on the item view.
 */
package com.vallenix.android.module.prime_manual.select.search.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.prime_manual.R;
import com.vallenix.android.ubb.UbbView;

import butterknife.internal.Utils;

public class SearchQuestionViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public SearchQuestionViewHolder_ViewBinding(SearchQuestionViewHolder target, View source) {
    // Each lookup throws if the id is missing or the view is of another type, so a broken item
    // layout fails as soon as it is bound and not at bind time.
    target.materialTitleView = Utils.findRequiredViewAsType(source, R.id.material_title_view,
        "field 'materialTitleView'", UbbView.class);
    target.questionTitleView = Utils.findRequiredViewAsType(source, R.id.question_title_view,
        "field 'questionTitleView'", UbbView.class);
    target.sourceView = Utils.findRequiredViewAsType(source, R.id.source_view, "field 'sourceView'",
        TextView.class);
  }

  public void unbind() {
  }
}
