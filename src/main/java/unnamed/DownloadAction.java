/*
 * Lets a download be passed as a BooleanCallback; the value given to onResult becomes
 * ignoreWifiCheck.
 */
package unnamed;

/**
 * Starts an episode download; the flag says whether the Wi-Fi check is skipped.
 */
public interface DownloadAction extends BooleanCallback {

    void download(boolean ignoreWifiCheck);

    @Override
    default void onResult(boolean result) {
        download(result);
    }
}
