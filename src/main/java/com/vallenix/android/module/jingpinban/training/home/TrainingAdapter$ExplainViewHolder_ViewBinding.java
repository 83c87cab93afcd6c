/*
 * Connects the fields of TrainingAdapter.ExplainViewHolder to the views of the explanation item by
 * id: the title, the WebView, the video player and its wrapper. Everything is set in the
 * constructor, and unbind has nothing to release.
 */
package com.vallenix.android.module.jingpinban.training.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import butterknife.internal.Utils;

public class TrainingAdapter$ExplainViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public TrainingAdapter$ExplainViewHolder_ViewBinding(TrainingAdapter.ExplainViewHolder target, View source) {
        target.stepTitle = Utils.findRequiredViewAsType(source, R.id.step_title, "field 'stepTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoView'", FbVideoPlayerView.class);
        // The wrapper is looked up without a type cast because the holder only toggles its
        // visibility.
        target.videoWrapper = Utils.findRequiredView(source, R.id.video_wrapper, "field 'videoWrapper'");
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
