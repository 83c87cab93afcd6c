/*
 * Renders YUV frames through an OpenGL texture view on demand. initRenderer must run before
 * queueFrame, because it sets up the ES 3 context, a translucent surface with 8 bits per RGBA
 * channel and a 16-bit depth buffer, and the renderer that queueFrame feeds. Each queued frame
 * then triggers one redraw request.
 */
package com.vallenix.android.module.video.view.player.yuv;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.SpeakerStateModel;
import unnamed.YUVRenderer;

public class YUVGLTextureView extends GLTextureView {
    public YUVRenderer renderer;
    public Context context;

    public YUVGLTextureView(Context context) {
        this(context, (AttributeSet) null);
    }

    public YUVGLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void initRenderer(int scaleType, boolean replaceGreenOnAlpha) {
        setEGLContextClientVersion(3);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setOpaque(false);

        renderer = new YUVRenderer(context, scaleType, replaceGreenOnAlpha);
        setRenderer(renderer);
        // 按需渲染，每一帧由 queueFrame 触发
        setRenderMode(0);
    }

    public void queueFrame(SpeakerStateModel speakerStateModel) {
        renderer.updateFrame(speakerStateModel);
        requestRender();
    }
}
