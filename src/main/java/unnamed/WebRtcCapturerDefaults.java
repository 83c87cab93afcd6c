/*
 * Deprecated static hooks for attaching and detaching a MediaRecorder on a WebRTC camera capturer;
 * both reject every call.
 */
package unnamed;

import android.media.MediaRecorder;

import org.webrtc.CameraVideoCapturer;

public final class WebRtcCapturerDefaults {

    @Deprecated
    public static void addMediaRecorderToCamera(
            CameraVideoCapturer captureDeviceHolder,
            MediaRecorder recorder,
            CameraVideoCapturer.MediaRecorderHandler handler
    ) {
        // Throws UnsupportedOperationException whatever the arguments, so recording cannot be
        // added to a capturer through these hooks.
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }

    @Deprecated
    public static void removeMediaRecorderFromCamera(
            CameraVideoCapturer captureDeviceHolder,
            CameraVideoCapturer.MediaRecorderHandler handler
    ) {
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }
}
