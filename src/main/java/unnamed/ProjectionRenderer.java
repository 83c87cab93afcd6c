/*
 * Feeds decoded video frames through a GL external texture into a MeshRenderer, matching each
 * frame to the device orientation and projection recorded for it. Frame callbacks store each
 * frame's presentation time under its release time and queue a projection whenever the projection
 * data or stereo mode changes, while sensor callbacks feed the OrientationTracker. drawFrame runs
 * on the thread holding the GL context after createSurfaceTexture. It latches the newest frame,
 * looks up its time and projection by the SurfaceTexture timestamp, and draws with the
 * view-projection matrix times the orientation matrix. onStop clears the recorded times and
 * orientation and forces the matrix back to identity.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.opengl.Matrix;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Renders video into a GL surface with a given {@link VideoProjection}.
 */
public final class ProjectionRenderer implements FrameMetadataListener, SampleListener {

    public final MeshRenderer meshRenderer = new MeshRenderer();
    public final OrientationTracker orientationTracker = new OrientationTracker();
    /**
     * Presentation times in microseconds stored under each frame's release time, so drawFrame can
     * look up which time a surface frame belongs to.
     */
    public final TimedRingBuffer<Long> timestamps = new TimedRingBuffer<>();
    public final TimedRingBuffer<VideoProjection> projections = new TimedRingBuffer<>();
    /**
     * Orientation matrix for the current frame; it keeps its last value on draws where no new
     * frame arrived.
     */
    public final float[] textureMatrix = new float[16];
    public final float[] mvpMatrix = new float[16];

    /**
     * Set by the SurfaceTexture listener and cleared by drawFrame, so updateTexImage runs at most
     * once per draw and only after a frame has arrived.
     */
    public final AtomicBoolean frameAvailable = new AtomicBoolean();
    /**
     * Starts true so that the first latched frame begins from the identity matrix; onStop sets it
     * again.
     */
    public final AtomicBoolean identityPending = new AtomicBoolean(true);

    public SurfaceTexture surfaceTexture;
    public int textureId;
    public volatile int defaultStereoMode = 0;

    /**
     * Starts at -1, so the first frame's resolved mode differs and queues a projection unless that
     * mode is also -1.
     */
    public int stereoMode = -1;
    @Nullable public byte[] projectionData;

    /**
     * Sets the default stereo mode, to be used when the content's stereo mode is not known.
     */
    public void setDefaultStereoMode(int stereoMode) {
        defaultStereoMode = stereoMode;
    }

    @Override
    public void onSensorChanged(long timestampNs, float[] rotationMatrix) {
        orientationTracker.addSample(timestampNs, rotationMatrix);
    }

    @Override
    public void onFrameAboutToBeRendered(
            long presentationTimeUs, long releaseTimeNs, Format format, @Nullable MediaFormat mediaFormat) {
        timestamps.add(releaseTimeNs, presentationTimeUs);
        updateProjection(format.projectionData, format.stereoMode, releaseTimeNs);
    }

    public SurfaceTexture createSurfaceTexture() {
        // Clears to mid grey, which shows wherever the mesh does not cover the view.
        GLES20.glClearColor(0.5f, 0.5f, 0.5f, 1);
        GlHelper.checkGlError();

        meshRenderer.init();
        GlHelper.checkGlError();

        textureId = GlHelper.createExternalTexture();
        surfaceTexture = new SurfaceTexture(textureId);
        // The listener only raises a flag; the texture itself is updated later in drawFrame on the
        // GL thread.
        surfaceTexture.setOnFrameAvailableListener(surfaceTexture -> frameAvailable.set(true));
        return surfaceTexture;
    }

    public void drawFrame(float[] viewProjectionMatrix, boolean viewMatrixValid) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GlHelper.checkGlError();

        if (frameAvailable.compareAndSet(true, false)) {
            // Fails if a frame is flagged before createSurfaceTexture has set the texture.
            Assertions.checkNotNull(surfaceTexture);
            surfaceTexture.updateTexImage();
            GlHelper.checkGlError();

            // After a reset, start again from the identity matrix.
            if (identityPending.compareAndSet(true, false)) {
                Matrix.setIdentityM(textureMatrix, 0 /* offset */);
            }

            long timestamp = surfaceTexture.getTimestamp();
            // When pollBefore returns null, the orientation matrix keeps its previous value.
            Long startFrameTimeUs = timestamps.pollBefore(timestamp);
            if (startFrameTimeUs != null) {
                orientationTracker.fillOrientation(textureMatrix, startFrameTimeUs);
            }

            // Check if a new projection is available.
            VideoProjection projection = projections.pollNearest(timestamp);
            if (projection != null) {
                // Swap projection.
                meshRenderer.setProjection(projection);
            }
        }

        // Combine the view-projection matrix with the rotation matrix.
        Matrix.multiplyMM(mvpMatrix, /* resultOffset= */ 0, viewProjectionMatrix, /* lhsOffset= */
                0, textureMatrix, /* rhsOffset= */ 0);

        // mvpMatrix is viewProjectionMatrix times textureMatrix, so the orientation acts on the
        // mesh before the view projection; it is recomputed on every draw, even without a new
        // frame.
        meshRenderer.draw(textureId, mvpMatrix, viewMatrixValid);
    }

    @Override
    public void onStop() {
        // With the history cleared, times recorded before the stop are not matched to frames after
        // it.
        timestamps.clear();
        orientationTracker.reset();
        identityPending.set(true);
    }

    private void updateProjection(@Nullable byte[] newProjectionData, int newStereoMode, long timestampUs) {
        byte[] oldProjectionData = this.projectionData;
        int oldStereoMode = stereoMode;

        this.projectionData = newProjectionData;
        // -1 means the stereo mode is not known.
        stereoMode = newStereoMode == -1 ? defaultStereoMode : newStereoMode;
        // Arrays.equals treats two nulls as equal, so repeated frames with no projection data and
        // the same mode queue nothing.
        if (oldStereoMode == stereoMode && Arrays.equals(oldProjectionData, this.projectionData)) {
            return;
        }

        VideoProjection newProjection = null;
        if (this.projectionData != null) {
            newProjection = ProjectionDataParser.parse(newProjectionData, this.stereoMode);
        }
        // Missing data, data the parser returns null for, or a projection the mesh cannot draw all
        // fall back to the default projection for the current mode.
        if (newProjection == null || !MeshRenderer.isSupported(newProjection)) {
            newProjection = VideoProjection.createDefault(this.stereoMode);
        }
        // Queued under the frame's release time, where drawFrame's pollNearest finds it by the
        // frame timestamp.
        projections.add(timestampUs, newProjection);
    }
}
