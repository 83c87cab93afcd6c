/*
 * Finds the five row views by id in an item layout and stores them in a DownloadPdfViewHolder,
 * throwing when an id is missing or, for the three text views, of the wrong type. checkView and
 * container stay plain View; unbind leaves every field set.
 */
package com.vallenix.android.ti.pdf;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;

import butterknife.internal.Utils;

public class DownloadPdfViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public DownloadPdfViewHolder_ViewBinding(DownloadPdfViewHolder downloadPdfViewHolder, View view) {
        downloadPdfViewHolder.titleView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titleView'", TextView.class);
        downloadPdfViewHolder.dateView = Utils.findRequiredViewAsType(view, R.id.date, "field 'dateView'", TextView.class);
        downloadPdfViewHolder.sizeView = Utils.findRequiredViewAsType(view, R.id.size, "field 'sizeView'", TextView.class);
        downloadPdfViewHolder.checkView = Utils.findRequiredView(view, R.id.check, "field 'checkView'");
        downloadPdfViewHolder.container = Utils.findRequiredView(view, R.id.container, "field 'container'");
    }

    @Override
    public void unbind() {

    }
}
