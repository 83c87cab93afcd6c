/*
 * Looks up each view of one play-list row by its resource id and assigns it to the matching public
 * field of the row holder. This lets the holder use the views without doing its own lookups. All
 * of the lookups run once, in the constructor.
 */
package com.vallenix.android.business.moment.auido.playlist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.business.moment.R;
import com.opensource.svgaplayer.SVGAImageView;

import butterknife.internal.Utils;

public class AudioPlayListAdapter$AudioHolder_ViewBinding implements Unbinder {
   /**
    * Butter Knife's required lookups throw an IllegalStateException naming the field when an id is
    * absent from the row layout. A row layout missing any of these six views therefore fails as
    * soon as its holder is created.
    */
   @UiThread
   public AudioPlayListAdapter$AudioHolder_ViewBinding(AudioPlayListAdapter.AudioHolder holder, View view) {
      holder.audioPlayAnim = Utils.findRequiredViewAsType(view, R.id.audio_play_anim, "field 'audioPlayAnim'", SVGAImageView.class);
      holder.audioTitle = Utils.findRequiredViewAsType(view, R.id.audio_title, "field 'audioTitle'", TextView.class);
      holder.audioDuring = Utils.findRequiredViewAsType(view, R.id.audio_during, "field 'audioDuring'", TextView.class);
      holder.readStatus = Utils.findRequiredViewAsType(view, R.id.read_status, "field 'readStatus'", TextView.class);
      holder.bodyLayout = Utils.findRequiredView(view, R.id.bodyLayout, "field 'bodyLayout'");
      holder.deletePlayItem = Utils.findRequiredView(view, R.id.delete_play_item, "field 'deletePlayItem'");
   }

   @CallSuper
   public void unbind() {
   }
}
