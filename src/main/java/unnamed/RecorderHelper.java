/*
 * Builds mp4 paths under the app's files folder and drives a MediaRecorder around a camera.
 * startRecord unlocks the camera, hands it to a new recorder and starts it. stop ends recording
 * and swallows the early-stop error, and release frees the recorder afterwards. After a successful
 * start the camera stays unlocked; only the failure path relocks it.
 */
package unnamed;

import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

/** Records the camera with sound into an mp4 file. */
public class RecorderHelper {

    /** name.mp4 in the app's external (else internal) files, under "mnms". */
    public static String getVideoPath(Context context, String name) {
        // getExternalFilesDir returns null when external storage is unavailable, so internal files
        // are used then. Example: name "clip" gives <base>/mnms/clip.mp4.
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "mnms");
        FileUtils3.createOrExistsDir(dir);
        return new File(dir, name + ".mp4").getAbsolutePath();
    }

    /** The camera is handed to the recorder (unlocked) and recording starts at once. */
    public static MediaRecorder startRecord(Camera camera, SurfaceHolder holder, CamcorderProfile profile, String path) throws IOException {
        MediaRecorder recorder = new MediaRecorder();
        // The camera must be unlocked before setCamera so the recorder can use it.
        camera.unlock();
        recorder.setCamera(camera);
        // Sources must be set before setProfile, and setOutputFile after it, as MediaRecorder
        // requires.
        recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setProfile(profile);
        recorder.setOutputFile(path);
        recorder.setPreviewDisplay(holder.getSurface());
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // On failure the recorder is freed and the camera relocked so the app can use it
            // again. Runtime errors are wrapped so callers catch only IOException.
            recorder.release();
            camera.lock();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
        return recorder;
    }

    /** A recorder stopped before it got any data throws; the file is then empty and checked by the caller. */
    public static void stop(MediaRecorder recorder) {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public static void release(MediaRecorder recorder) {
        // Unlike stop, this needs a non-null recorder; reset comes before release.
        recorder.reset();
        recorder.release();
    }
}
