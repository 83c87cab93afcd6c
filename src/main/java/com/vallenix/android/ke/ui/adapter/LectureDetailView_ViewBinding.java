/*
 * Links a LectureDetailView to its seven child views by id and clears them on unbind. The
 * constructor assigns the fields in order from source, and unbind nulls the same seven and can run
 * only once.
 */
package com.vallenix.android.ke.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;

import butterknife.internal.Utils;

public class LectureDetailView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind.
     */
    public LectureDetailView target;

    /**
     * A missing id or a wrong type stops binding with an exception naming the field, leaving the
     * fields bound so far in place; the consult button must be a Button.
     */
    @UiThread
    public LectureDetailView_ViewBinding(LectureDetailView target, View source) {
        this.target = target;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.lecture_detail_title, "field 'titleView'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.lecture_detail_time, "field 'timeView'", TextView.class);
        target.episodeCountView = Utils.findRequiredViewAsType(source, R.id.lecture_detail_episode_count, "field 'episodeCountView'", TextView.class);
        target.consultButton = Utils.findRequiredViewAsType(source, R.id.lecture_consult_btn, "field 'consultButton'", Button.class);
        target.addressContainer = Utils.findRequiredViewAsType(source, R.id.address_container, "field 'addressContainer'", ViewGroup.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.lecture_address, "field 'address'", TextView.class);
        target.tagXianXia = Utils.findRequiredViewAsType(source, R.id.tag_xianxia, "field 'tagXianXia'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LectureDetailView target = this.target;
        // Throws on a second call, since the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleView = null;
        target.timeView = null;
        target.episodeCountView = null;
        target.consultButton = null;
        target.addressContainer = null;
        target.address = null;
        target.tagXianXia = null;
    }
}
