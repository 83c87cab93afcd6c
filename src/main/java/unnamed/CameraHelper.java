/*
 * Wraps the legacy android.hardware.Camera API for a recording flow: choose a camera id, open it,
 * pick a CamcorderProfile, attach a preview surface, and later release the camera. Failures in
 * open and startPreview are printed and swallowed, so callers must check for the null that open
 * can return. release needs a non-null camera.
 */
package unnamed;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.view.SurfaceHolder;

/** The front camera for recording answers: open, profile, preview and release. */
public class CameraHelper {

    /** The front camera when there is one, else camera 0. */
    public static int getCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Stops at the first front-facing camera by index; with no cameras the loop never runs and
        // 0 is returned anyway.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return 0;
    }

    /** Null when the camera cannot be opened (missing, busy or not permitted). */
    public static Camera open(int cameraId) {
        try {
            return Camera.open(cameraId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 480p when the camera has it, otherwise its lowest quality. */
    public static CamcorderProfile getProfile(int cameraId) {
        if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_480P)) {
            return CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_480P);
        }
        return CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_LOW);
    }

    public static void startPreview(Camera camera, SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void release(Camera camera) {
        try {
            // A stopPreview failure, such as when preview never started, is ignored so that
            // release still runs.
            camera.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // release sits outside the try, so an exception from it reaches the caller.
        camera.release();
    }
}
