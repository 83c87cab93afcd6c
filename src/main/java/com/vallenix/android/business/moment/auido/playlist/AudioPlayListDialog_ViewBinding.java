/*
 * Wires the play-list dialog's six view fields from its inflated layout and clears them again on
 * unbind. The constructor keeps the dialog as its target so that unbind can null each field and
 * then the target. A null target marks the bindings as already cleared.
 */
package com.vallenix.android.business.moment.auido.playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.business.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class AudioPlayListDialog_ViewBinding implements Unbinder {
   public AudioPlayListDialog target;

   @UiThread
   public AudioPlayListDialog_ViewBinding(AudioPlayListDialog target, View view) {
      this.target = target;
      // Required lookups throw if an id is missing or, for typed fields, if the view has a
      // different type.
      target.container = Utils.findRequiredView(view, R.id.container, "field 'container'");
      target.pullRefreshContainer = Utils.findRequiredViewAsType(view, R.id.pull_refresh_container, "field 'pullRefreshContainer'", PtrFrameLayout.class);
      target.recyclerView = Utils.findRequiredViewAsType(view, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
      target.repeatMode = Utils.findRequiredViewAsType(view, R.id.repeat_mode, "field 'repeatMode'", ImageView.class);
      target.repeatModeTxt = Utils.findRequiredViewAsType(view, R.id.repeat_mode_txt, "field 'repeatModeTxt'", TextView.class);
      target.playNum = Utils.findRequiredViewAsType(view, R.id.play_num, "field 'playNum'", TextView.class);
   }

   @CallSuper
   public void unbind() {
      AudioPlayListDialog dialog = this.target;
      if (dialog == null) {
         // A second unbind finds no target and throws instead of clearing again.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         dialog.container = null;
         dialog.pullRefreshContainer = null;
         dialog.recyclerView = null;
         dialog.repeatMode = null;
         dialog.repeatModeTxt = null;
         dialog.playNum = null;
      }
   }
}
