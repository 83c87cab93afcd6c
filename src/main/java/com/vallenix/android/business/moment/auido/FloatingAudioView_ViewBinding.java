/*
 * Copies views from an inflated layout into the annotated fields of a FloatingAudioView, matching
 * each field to its layout id, and clears them again on unbind. ButterKnife.bind in the view finds
 * this class by its name and runs the constructor, which fails at once if a required view is
 * missing or has the wrong type. After unbind all eighteen fields are null and this binder holds
 * no target.
 */
package com.vallenix.android.business.moment.auido;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.vallenix.android.business.moment.R;

import butterknife.internal.Utils;

public class FloatingAudioView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks the bindings as already
     * released.
     */
    public FloatingAudioView target;

    @UiThread
    public FloatingAudioView_ViewBinding(FloatingAudioView target, View source) {
        this.target = target;

        // The description string names the field in the exception message, so a missing or
        // mistyped id points straight to the field that needs it. Each lookup is independent, so
        // their order does not matter.
        target.titleFull = Utils.findRequiredViewAsType(source, R.id.title_full, "field 'titleFull'", TextView.class);
        target.showSimple = Utils.findRequiredViewAsType(source, R.id.show_simple, "field 'showSimple'", ImageView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target.curPlayTime = Utils.findRequiredViewAsType(source, R.id.cur_play_time, "field 'curPlayTime'", TextView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", SeekBar.class);
        target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
        target.speedView = Utils.findRequiredViewAsType(source, R.id.speed, "field 'speedView'", ImageView.class);
        target.timerClose = Utils.findRequiredViewAsType(source, R.id.timer_close, "field 'timerClose'", ImageView.class);
        target.timerCloseTxt = Utils.findRequiredViewAsType(source, R.id.timer_close_txt, "field 'timerCloseTxt'", TextView.class);
        target.playPre = Utils.findRequiredViewAsType(source, R.id.play_pre, "field 'playPre'", ImageView.class);
        target.playFull = Utils.findRequiredViewAsType(source, R.id.play_full, "field 'playFull'", ImageView.class);
        target.playNext = Utils.findRequiredViewAsType(source, R.id.play_next, "field 'playNext'", ImageView.class);
        target.playList = Utils.findRequiredViewAsType(source, R.id.play_list, "field 'playList'", ImageView.class);
        target.fullPlayer = Utils.findRequiredViewAsType(source, R.id.full_player, "field 'fullPlayer'", ConstraintLayout.class);
        target.playSimple = Utils.findRequiredViewAsType(source, R.id.play_simple, "field 'playSimple'", ImageView.class);
        target.showFull = Utils.findRequiredViewAsType(source, R.id.show_full, "field 'showFull'", ImageView.class);
        target.titleSimple = Utils.findRequiredViewAsType(source, R.id.title_simple, "field 'titleSimple'", TextView.class);
        target.simplePlayer = Utils.findRequiredViewAsType(source, R.id.simple_player, "field 'simplePlayer'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the binder drop its reference first and still clear the view's
        // fields; a second unbind throws instead of passing silently.
        FloatingAudioView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleFull = null;
        target.showSimple = null;
        target.close = null;
        target.curPlayTime = null;
        target.progressView = null;
        target.duration = null;
        target.speedView = null;
        target.timerClose = null;
        target.timerCloseTxt = null;
        target.playPre = null;
        target.playFull = null;
        target.playNext = null;
        target.playList = null;
        target.fullPlayer = null;
        target.playSimple = null;
        target.showFull = null;
        target.titleSimple = null;
        target.simplePlayer = null;
    }
}
