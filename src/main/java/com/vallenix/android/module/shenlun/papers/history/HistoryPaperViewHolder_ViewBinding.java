/*
 * Looks up each of HistoryPaperViewHolder's five annotated views in the row view and assigns it to
 * the matching field. A missing id makes findRequiredView or findRequiredViewAsType throw an
 * IllegalStateException naming the quoted field, and the typed variant also throws when the view
 * has a different class. unbind leaves every field assigned.
 */
package com.vallenix.android.module.shenlun.papers.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.shenlun.R;

import butterknife.internal.Utils;

public class HistoryPaperViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public HistoryPaperViewHolder_ViewBinding(HistoryPaperViewHolder target, View source) {
        target.title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'title'", TextView.class);
        target.finishCount = Utils.findRequiredViewAsType(source, R.id.finish_count, "field 'finishCount'", TextView.class);
        target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
        target.downloadView = Utils.findRequiredViewAsType(source, R.id.download_paper, "field 'downloadView'", ImageView.class);
        target.downloadContainer = Utils.findRequiredView(source, R.id.download_container, "field 'downloadContainer'");
    }

    @Override
    public void unbind() {

    }
}
