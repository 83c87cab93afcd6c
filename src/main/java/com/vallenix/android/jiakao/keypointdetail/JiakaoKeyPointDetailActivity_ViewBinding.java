/*
 * Connects JiakaoKeyPointDetailActivity's videoView and webView fields to views in the inflated
 * layout, and clears both on unbind. Utils.findRequiredViewAsType throws during construction if
 * either id is not found or has the wrong view type.
 */
package com.vallenix.android.jiakao.keypointdetail;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.jiakao.R;
import com.vallenix.android.videoplayer.FbVideoPlayerView;
import com.vallenix.android.webview.FbWebView;

import butterknife.internal.Utils;

public class JiakaoKeyPointDetailActivity_ViewBinding implements Unbinder {
    public JiakaoKeyPointDetailActivity target;

    @UiThread
    public JiakaoKeyPointDetailActivity_ViewBinding(JiakaoKeyPointDetailActivity target, View source) {
        this.target = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoView'", FbVideoPlayerView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", FbWebView.class);
    }

    @Override
    public void unbind() {
        JiakaoKeyPointDetailActivity target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.webView = null;
    }
}
