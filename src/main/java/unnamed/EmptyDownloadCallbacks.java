/*
 * Static no-op handlers for each download event: start, failure, pause, resume, waiting, speed
 * update, progress and finish. Every method ignores its listener and arguments, so calling any of
 * them has no effect.
 */
package unnamed;

/**
 * Final class whose members are all static, so callers use it without an instance.
 */
public final class EmptyDownloadCallbacks {

    public static void onStart(VideoContract.VideoListener listener) {
    }

    public static void onFailure(VideoContract.VideoListener listener, Throwable error) {
    }

    public static void onPaused(VideoContract.VideoListener listener, boolean flag) {
    }

    public static void onResumed(VideoContract.VideoListener listener, boolean flag) {
    }

    public static void onWaiting(VideoContract.VideoListener listener, boolean flag) {
    }

    public static void onSpeedUpdate(VideoContract.VideoListener listener, long first, long second) {
    }

    public static void onFinish(VideoContract.VideoListener listener) {
    }

    public static void onProgress(VideoContract.VideoListener listener, long first, long second) {
    }
}
