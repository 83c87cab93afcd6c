/*
 * Loads assets bundled with the app for URLs under the android_asset file prefix, opening the
 * stream on a background AsyncTask and passing it to the callback. onComplete runs afterwards
 * whether or not loading succeeded.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import java.io.InputStream;

public class AssetLoader implements AssetResolver {
    @Override
    public boolean isAssetPath(String s) {
        return s.startsWith("file:///android_asset/");
    }

    @Override
    public boolean isRemote() {
        return false;
    }

    @Override
    public void loadAsset(Context context, String srcUrl, String updateBase, @NonNull AssetCallback callback, Runnable onComplete) {
        ThreadUtils.execute(new AsyncTask<Void, Void, Void>(){
            @Override
            public Void doInBackground(Void... voids) {
                try {
                    String assetUri = srcUrl.replaceFirst("file:///android_asset/", "");
                    InputStream is = context.getAssets().open(assetUri);
                    // The open stream is handed to the callback.
                    callback.onAssetLoaded(AssetLoader.this, is, null);
                } catch (Throwable e) {
                    // On failure the callback is skipped, but onComplete still runs.
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                onComplete.run();
            }
        });
    }
}
