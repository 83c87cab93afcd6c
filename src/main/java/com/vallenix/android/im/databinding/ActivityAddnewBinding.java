/*
 * Binds the activity_addnew layout, a RelativeLayout root with six child views, to final fields.
 * Both inflate methods inflate the layout and pass its root to bind. bind looks up each child by
 * id and either builds the binding or throws NullPointerException naming the first child it could
 * not find.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityAddnewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final LinearLayout title;

  /**
   * Stores the references exactly as given, without checking them; bind is the route that ensures
   * each one was actually found in the tree.
   */
  public ActivityAddnewBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull View divider, @NonNull EditText inputSearch, @NonNull ListView list,
      @NonNull TextView noResult, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.divider = divider;
    this.inputSearch = inputSearch;
    this.list = list;
    this.noResult = noResult;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddnewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the layout's own root, which is what bind needs; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_addnew, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddnewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup and the lookups run in a fixed order, so after a break id
      // names the first missing view; for example, if cancel exists but divider does not, id ends
      // as R.id.divider.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noResult;
      TextView noResult = rootView.findViewById(id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityAddnewBinding((RelativeLayout) rootView, cancel, divider, inputSearch,
          list, noResult, title);
    }
    // getResourceName yields the package:id/name form, so the message shows the resource name
    // rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
