/*
 * Finds ShareQuestionActivity's title bar, block editor, question preview view and its ViewStub by
 * id, and assigns them to the activity's fields. unbind nulls all four fields and releases the
 * held activity.
 */
package com.vallenix.android.moment.question.share;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.blockeditor.BlockEditText;

import butterknife.internal.Utils;

public class ShareQuestionActivity_ViewBinding implements Unbinder {
  public ShareQuestionActivity target;

  @UiThread
  public ShareQuestionActivity_ViewBinding(ShareQuestionActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", BlockEditText.class);
    // questionPost is looked up as a plain View, matching the activity's field type; the other
    // three are cast to their declared types.
    target.questionPost = Utils.findRequiredView(source, R.id.question_post, "field 'questionPost'");
    target.questionPostContent = Utils.findRequiredViewAsType(source, R.id.question_post_content, "field 'questionPostContent'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and clearing the field first makes a repeated unbind throw the
    // IllegalStateException instead of nulling the fields again.
    ShareQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.content = null;
    target.questionPost = null;
    target.questionPostContent = null;
  }
}
