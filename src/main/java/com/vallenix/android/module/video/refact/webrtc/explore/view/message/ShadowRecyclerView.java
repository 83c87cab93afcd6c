/*
 * Keeps RecyclerView's behaviour and changes only the fading edges, so a message list fades at its
 * top edge alone.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.view.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Message list whose top edge fades out (when fading edges are enabled), so older messages
 * shade away under the newer ones.
 */
public class ShadowRecyclerView extends RecyclerView {

    public ShadowRecyclerView(Context context) {
        super(context);
    }

    public ShadowRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returning 0 switches the bottom fade off whatever the scroll position, so the newest
     * messages at the bottom are drawn without shading while the top keeps RecyclerView's own
     * strength.
     */
    @Override
    public float getBottomFadingEdgeStrength() {
        return 0;
    }
}
