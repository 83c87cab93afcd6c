/*
 * Connects DownloadListActivity's four download entries to its onClick handler. The constructor
 * looks up each required view in source and keeps a reference to it. It then sets a debouncing
 * listener that forwards the clicked view to target.onClick, which picks a route from the view's
 * id. unbind drops the target and may be called only once.
 */
package com.vallenix.android.setting.download;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.setting.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DownloadListActivity_ViewBinding implements Unbinder {
    public DownloadListActivity target;

    public View downloadLectureView;
    public View downloadMaterialView;
    public View downloadNoteView;
    public View downloadGroupFileView;

    @UiThread
    public DownloadListActivity_ViewBinding(final DownloadListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the description string names
        // the bound method in that error.
        view = Utils.findRequiredView(source, R.id.download_lecture, "method 'onClick'");
        downloadLectureView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a fast double tap opens the route only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.download_material, "method 'onClick'");
        downloadMaterialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.download_note, "method 'onClick'");
        downloadNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.download_group_file, "method 'onClick'");
        downloadGroupFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DownloadListActivity target = this.target;
        // A second unbind finds target already null and throws; only the target reference is
        // cleared here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
