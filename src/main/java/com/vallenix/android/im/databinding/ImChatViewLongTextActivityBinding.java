/*
 * Wraps the im_chat_view_long_text_activity layout: a LinearLayout root with three text views, for
 * the long text content and for the IDs copy_long_text and save_as_img. inflate creates the view
 * tree from the layout, and bind finds the three children by ID. The holder is built only when all
 * three are present; otherwise bind throws a NullPointerException naming the first missing ID.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImChatViewLongTextActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView copyLongText;

  @NonNull
  public final TextView longTextContent;

  @NonNull
  public final TextView saveAsImg;

  public ImChatViewLongTextActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyLongText, @NonNull TextView longTextContent,
      @NonNull TextView saveAsImg) {
    this.rootView = rootView;
    this.copyLongText = copyLongText;
    this.longTextContent = longTextContent;
    this.saveAsImg = saveAsImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatViewLongTextActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatViewLongTextActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The root is added to the parent below,
    // so passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.im_chat_view_long_text_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatViewLongTextActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup, so the error names the first absent view in the
    // order copy_long_text, long_text_content, save_as_img.
    missingId: {
      id = R.id.copy_long_text;
      TextView copyLongText = rootView.findViewById(id);
      if (copyLongText == null) {
        break missingId;
      }

      id = R.id.long_text_content;
      TextView longTextContent = rootView.findViewById(id);
      if (longTextContent == null) {
        break missingId;
      }

      id = R.id.save_as_img;
      TextView saveAsImg = rootView.findViewById(id);
      if (saveAsImg == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. Otherwise bind throws
      // ClassCastException, not the missing-view exception.
      return new ImChatViewLongTextActivityBinding((LinearLayout) rootView, copyLongText,
          longTextContent, saveAsImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
