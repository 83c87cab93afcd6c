/*
 * Implements ButterKnife's Unbinder for ProfileInstructorActivity. The constructor fills each view
 * field on the target from the source view. findRequiredViewAsType fails if an ID is absent or its
 * view has the wrong class, and the field description is used in the error message. unbind
 * reverses this by nulling every field and dropping the target reference, so that the views are
 * released.
 */
package com.vallenix.android.module.account.instructor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.account.R;

import butterknife.internal.Utils;

public class ProfileInstructorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public ProfileInstructorActivity target;

  @UiThread
  public ProfileInstructorActivity_ViewBinding(ProfileInstructorActivity target, View source) {
    this.target = target;

    // Each lookup both finds the view by ID and checks it against the given class. The quoted
    // field name appears in the exception if either check fails.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.wechatImg = Utils.findRequiredViewAsType(source, R.id.wechat_img, "field 'wechatImg'", ImageView.class);
    target.instructorIcon = Utils.findRequiredViewAsType(source, R.id.instructor_icon, "field 'instructorIcon'", ImageView.class);
    target.instructorProfile = Utils.findRequiredViewAsType(source, R.id.instructor_profile, "field 'instructorProfile'", ImageView.class);
    target.actionView = Utils.findRequiredViewAsType(source, R.id.action_view, "field 'actionView'", ImageView.class);
    target.wechatAssistname = Utils.findRequiredViewAsType(source, R.id.wechat_assistname, "field 'wechatAssistname'", TextView.class);
    target.actionText = Utils.findRequiredViewAsType(source, R.id.action_text, "field 'actionText'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Reads the target once, then clears the reference before clearing fields. A repeated call
    // therefore finds null and throws IllegalStateException.
    ProfileInstructorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the old views be collected even if the activity object lives
    // on.
    target.titleBar = null;
    target.banner = null;
    target.wechatImg = null;
    target.instructorIcon = null;
    target.instructorProfile = null;
    target.actionView = null;
    target.wechatAssistname = null;
    target.actionText = null;
    target.scrollView = null;
  }
}
