/*
 * Looks up each view of one mark row inside the inflated row and stores it in the matching public
 * field of a MarkListViewHolder.MarkViewHolder. ButterKnife.bind in that holder's constructor runs
 * this class, so every field is set before bind or loadImage touches it. Typed lookups cast the
 * found view to the field's class. The divider and the two delete action views stay plain View.
 * The quoted field name goes into the exception raised when a required id is missing from the
 * layout.
 */
package com.vallenix.android.module.video.mark.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.mark.ui.ExpandableTextView;

import butterknife.internal.Utils;

public class MarkListViewHolder$MarkViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public MarkListViewHolder$MarkViewHolder_ViewBinding(MarkListViewHolder.MarkViewHolder target,
      View source) {
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.typeImage = Utils.findRequiredViewAsType(source, R.id.type, "field 'typeImage'", ImageView.class);
    target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'deleteIcon'", ImageView.class);
    target.deleteContainer = Utils.findRequiredViewAsType(source, R.id.delete_container, "field 'deleteContainer'", ViewGroup.class);
    target.deleteCancelView = Utils.findRequiredView(source, R.id.delete_cancel, "field 'deleteCancelView'");
    target.deleteConfirmView = Utils.findRequiredView(source, R.id.delete_confirm, "field 'deleteConfirmView'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.editIcon = Utils.findRequiredViewAsType(source, R.id.edit_icon, "field 'editIcon'", ImageView.class);
    target.markView = Utils.findRequiredViewAsType(source, R.id.mark, "field 'markView'", ExpandableTextView.class);
  }

  /**
   * Does nothing, so the target keeps its view references after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
