/*
 * Wraps the im_edit_group_name_activity layout: a RelativeLayout root with a TitleBar, an EditText
 * and a clear button. inflate turns the layout into views, and bind looks up clear_btn,
 * editContent and editTitle by those exact IDs. bind returns a holder only when all three are
 * found.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImEditGroupNameActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final TitleBar editTitle;

  public ImEditGroupNameActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button clearBtn, @NonNull EditText editContent, @NonNull TitleBar editTitle) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.editContent = editContent;
    this.editTitle = editTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImEditGroupNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImEditGroupNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params without attaching it. The root is added
    // separately, only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.im_edit_group_name_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImEditGroupNameActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set. If clear_btn is found but editContent is not,
    // the message names editContent, and editTitle is never looked up.
    missingId: {
      id = R.id.clear_btn;
      Button clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.editTitle;
      TitleBar editTitle = rootView.findViewById(id);
      if (editTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ImEditGroupNameActivityBinding((RelativeLayout) rootView, clearBtn, editContent,
          editTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
