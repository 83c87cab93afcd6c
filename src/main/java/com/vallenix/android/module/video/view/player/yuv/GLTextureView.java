/*
 * Lets the TextureView's SurfaceTexture callbacks drive a private GLThread. When the texture
 * becomes available and a renderer is set, a thread starts that sets up EGL on that texture and
 * calls the renderer's onSurfaceCreated, onSurfaceChanged and onDrawFrame. The view side talks to
 * the GL thread only through synchronized methods that set flags and notify it, and the loop picks
 * them up on its next pass. Client version and config sizes are read when the thread sets up EGL,
 * so they must be set before it starts. Destroying the texture stops the thread and waits for it.
 */
package com.vallenix.android.module.video.view.player.yuv;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.TextureView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * A TextureView drawn by a GLSurfaceView.Renderer on its own GL thread, so GL content can be
 * translucent and sit among other views. Render modes follow GLSurfaceView
 * (RENDERMODE_WHEN_DIRTY = 0, RENDERMODE_CONTINUOUSLY = 1).
 */
public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private static final int EGL_OPENGL_ES2_BIT = 4;

    private GLSurfaceView.Renderer renderer;
    private int clientVersion = 2;
    /**
     * Red, green, blue, alpha, depth and stencil sizes, in that order, matching
     * setEGLConfigChooser's arguments. The default asks for 8 bits per color channel plus alpha, a
     * 16-bit depth buffer and no stencil.
     */
    private int[] configSpec = {8, 8, 8, 8, 16, 0};
    /**
     * Read by the GL thread on every pass, so a change takes effect without restarting it.
     */
    private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    private GLThread glThread;

    public GLTextureView(Context context) {
        this(context, null);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view listens to its own texture, which is how the GL thread gets started and
        // stopped.
        setSurfaceTextureListener(this);
    }

    public void setEGLContextClientVersion(int version) {
        clientVersion = version;
    }

    public void setEGLConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize) {
        configSpec = new int[]{redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize};
    }

    /**
     * If the texture is already available when the renderer arrives, the thread starts here;
     * otherwise onSurfaceTextureAvailable starts it. A renderer set while a thread runs is not
     * picked up, since the thread keeps the one it was built with.
     */
    public void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
        if (glThread == null && isAvailable()) {
            startThread(getSurfaceTexture(), getWidth(), getHeight());
        }
    }

    public void setRenderMode(int renderMode) {
        // The render request wakes a waiting thread, so switching to continuous mode starts
        // drawing at once instead of after the next dirty mark.
        this.renderMode = renderMode;
        requestRender();
    }

    public void requestRender() {
        // Reads the field once into a local so a null set by destruction cannot slip between the
        // check and the call.
        GLThread thread = glThread;
        if (thread != null) {
            thread.requestRender();
        }
    }

    private void startThread(SurfaceTexture surface, int width, int height) {
        // Without a renderer no thread is made. A later setRenderer starts one while the texture
        // is still available.
        if (renderer == null) {
            return;
        }
        glThread = new GLThread(surface, renderer);
        // The size is handed over before start, so the first pass already calls onSurfaceChanged
        // with the real width and height.
        glThread.onSizeChanged(width, height);
        glThread.start();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        startThread(surface, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // Before a thread exists the size is not stored here; startThread takes it from getWidth
        // and getHeight instead.
        if (glThread != null) {
            glThread.onSizeChanged(width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // finish wakes the thread out of wait. join then blocks the caller until the thread has
        // released its EGL surface and context, so EGL is no longer bound to the texture when it
        // is released.
        if (glThread != null) {
            glThread.finish();
            try {
                glThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            glThread = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Owns the EGL display, context and window surface for one SurfaceTexture. Every EGL and
     * renderer call happens on this thread, from setup in run to teardown in its finally block.
     */
    private class GLThread extends Thread {
        private final SurfaceTexture surface;
        private final GLSurfaceView.Renderer renderer;
        /**
         * These flags and the size are guarded by the thread's own monitor. The view side sets
         * them in the synchronized methods, and the loop reads them under the same lock.
         */
        private boolean running = true;
        /**
         * Starts true so the first pass draws a frame even in when-dirty mode.
         */
        private boolean dirty = true;
        private boolean sizeChanged = true;
        private int width;
        private int height;

        GLThread(SurfaceTexture surface, GLSurfaceView.Renderer renderer) {
            super("GLTextureView");
            this.surface = surface;
            this.renderer = renderer;
        }

        synchronized void requestRender() {
            dirty = true;
            notifyAll();
        }

        synchronized void onSizeChanged(int width, int height) {
            this.width = width;
            this.height = height;
            sizeChanged = true;
            // A size change also marks the view dirty, so in when-dirty mode it triggers a redraw.
            dirty = true;
            notifyAll();
        }

        synchronized void finish() {
            running = false;
            notifyAll();
        }

        @Override
        public void run() {
            EGL10 egl = (EGL10) EGLContext.getEGL();
            EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            // The version numbers eglInitialize fills in are not used.
            egl.eglInitialize(display, new int[2]);
            int[] attribs = {
                    EGL10.EGL_RED_SIZE, configSpec[0], EGL10.EGL_GREEN_SIZE, configSpec[1],
                    EGL10.EGL_BLUE_SIZE, configSpec[2], EGL10.EGL_ALPHA_SIZE, configSpec[3],
                    EGL10.EGL_DEPTH_SIZE, configSpec[4], EGL10.EGL_STENCIL_SIZE, configSpec[5],
                    EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            // Only the first matching config is taken. If none matches, the display is terminated
            // and the thread ends without ever calling the renderer.
            if (!egl.eglChooseConfig(display, attribs, configs, 1, count) || count[0] == 0) {
                egl.eglTerminate(display);
                return;
            }
            EGLConfig config = configs[0];
            EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT,
                    new int[]{EGL_CONTEXT_CLIENT_VERSION, clientVersion, EGL10.EGL_NONE});
            EGLSurface eglSurface = egl.eglCreateWindowSurface(display, config, surface, null);
            // Failing to create the context or surface, or to make them current, ends the thread
            // the same way, with no renderer calls.
            if (context == EGL10.EGL_NO_CONTEXT || eglSurface == EGL10.EGL_NO_SURFACE
                    || !egl.eglMakeCurrent(display, eglSurface, eglSurface, context)) {
                egl.eglTerminate(display);
                return;
            }
            // The GL10 argument is always null here and in the other renderer calls, so renderers
            // must not use it.
            renderer.onSurfaceCreated(null, config);
            try {
                while (true) {
                    int w;
                    int h;
                    boolean changed;
                    synchronized (this) {
                        // In continuous mode this never waits. In when-dirty mode it sleeps until
                        // requestRender, a size change or finish sets a flag.
                        while (running && !dirty && renderMode == GLSurfaceView.RENDERMODE_WHEN_DIRTY) {
                            wait();
                        }
                        if (!running) {
                            break;
                        }
                        // Flags and size are copied under the lock, and the renderer is called
                        // outside it, so view-side calls never block on drawing. Example: two
                        // resizes before a pass leave only the last width and height, and
                        // onSurfaceChanged runs once.
                        dirty = false;
                        changed = sizeChanged;
                        sizeChanged = false;
                        w = width;
                        h = height;
                    }
                    if (changed) {
                        renderer.onSurfaceChanged(null, w, h);
                    }
                    renderer.onDrawFrame(null);
                    // Only a lost context ends the loop. Any other failed swap is ignored and the
                    // next frame is drawn.
                    if (!egl.eglSwapBuffers(display, eglSurface) && egl.eglGetError() == EGL11.EGL_CONTEXT_LOST) {
                        break;
                    }
                }
            } catch (InterruptedException e) {
                // finish
            } finally {
                // The context is unbound before the surface and context are destroyed and the
                // display terminated. This runs on every exit from the loop, including an
                // interrupted wait.
                egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                egl.eglDestroySurface(display, eglSurface);
                egl.eglDestroyContext(display, context);
                egl.eglTerminate(display);
            }
        }
    }
}
