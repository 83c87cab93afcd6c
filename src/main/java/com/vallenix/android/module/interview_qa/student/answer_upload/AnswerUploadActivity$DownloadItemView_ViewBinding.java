/*
 * Binds and releases the five child views of an upload row for Butter Knife. The constructor fills
 * the title, progress bar, status icon, tip and size fields from the row's inflated layout, and
 * unbind nulls them again.
 */
package com.vallenix.android.module.interview_qa.student.answer_upload;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_qa.R;

import butterknife.internal.Utils;

public class AnswerUploadActivity$DownloadItemView_ViewBinding implements Unbinder {
    public AnswerUploadActivity.DownloadItemView target;

    @UiThread
    public AnswerUploadActivity$DownloadItemView_ViewBinding(AnswerUploadActivity.DownloadItemView target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has a different type, so the row
        // layout must contain all five views.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.download_title, "field 'titleView'", TextView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'progressView'", ProgressBar.class);
        target.statusImgView = Utils.findRequiredViewAsType(source, R.id.download_status_img, "field 'statusImgView'", ImageView.class);
        target.tipView = Utils.findRequiredViewAsType(source, R.id.download_tip, "field 'tipView'", TextView.class);
        target.sizeView = Utils.findRequiredViewAsType(source, R.id.download_size, "field 'sizeView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerUploadActivity.DownloadItemView target = this.target;
        // A second call to unbind throws because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.progressView = null;
        target.statusImgView = null;
        target.tipView = null;
        target.sizeView = null;
    }
}
