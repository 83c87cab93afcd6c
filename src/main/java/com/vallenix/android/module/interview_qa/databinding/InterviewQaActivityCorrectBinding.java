/*
 * Gives typed access to the interview_qa_activity_correct layout: a title bar, tab layout, view
 * pager and content container under a LinearLayout root. inflate creates the tree and passes its
 * root to bind. bind resolves the four children by id in a fixed order and throws on the first one
 * missing, so a returned binding always has all four references.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class InterviewQaActivityCorrectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  public InterviewQaActivityCorrectBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout contentContainer, @NonNull TabLayout tabs,
      @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
    this.root = root;
    this.contentContainer = contentContainer;
    this.tabs = tabs;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static InterviewQaActivityCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewQaActivityCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root instead of parent, which is
    // what bind must receive; addView then attaches it only when asked, and that path requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.interview_qa_activity_correct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewQaActivityCorrectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run content_container, tabs, title_bar, view_pager; any null breaks to the throw, so
    // if tabs and view_pager are both absent only tabs is named.
    missingId: {
      id = R.id.content_container;
      RelativeLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or the cast fails with ClassCastException
      // before any binding exists.
      return new InterviewQaActivityCorrectBinding((LinearLayout) rootView, contentContainer, tabs,
          titleBar, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
