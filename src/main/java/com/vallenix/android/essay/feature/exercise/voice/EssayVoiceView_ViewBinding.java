/*
 * ButterKnife binding for EssayVoiceView. It looks up the button, the wave view and the status
 * text, and wires a click on the button to toggle. The button view is kept in its own field so
 * that unbind can remove the click listener after clearing the target's fields.
 */
package com.vallenix.android.essay.feature.exercise.voice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.essay.module.R;
import com.vallenix.android.ui.SoundWave;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EssayVoiceView_ViewBinding implements Unbinder {
  public EssayVoiceView target;

  public View btnVoiceView;

  @UiThread
  public EssayVoiceView_ViewBinding(final EssayVoiceView target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, which is why the description used in
    // any missing-view error names both.
    view = Utils.findRequiredView(source, R.id.btn_voice, "field 'btnVoice' and method 'toggle'");
    target.btnVoice = Utils.castView(view, R.id.btn_voice, "field 'btnVoice'", ImageView.class);
    btnVoiceView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap does not
    // toggle twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggle();
      }
    });
    // Each remaining view is required and must match its declared type, or binding throws.
    target.soundWaveView = Utils.findRequiredViewAsType(source, R.id.sound_wave_view, "field 'soundWaveView'", SoundWave.class);
    target.recordStatusView = Utils.findRequiredViewAsType(source, R.id.record_status_view, "field 'recordStatusView'", TextView.class);
  }

  @Override
  public void unbind() {
    EssayVoiceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnVoice = null;
    target.soundWaveView = null;
    target.recordStatusView = null;

    // Removing the listener drops the anonymous click handler's reference to the target view.
    btnVoiceView.setOnClickListener(null);
    btnVoiceView = null;
  }
}
