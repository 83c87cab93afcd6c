/*
 * Offline player view that adds no behaviour of its own and passes the lifecycle owner and root
 * container straight to BasePlayerView.
 */
package com.vallenix.android.module.video.refact.webrtc.offline;

import android.view.ViewGroup;

import com.vallenix.android.module.video.refact.webrtc.common.BasePlayerView;

import androidx.lifecycle.LifecycleOwner;

public class OfflinePlayerView extends BasePlayerView {

    public OfflinePlayerView(LifecycleOwner lifecycleOwner, ViewGroup root) {
        super(lifecycleOwner, root);
    }

}
