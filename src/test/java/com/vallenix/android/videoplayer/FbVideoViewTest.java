package com.vallenix.android.videoplayer;

import android.graphics.RectF;
import android.view.TextureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The circle mode of the video surface clips to a circle that fits the view, also when it is set after layout;
 * a texture view set before any video is ignored.
 */
@RunWith(RobolectricTestRunner.class)
public class FbVideoViewTest {

    @Test
    public void circleModeSetAfterLayoutClipsToACircle() {
        FbVideoView view = new FbVideoView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 200, 100);
        view.setScaleType(100);
        assertNotNull(view.clipPath);
        RectF bounds = new RectF();
        view.clipPath.computeBounds(bounds, true);
        assertEquals(new RectF(50, 0, 150, 100), bounds);
    }

    @Test
    public void textureViewSetBeforeAnyVideoIsIgnored() {
        FbVideoView view = new FbVideoView(RuntimeEnvironment.getApplication());
        view.setVideoTextureView(new TextureView(RuntimeEnvironment.getApplication()));
        assertNull(view.player);
    }
}
