/*
 * Holds direct references to the views of the im_phrase_list_item layout: a LinearLayout root,
 * four TextViews for the content, edit, time and title, two ImageViews found by R.id.delete and
 * R.id.send, and two plain Views found by R.id.divider and R.id.dot. Both inflate overloads end in
 * bind, which looks up the eight children in alphabetical order of their IDs and builds an
 * instance only if every one is present. Otherwise it throws with the name of the first one
 * missing.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImPhraseListItemBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, unlike the ConstraintLayout roots of the sibling bindings. A
   * layout whose root is another class makes bind fail at the cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView delete;

  /**
   * divider and dot are plain View fields, so bind only checks that they are present, whatever
   * their class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dot;

  /**
   * Found by R.id.edit and stored as a TextView, while delete and send are ImageViews. Swapping
   * widget types in the layout needs matching changes in these fields and in bind.
   */
  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView send;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public ImPhraseListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView delete, @NonNull View divider, @NonNull View dot, @NonNull TextView edit,
      @NonNull ImageView send, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.delete = delete;
    this.divider = divider;
    this.dot = dot;
    this.edit = edit;
    this.send = send;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImPhraseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached. With a null parent, its layout_ attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImPhraseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies the LayoutParams type. Attaching is the
    // separate addView step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.im_phrase_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImPhraseListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order of the lookups decides which ID is reported. For example, if delete and title
      // are both absent, the error names delete.
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups succeed. A
      // ClassCastException here means a root of the wrong type, not a missing child.
      return new ImPhraseListItemBinding((LinearLayout) rootView, content, delete, divider, dot,
          edit, send, time, title);
    }
    // id still holds the ID of the lookup that failed. getResourceName gives its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
