/*
 * Binds the ke_spec_dialog layout to typed fields. inflate loads the layout, optionally adds it to
 * a parent, and passes the root to bind. bind resolves eleven child views by id before
 * constructing the object. The constructor only stores its arguments, so bind is where every
 * presence check lives. The root FrameLayout is held twice, as rootView and as root, and both
 * point to the same object.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class KeSpecDialogBinding implements ViewBinding {
  /**
   * All fields are final and set once in the constructor, which checks nothing, so a direct
   * constructor call skips the lookups bind performs.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView buy;

  @NonNull
  public final TextView buyWithGroupon;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView saleInfo;

  @NonNull
  public final RecyclerView services;

  @NonNull
  public final ConstraintLayout specContainer;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView specs;

  @NonNull
  public final SVGAImageView svga;

  @NonNull
  public final TextView title;

  public KeSpecDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView buy,
      @NonNull TextView buyWithGroupon, @NonNull ImageView close, @NonNull View divider,
      @NonNull TextView price, @NonNull TextView saleInfo, @NonNull RecyclerView services,
      @NonNull ConstraintLayout specContainer, @NonNull FrameLayout root,
      @NonNull RecyclerView specs, @NonNull SVGAImageView svga, @NonNull TextView title) {
    this.rootView = rootView;
    this.buy = buy;
    this.buyWithGroupon = buyWithGroupon;
    this.close = close;
    this.divider = divider;
    this.price = price;
    this.saleInfo = saleInfo;
    this.services = services;
    this.specContainer = specContainer;
    this.root = root;
    this.specs = specs;
    this.svga = svga;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeSpecDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeSpecDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params matching that parent even though
    // nothing is attached at this step.
    View root = inflater.inflate(R.layout.ke_spec_dialog, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeSpecDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in the exception below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only one missing child is
      // ever reported; with both price and title absent, the message names price.
      id = R.id.buy;
      TextView buy = rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.buy_with_groupon;
      TextView buyWithGroupon = rootView.findViewById(id);
      if (buyWithGroupon == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sale_info;
      TextView saleInfo = rootView.findViewById(id);
      if (saleInfo == null) {
        break missingId;
      }

      id = R.id.services;
      RecyclerView services = rootView.findViewById(id);
      if (services == null) {
        break missingId;
      }

      id = R.id.spec_container;
      ConstraintLayout specContainer = rootView.findViewById(id);
      if (specContainer == null) {
        break missingId;
      }

      // No lookup here: the root itself fills the root field. If the layout's top element is not a
      // FrameLayout, the cast throws ClassCastException rather than the missing-view exception,
      // and only after buy through spec_container were found.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.specs;
      RecyclerView specs = rootView.findViewById(id);
      if (specs == null) {
        break missingId;
      }

      id = R.id.svga;
      // findViewById is generic, so a view with this id but of a class other than SVGAImageView
      // causes a ClassCastException at this assignment rather than a null.
      SVGAImageView svga = rootView.findViewById(id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new KeSpecDialogBinding((FrameLayout) rootView, buy, buyWithGroupon, close, divider,
          price, saleInfo, services, specContainer, root, specs, svga, title);
    }
    // id still holds the last id tried, which is the one that returned null, so getResourceName
    // turns it into a name such as package:id/title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
