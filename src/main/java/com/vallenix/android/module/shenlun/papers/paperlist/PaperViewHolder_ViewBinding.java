/*
 * Looks up PaperViewHolder's six annotated views, including the RoundCornerButton badge, and
 * assigns them to its public fields. A missing id, or a view whose class differs from the field's
 * type, ends in an IllegalStateException whose message names the quoted field. unbind is empty, so
 * the fields stay assigned after it runs.
 */
package com.vallenix.android.module.shenlun.papers.paperlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.shenlun.R;
import com.vallenix.android.ui.RoundCornerButton;

import butterknife.internal.Utils;

public class PaperViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public PaperViewHolder_ViewBinding(PaperViewHolder target, View source) {
        target.title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'title'", TextView.class);
        target.finishCount = Utils.findRequiredViewAsType(source, R.id.finish_count, "field 'finishCount'", TextView.class);
        target.finishStatus = Utils.findRequiredViewAsType(source, R.id.finish_status, "field 'finishStatus'", RoundCornerButton.class);
        target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
        target.downloadView = Utils.findRequiredViewAsType(source, R.id.download_paper, "field 'downloadView'", ImageView.class);
        target.downloadContainer = Utils.findRequiredView(source, R.id.download_container, "field 'downloadContainer'");
    }

    @Override
    public void unbind() {

    }
}
