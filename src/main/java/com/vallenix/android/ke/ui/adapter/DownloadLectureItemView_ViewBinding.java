/*
 * Assigns and clears the seven view fields of DownloadLectureItemView, matching each @BindView id.
 * ButterKnife.bind locates this class by the target's class name plus _ViewBinding and runs its
 * constructor.
 */
package com.vallenix.android.ke.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;

import butterknife.internal.Utils;

public class DownloadLectureItemView_ViewBinding implements Unbinder {

    public DownloadLectureItemView target;

    @UiThread
    public DownloadLectureItemView_ViewBinding(DownloadLectureItemView target, View source) {
        this.target = target;

        // Each lookup searches source by id and casts the result to the given type. A missing view
        // or a wrong type fails with an IllegalStateException whose message names the field from
        // the description string.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleTv'", TextView.class);
        target.speedView = Utils.findRequiredViewAsType(source, R.id.download_speed, "field 'speedView'", TextView.class);
        target.downloadProgress = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'downloadProgress'", ProgressBar.class);
        target.sizeView = Utils.findRequiredViewAsType(source, R.id.download_size, "field 'sizeView'", TextView.class);
        target.statusImage = Utils.findRequiredViewAsType(source, R.id.download_status, "field 'statusImage'", ImageView.class);
        target.selectImageView = Utils.findRequiredViewAsType(source, R.id.download_select, "field 'selectImageView'", CheckBox.class);
    }

    @Override
    public void unbind() {
        DownloadLectureItemView target = this.target;
        // unbind may run only once: a second call throws. The target reference is cleared before
        // the fields, so this binding no longer holds the view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.subTitleTv = null;
        target.speedView = null;
        target.downloadProgress = null;
        target.sizeView = null;
        target.statusImage = null;
        target.selectImageView = null;
    }
}
