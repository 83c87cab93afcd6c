/*
 * Holds direct references to the views of the footer_collapse_expand_list layout: an action icon,
 * a divider and a text view for the episode count. inflate builds the view tree and hands it to
 * bind. bind, which can also take a tree inflated elsewhere, looks up each required ID in a fixed
 * order. It returns the binding only when every view is found, and throws otherwise.
 */
package com.vallenix.android.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.setting.R;

import androidx.viewbinding.ViewBinding;

public final class FooterCollapseExpandListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView episodesNum;

  public FooterCollapseExpandListBinding(@NonNull RelativeLayout root,
      @NonNull ImageView actionIcon, @NonNull View divider, @NonNull TextView episodesNum) {
    this.root = root;
    this.actionIcon = actionIcon;
    this.divider = divider;
    this.episodesNum = episodesNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FooterCollapseExpandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterCollapseExpandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to LayoutInflater with attachToRoot false, so it only supplies layout params
    // for the new root. The attach happens below, only when asked. When attachToParent is true,
    // the parent must not be null.
    View root = inflater.inflate(R.layout.footer_collapse_expand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterCollapseExpandListBinding bind(@NonNull View rootView) {
    // id always holds the most recent ID looked up, so after a break it names the first view that
    // was absent.
    int id;
    missingId: {
      id = R.id.action_icon;
      ImageView actionIcon = rootView.findViewById(id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.episodes_num;
      TextView episodesNum = rootView.findViewById(id);
      if (episodesNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a RelativeLayout.
      return new FooterCollapseExpandListBinding((RelativeLayout) rootView, actionIcon, divider,
          episodesNum);
    }
    // getResourceName gives the full package:type/entry name, so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
