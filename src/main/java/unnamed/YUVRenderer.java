/*
 * Renders the newest decoded video frame on a GLSurfaceView. Any thread hands frames in through
 * updateFrame. In onDrawFrame the GL thread takes them, uploads the three planes as luminance
 * textures, fits a rotated quad to the view and draws it with the colour-converting shader. The
 * pending frame is the only state shared between threads and is guarded by the object's lock.
 * Everything else is used from the renderer callbacks after onSurfaceCreated and onSurfaceChanged.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws I420 video frames (separate Y, U and V planes) with a shader converting BT.601 YUV to RGB.
 * scaleType 0 fits the frame inside the view, any other value fills the view and crops. With
 * replaceGreenOnAlpha, pure-green background pixels become transparent.
 */
public class YUVRenderer implements GLSurfaceView.Renderer {
    /**
     * Passes position and texture coordinate through unchanged; all scaling and rotation happen on
     * the CPU in fillVertices.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
                    + "attribute vec2 aTexCoord;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  gl_Position = aPosition;\n"
                    + "  vTexCoord = aTexCoord;\n"
                    + "}\n";
    /**
     * Each plane is a single-channel texture, so .r holds the byte scaled to 0..1. U and V are
     * centred by subtracting 0.5 before the conversion, so a grey pixel with y=0.5 and u=v=0.5
     * gives rgb (0.5, 0.5, 0.5). The colour is multiplied by alpha, so keyed pixels become fully
     * transparent black.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "uniform sampler2D yTex;\n"
                    + "uniform sampler2D uTex;\n"
                    + "uniform sampler2D vTex;\n"
                    + "uniform int keyGreen;\n"
                    + "void main() {\n"
                    + "  float y = texture2D(yTex, vTexCoord).r;\n"
                    + "  float u = texture2D(uTex, vTexCoord).r - 0.5;\n"
                    + "  float v = texture2D(vTex, vTexCoord).r - 0.5;\n"
                    + "  vec3 rgb = vec3(y + 1.402 * v, y - 0.344 * u - 0.714 * v, y + 1.772 * u);\n"
                    + "  float a = 1.0;\n"
                    + "  if (keyGreen == 1 && rgb.g > 0.6 && rgb.r < 0.4 && rgb.b < 0.4) {\n"
                    + "    a = 0.0;\n"
                    + "  }\n"
                    + "  gl_FragColor = vec4(rgb * a, a);\n"
                    + "}\n";
    /**
     * The texture corners follow the quad's vertex order (bottom-left, bottom-right, top-left,
     * top-right). t is flipped so the first image row, uploaded at t=0, appears at the top.
     */
    private static final float[] TEX_COORDS = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    private final Context context;
    private final int scaleType;
    private final boolean replaceGreenOnAlpha;

    /**
     * Set by updateFrame and cleared by takeFrame under the lock; a frame replaced before the GL
     * thread takes it is dropped.
     */
    private SpeakerStateModel pendingFrame;
    /**
     * Kept so a redraw without a new frame draws the previous one again.
     */
    private SpeakerStateModel lastFrame;
    private int program;
    /**
     * Texture ids for the Y, U and V planes, bound to texture units 0, 1 and 2.
     */
    private final int[] textures = new int[3];
    private int viewWidth;
    private int viewHeight;
    /**
     * Direct buffers in native byte order, because glVertexAttribPointer reads client memory
     * outside the Java heap.
     */
    private final FloatBuffer vertexBuffer = floatBuffer(8);
    private final FloatBuffer texBuffer = floatBuffer(8);

    public YUVRenderer(Context context, int scaleType, boolean replaceGreenOnAlpha) {
        this.context = context;
        this.scaleType = scaleType;
        this.replaceGreenOnAlpha = replaceGreenOnAlpha;
        // The texture coordinates never change, so they are written once; position(0) rewinds the
        // buffer so GL reads from its start.
        texBuffer.put(TEX_COORDS).position(0);
    }

    public synchronized void updateFrame(SpeakerStateModel frame) {
        pendingFrame = frame;
    }

    private synchronized SpeakerStateModel takeFrame() {
        SpeakerStateModel frame = pendingFrame;
        pendingFrame = null;
        return frame;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        program = createProgram();
        // Program and textures need a live GL context, so they are created here; a recreated
        // surface creates them again.
        GLES20.glGenTextures(3, textures, 0);
        for (int texture : textures) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            // LINEAR smooths scaling; CLAMP_TO_EDGE lets GLES 2.0 sample planes whose sizes are
            // not powers of two.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
        // The clear colour has zero alpha, so areas outside the quad stay transparent.
        GLES20.glClearColor(0f, 0f, 0f, 0f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        // viewWidth and viewHeight feed the aspect ratio in fillVertices; until this runs they are
        // 0 and the quad spans the whole view.
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        SpeakerStateModel frame = takeFrame();
        if (frame != null) {
            lastFrame = frame;
        }
        frame = lastFrame;
        // Without a frame or frame data, the view is cleared to transparent.
        if (frame == null || frame.getSpeakerState() == null) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            return;
        }
        SpeakerStateModel.SpeakerState state = frame.getSpeakerState();
        int w = state.getWidth();
        int h = state.getHeight();
        if (w <= 0 || h <= 0 || state.getY() == null || state.getU() == null || state.getV() == null) {
            return;
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(program);
        // Rows are tightly packed bytes. The default alignment of 4 would misread planes whose
        // width is not a multiple of 4, such as a chroma width of 3.
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        upload(0, state.getY(), w, h);
        // Chroma planes are half size rounded up: a 641x481 frame has 321x241 U and V planes.
        upload(1, state.getU(), (w + 1) / 2, (h + 1) / 2);
        upload(2, state.getV(), (w + 1) / 2, (h + 1) / 2);

        // At 90 or 270 degrees the picture lies on its side, so width and height are swapped for
        // the aspect ratio: a 640x480 frame at 90 is fitted as 480x640.
        boolean rotated = state.getRotation() % 180 != 0;
        fillVertices(rotated ? h : w, rotated ? w : h, state.getRotation());
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, texBuffer);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "yTex"), 0);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTex"), 1);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "vTex"), 2);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "keyGreen"), replaceGreenOnAlpha ? 1 : 0);
        // Four vertices as a triangle strip form the two triangles of the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
    }

    /**
     * Each call reallocates the texture at the given size, so a change of frame size needs no
     * extra handling; plane must hold at least width*height bytes.
     */
    private void upload(int index, byte[] plane, int width, int height) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + index);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[index]);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(plane));
    }

    // A quad in clip space sized for the frame, turned by the frame's rotation (0, 90, 180, 270).
    private void fillVertices(int frameWidth, int frameHeight, int rotation) {
        // sx and sy are the quad's half-extents in clip space, where 1 spans the full view along
        // that axis.
        float sx = 1f;
        float sy = 1f;
        if (viewWidth > 0 && viewHeight > 0) {
            float frameRatio = frameWidth * 1f / frameHeight;
            float viewRatio = viewWidth * 1f / viewHeight;
            boolean fit = scaleType == 0;
            // Fit shrinks one axis and fill enlarges the other past the view, which crops it. A
            // 16:9 frame (1.778) in a square view gives sy = 0.5625 when fitting and sx = 1.778
            // when filling.
            if ((frameRatio > viewRatio) == fit) {
                sy = viewRatio / frameRatio;
            } else {
                sx = frameRatio / viewRatio;
            }
        }
        // steps counts quarter turns and also handles negatives: -90 gives ((-90) + 360) % 360 /
        // 90 = 3. Angles that are not multiples of 90 are truncated, so 100 gives 1.
        int steps = ((rotation % 360) + 360) % 360 / 90;
        // The scale was computed for the on-screen size, but the corners are rotated afterwards.
        // An odd number of quarter turns therefore swaps the extents first, so they land on the
        // right axes after rotation.
        if (steps % 2 == 1) {
            float t = sx;
            sx = sy;
            sy = t;
        }
        float[] corners = {-sx, -sy, sx, -sy, -sx, sy, sx, sy};
        float[] rotated = new float[8];
        for (int i = 0; i < 4; i++) {
            float x = corners[i * 2];
            float y = corners[i * 2 + 1];
            // Each step turns the point 90 degrees counter-clockwise, (x, y) to (-y, x), so (1,
            // 0.5) becomes (-0.5, 1). The texture coordinates stay with their vertex, so the image
            // turns with it.
            for (int s = 0; s < steps; s++) {
                float t = x;
                x = -y;
                y = t;
            }
            rotated[i * 2] = x;
            rotated[i * 2 + 1] = y;
        }
        // clear resets position and limit before the eight new values are written; position(0)
        // rewinds the buffer for GL.
        vertexBuffer.clear();
        vertexBuffer.put(rotated).position(0);
    }

    private static int createProgram() {
        int vertex = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static FloatBuffer floatBuffer(int size) {
        // Four bytes per float; native order matches what GL reads.
        return ByteBuffer.allocateDirect(size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }
}
