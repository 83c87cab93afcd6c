/*
 * Wraps the im_chat_search_message_page layout: a LinearLayout root holding a divider, a
 * SearchBar, a container view for a paging list and a text view for the total count. inflate turns
 * the layout into views and passes the root to bind. bind finds the four children by ID in a fixed
 * order and throws on the first one that is missing. The holder it returns keeps references to
 * views inside that one root.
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
import com.vallenix.android.im.search.common.SearchBar;

import androidx.viewbinding.ViewBinding;

public final class ImChatSearchMessagePageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final SearchBar messageSearchBar;

  /**
   * Typed only as View, so callers must cast it to reach any methods of its actual container
   * class.
   */
  @NonNull
  public final View pagingListContainer;

  @NonNull
  public final TextView totalCount;

  public ImChatSearchMessagePageBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull SearchBar messageSearchBar, @NonNull View pagingListContainer,
      @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.divider = divider;
    this.messageSearchBar = messageSearchBar;
    this.pagingListContainer = pagingListContainer;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatSearchMessagePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatSearchMessagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without the root being attached; a true
    // attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.im_chat_search_message_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatSearchMessagePageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order divider, message_search_bar, paging_list_container, total_count. A
    // break leaves id on the first absent one, so the views after it are never searched.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.message_search_bar;
      SearchBar messageSearchBar = rootView.findViewById(id);
      if (messageSearchBar == null) {
        break missingId;
      }

      id = R.id.paging_list_container;
      View pagingListContainer = rootView.findViewById(id);
      if (pagingListContainer == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = rootView.findViewById(id);
      if (totalCount == null) {
        break missingId;
      }

      return new ImChatSearchMessagePageBinding((LinearLayout) rootView, divider, messageSearchBar,
          pagingListContainer, totalCount);
    }
    // getResourceName returns the full "package:type/entry" name. A missing total_count is
    // therefore reported with its id/total_count entry appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
