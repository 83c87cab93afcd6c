/*
 * Gives typed access to the views of the modify notice layout. inflate loads the layout and hands
 * its root to bind. bind looks up the notice content EditText, the publish button, the setTop
 * CheckedTextView and the title bar by id and stores them with the root LinearLayout. Both ways of
 * getting an instance go through bind, so any layout missing one of these ids ends in a
 * NullPointerException with that id's resource name.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ActivityModifyNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText noticeContent;

  @NonNull
  public final TextView publishBtn;

  @NonNull
  public final CheckedTextView setTop;

  @NonNull
  public final TitleBar titleBar;

  public ActivityModifyNoticeBinding(@NonNull LinearLayout root, @NonNull EditText noticeContent,
      @NonNull TextView publishBtn, @NonNull CheckedTextView setTop, @NonNull TitleBar titleBar) {
    this.root = root;
    this.noticeContent = noticeContent;
    this.publishBtn = publishBtn;
    this.setTop = setTop;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityModifyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while the parent still sets the layout params.
    // Attaching is done below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_modify_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in the order content, publish button, setTop, title bar. If two are missing,
      // the earlier one in that order is the one reported.
      id = R.id.notice_content;
      EditText noticeContent = rootView.findViewById(id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.publish_btn;
      TextView publishBtn = rootView.findViewById(id);
      if (publishBtn == null) {
        break missingId;
      }

      id = R.id.set_top;
      CheckedTextView setTop = rootView.findViewById(id);
      if (setTop == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the top
      // view is not a LinearLayout.
      return new ActivityModifyNoticeBinding((LinearLayout) rootView, noticeContent, publishBtn,
          setTop, titleBar);
    }
    // getResourceName maps the id left at the break back to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
