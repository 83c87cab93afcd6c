/*
 * Finds the list view by id in the fragment's layout and stores it in recyclerView, throwing if it
 * is missing or not a RecyclerView; unbind leaves the field set.
 */
package com.vallenix.android.ti.pdf;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;

import butterknife.internal.Utils;

public class DownloadPdfListFragment_ViewBinding implements Unbinder {
    @UiThread
    public DownloadPdfListFragment_ViewBinding(DownloadPdfListFragment downloadPdfListFragment, View view) {
        downloadPdfListFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
