/*
 * Binds one lecture comment row, a ConstraintLayout root with six required child views. Callers
 * obtain it through inflate, which builds the view tree and delegates to bind. bind resolves the
 * children in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * The fields are final, so a binding always reflects the view tree it was created from.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.RatingBar;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class KeLectureCommentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SelectableRoundedImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  /**
   * RatingBar here is the project's class from the ui package, not android.widget.RatingBar, so
   * the view at R.id.score must be assignable to it or the lookup throws ClassCastException.
   */
  @NonNull
  public final RatingBar score;

  @NonNull
  public final ImageView vipIcon;

  public KeLectureCommentItemBinding(@NonNull ConstraintLayout root,
      @NonNull SelectableRoundedImageView avatar, @NonNull TextView content,
      @NonNull TextView date, @NonNull TextView name, @NonNull RatingBar score,
      @NonNull ImageView vipIcon) {
    this.root = root;
    this.avatar = avatar;
    this.content = content;
    this.date = date;
    this.name = name;
    this.score = score;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static KeLectureCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeLectureCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the returned View is always the
    // layout root rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.ke_lecture_comment_item, parent, false);
    // A true attachToParent with a null parent fails on addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeLectureCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // id carries the last attempted ID out of the block. If content were found but date were not,
    // the message would end with the resource name of R.id.date.
    missingId: {
      id = R.id.avatar;
      SelectableRoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.score;
      RatingBar score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six children are found, so a wrong
      // root type surfaces as ClassCastException rather than the missing-view message.
      return new KeLectureCommentItemBinding((ConstraintLayout) rootView, avatar, content, date,
          name, score, vipIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
