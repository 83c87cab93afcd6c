/*
 * Fills UserInfoDialog's annotated view fields from the inflated root and clears them again on
 * unbind. ButterKnife.bind in the dialog's onCreate runs this constructor, which looks up each id
 * with a required-view lookup cast to the field's type. unbind nulls its own target reference
 * first, so a second unbind throws, and then nulls every field.
 */
package com.vallenix.android.im.chat.subpage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.ui.customview.RoundTextView;
import com.joooonho.SelectableRoundedImageView;

import butterknife.internal.Utils;

public class UserInfoDialog_ViewBinding implements Unbinder {
  public UserInfoDialog target;

  @UiThread
  public UserInfoDialog_ViewBinding(UserInfoDialog target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here; the quoted field name is used in that
    // error message.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", ViewGroup.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", ViewGroup.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", SelectableRoundedImageView.class);
    target.textAvatarView = Utils.findRequiredViewAsType(source, R.id.text_avatar, "field 'textAvatarView'", RoundTextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.nickNameView = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickNameView'", TextView.class);
    target.stuNumberView = Utils.findRequiredViewAsType(source, R.id.stu_number, "field 'stuNumberView'", TextView.class);
    target.editRemarkView = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemarkView'", ImageView.class);
    target.remarkEditText = Utils.findRequiredViewAsType(source, R.id.remark_edit, "field 'remarkEditText'", EditText.class);
    target.remarkEditClearView = Utils.findRequiredViewAsType(source, R.id.remark_edit_clear, "field 'remarkEditClearView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoDialog target = this.target;
    // Guards against a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind each of the dialog's view fields is null, so dialog code that reads them
    // afterwards throws a NullPointerException.
    target.mainContainer = null;
    target.contentContainer = null;
    target.avatarView = null;
    target.textAvatarView = null;
    target.nameView = null;
    target.nickNameView = null;
    target.stuNumberView = null;
    target.editRemarkView = null;
    target.remarkEditText = null;
    target.remarkEditClearView = null;
  }
}
