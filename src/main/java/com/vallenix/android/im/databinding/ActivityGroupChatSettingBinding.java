/*
 * Binds the activity_group_chat_setting layout, a LinearLayout root, to twenty child views. Twelve
 * are ProfileItem and three are SwitchProfileItem. Three are TextView buttons, and the rest are
 * one LinearLayout and one TitleBar. Both inflate methods inflate the layout detached, attach it
 * to parent only on request, and pass the root to bind. bind looks up every child by id in the
 * same order as the constructor parameters. It either builds the binding or throws
 * NullPointerException naming the first id it could not resolve.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.ProfileItem;
import com.vallenix.android.common.ui.SwitchProfileItem;
import com.vallenix.android.im.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityGroupChatSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The first of twelve ProfileItem fields; because they share one type, the constructor cannot
   * tell them apart by type.
   */
  @NonNull
  public final ProfileItem addOpt;

  @NonNull
  public final TextView btnChat;

  @NonNull
  public final TextView btnDel;

  /**
   * The only LinearLayout field besides the root; bind looks it up by id like the other children.
   */
  @NonNull
  public final LinearLayout controlInGroup;

  @NonNull
  public final ProfileItem groupBirthday;

  @NonNull
  public final ProfileItem groupFeedback;

  @NonNull
  public final ProfileItem groupFile;

  @NonNull
  public final ProfileItem groupIntro;

  @NonNull
  public final ProfileItem groupLeave;

  /**
   * One of three SwitchProfileItem fields, with messageNotifyTabPoint and remindMsgSwitch; bind
   * assigns each one by its declared type, so a view of another class under that id throws
   * ClassCastException.
   */
  @NonNull
  public final SwitchProfileItem groupMessageFilter;

  @NonNull
  public final ProfileItem groupName;

  @NonNull
  public final ProfileItem groupNotice;

  @NonNull
  public final ProfileItem idText;

  @NonNull
  public final ProfileItem member;

  @NonNull
  public final ProfileItem messageNotify;

  @NonNull
  public final SwitchProfileItem messageNotifyTabPoint;

  /**
   * One of three TextView fields, with btnChat and btnDel.
   */
  @NonNull
  public final TextView quitGroupBtn;

  @NonNull
  public final SwitchProfileItem remindMsgSwitch;

  @NonNull
  public final ProfileItem setAllShutUp;

  /**
   * The only field whose id does not match its name in camel case; it is looked up as title_bar.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameters follow the field names in alphabetical order, and many neighbouring ones share a
   * type. Swapping two ProfileItem arguments therefore still type-checks but wires the wrong
   * views; bind passes them in the matching order.
   */
  public ActivityGroupChatSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ProfileItem addOpt, @NonNull TextView btnChat, @NonNull TextView btnDel,
      @NonNull LinearLayout controlInGroup, @NonNull ProfileItem groupBirthday,
      @NonNull ProfileItem groupFeedback, @NonNull ProfileItem groupFile,
      @NonNull ProfileItem groupIntro, @NonNull ProfileItem groupLeave,
      @NonNull SwitchProfileItem groupMessageFilter, @NonNull ProfileItem groupName,
      @NonNull ProfileItem groupNotice, @NonNull ProfileItem idText, @NonNull ProfileItem member,
      @NonNull ProfileItem messageNotify, @NonNull SwitchProfileItem messageNotifyTabPoint,
      @NonNull TextView quitGroupBtn, @NonNull SwitchProfileItem remindMsgSwitch,
      @NonNull ProfileItem setAllShutUp, @NonNull TitleBar titleBar) {
    // Stores each reference unchecked; the non-null guarantee comes only from bind.
    this.rootView = rootView;
    this.addOpt = addOpt;
    this.btnChat = btnChat;
    this.btnDel = btnDel;
    this.controlInGroup = controlInGroup;
    this.groupBirthday = groupBirthday;
    this.groupFeedback = groupFeedback;
    this.groupFile = groupFile;
    this.groupIntro = groupIntro;
    this.groupLeave = groupLeave;
    this.groupMessageFilter = groupMessageFilter;
    this.groupName = groupName;
    this.groupNotice = groupNotice;
    this.idText = idText;
    this.member = member;
    this.messageNotify = messageNotify;
    this.messageNotifyTabPoint = messageNotifyTabPoint;
    this.quitGroupBtn = quitGroupBtn;
    this.remindMsgSwitch = remindMsgSwitch;
    this.setAllShutUp = setAllShutUp;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; false keeps the returned view as the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.activity_group_chat_setting, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupChatSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order equals the constructor order, and id is reassigned before each lookup.
      // For example, if addOpt through groupIntro are present but groupLeave is missing, id is
      // R.id.groupLeave when the block is left.
      id = R.id.addOpt;
      ProfileItem addOpt = rootView.findViewById(id);
      if (addOpt == null) {
        break missingId;
      }

      id = R.id.btnChat;
      TextView btnChat = rootView.findViewById(id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnDel;
      TextView btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.controlInGroup;
      LinearLayout controlInGroup = rootView.findViewById(id);
      if (controlInGroup == null) {
        break missingId;
      }

      id = R.id.groupBirthday;
      ProfileItem groupBirthday = rootView.findViewById(id);
      if (groupBirthday == null) {
        break missingId;
      }

      id = R.id.groupFeedback;
      ProfileItem groupFeedback = rootView.findViewById(id);
      if (groupFeedback == null) {
        break missingId;
      }

      id = R.id.groupFile;
      ProfileItem groupFile = rootView.findViewById(id);
      if (groupFile == null) {
        break missingId;
      }

      id = R.id.groupIntro;
      ProfileItem groupIntro = rootView.findViewById(id);
      if (groupIntro == null) {
        break missingId;
      }

      id = R.id.groupLeave;
      ProfileItem groupLeave = rootView.findViewById(id);
      if (groupLeave == null) {
        break missingId;
      }

      // The declared type here is SwitchProfileItem, not ProfileItem; a ProfileItem under this id
      // would fail with ClassCastException.
      id = R.id.groupMessageFilter;
      SwitchProfileItem groupMessageFilter = rootView.findViewById(id);
      if (groupMessageFilter == null) {
        break missingId;
      }

      id = R.id.groupName;
      ProfileItem groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.groupNotice;
      ProfileItem groupNotice = rootView.findViewById(id);
      if (groupNotice == null) {
        break missingId;
      }

      id = R.id.idText;
      ProfileItem idText = rootView.findViewById(id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.member;
      ProfileItem member = rootView.findViewById(id);
      if (member == null) {
        break missingId;
      }

      id = R.id.messageNotify;
      ProfileItem messageNotify = rootView.findViewById(id);
      if (messageNotify == null) {
        break missingId;
      }

      id = R.id.messageNotifyTabPoint;
      SwitchProfileItem messageNotifyTabPoint = rootView.findViewById(id);
      if (messageNotifyTabPoint == null) {
        break missingId;
      }

      // The id is in snake case while the field is quitGroupBtn, so a failure here reports
      // quit_group_btn in the message.
      id = R.id.quit_group_btn;
      TextView quitGroupBtn = rootView.findViewById(id);
      if (quitGroupBtn == null) {
        break missingId;
      }

      id = R.id.remindMsgSwitch;
      SwitchProfileItem remindMsgSwitch = rootView.findViewById(id);
      if (remindMsgSwitch == null) {
        break missingId;
      }

      id = R.id.setAllShutUp;
      ProfileItem setAllShutUp = rootView.findViewById(id);
      if (setAllShutUp == null) {
        break missingId;
      }

      // Checked last, so it is reported only when all nineteen earlier views were found.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast without a lookup and throws ClassCastException if it is not a
      // LinearLayout.
      return new ActivityGroupChatSettingBinding((LinearLayout) rootView, addOpt, btnChat, btnDel,
          controlInGroup, groupBirthday, groupFeedback, groupFile, groupIntro, groupLeave,
          groupMessageFilter, groupName, groupNotice, idText, member, messageNotify,
          messageNotifyTabPoint, quitGroupBtn, remindMsgSwitch, setAllShutUp, titleBar);
    }
    // Reached only through a break; id then holds the first id whose lookup returned null, shown
    // in its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
