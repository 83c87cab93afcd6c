/*
 * Gives typed access to the views of the smartpen_book_item layout. The inflate overloads create
 * the view tree and pass it to bind. bind resolves six named children by ID and stores them with
 * the root in final fields. If any child is absent, construction stops with an exception that
 * names that ID, so a returned instance has every field set.
 */
package com.vallenix.android.smartpen.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.smartpen.book.R;

import androidx.viewbinding.ViewBinding;

public final class SmartpenBookItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final View bookCoverBg;

  @NonNull
  public final CardView bookCoverContainer;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookPageNum;

  @NonNull
  public final View bookShadowBottom;

  public SmartpenBookItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bookCover,
      @NonNull View bookCoverBg, @NonNull CardView bookCoverContainer, @NonNull TextView bookName,
      @NonNull TextView bookPageNum, @NonNull View bookShadowBottom) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookCoverBg = bookCoverBg;
    this.bookCoverContainer = bookCoverContainer;
    this.bookName = bookName;
    this.bookPageNum = bookPageNum;
    this.bookShadowBottom = bookShadowBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartpenBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartpenBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so a given parent only supplies layout params; attaching
    // happens through addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.smartpen_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only when the instance is built, after all six children
   * are found, so a root of another type with every child present fails with ClassCastException at
   * the end.
   */
  @NonNull
  public static SmartpenBookItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the ID last tried; if book_name is missing, the break leaves id equal to
    // R.id.book_name when the message is built.
    missingId: {
      id = R.id.book_cover;
      ImageView bookCover = rootView.findViewById(id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_cover_bg;
      View bookCoverBg = rootView.findViewById(id);
      if (bookCoverBg == null) {
        break missingId;
      }

      id = R.id.book_cover_container;
      CardView bookCoverContainer = rootView.findViewById(id);
      if (bookCoverContainer == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_page_num;
      TextView bookPageNum = rootView.findViewById(id);
      if (bookPageNum == null) {
        break missingId;
      }

      id = R.id.book_shadow_bottom;
      View bookShadowBottom = rootView.findViewById(id);
      if (bookShadowBottom == null) {
        break missingId;
      }

      return new SmartpenBookItemBinding((ConstraintLayout) rootView, bookCover, bookCoverBg,
          bookCoverContainer, bookName, bookPageNum, bookShadowBottom);
    }
    // Converts the ID to its package:type/entry resource name, so the message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
