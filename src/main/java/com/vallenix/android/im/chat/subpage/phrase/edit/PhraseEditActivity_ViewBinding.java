/*
 * Binds the three views that PhraseEditActivity declares, looking each up by id in the source view
 * when the binding is built. unbind clears them and may run only once.
 */
package com.vallenix.android.im.chat.subpage.phrase.edit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.im.R;

import butterknife.internal.Utils;

public class PhraseEditActivity_ViewBinding implements Unbinder {
  public PhraseEditActivity target;

  @UiThread
  public PhraseEditActivity_ViewBinding(PhraseEditActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception quoting the field description if the id is
    // missing or the view is not a TextView.
    target.titleEditView = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'titleEditView'", TextView.class);
    target.contentEditView = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'contentEditView'", TextView.class);
    target.confirmView = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirmView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhraseEditActivity target = this.target;
    // target is nulled next, so calling unbind again throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleEditView = null;
    target.contentEditView = null;
    target.confirmView = null;
  }
}
