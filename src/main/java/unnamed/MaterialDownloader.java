/*
 * Downloads the material files of an episode and reports download broadcasts back to callers. One
 * static DownloadDispatcher is created with the class. It registers a local broadcast receiver for
 * the add, fail and succ actions and forwards each intent's action to the consumers registered for
 * the material named in the intent. Each MaterialDownloader holds the ids that locate one
 * material. It registers its consumer before starting the download, and it checks, locates and
 * opens the file by the same path.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.vallenix.android.business.ke.data.Episode;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class MaterialDownloader {
    public static final DownloadDispatcher dispatcher = new DownloadDispatcher();
    public final String kePrefix;
    public final String bizId;
    public final Episode episode;
    public final String materialId;
    public final String extra;

    public static class DownloadDispatcher {
        public EpisodeDownloader downloader;
        /**
         * Keys are held weakly, so a consumer with no other strong reference can be dropped and is
         * then no longer notified. Each consumer maps to one material id, and registering it again
         * replaces the id.
         */
        public WeakHashMap<ValueConsumer<String>, String> callbacks;

        public DownloadDispatcher() {
            this.downloader = new EpisodeDownloader();
            this.callbacks = new WeakHashMap<>();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("action.download.material.add");
            intentFilter.addAction("action.download.material.fail");
            intentFilter.addAction("action.download.material.succ");
            LocalBroadcastManager.getInstance(AppContext.get()).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // TextUtils.equals treats two nulls as equal, so an intent without the extra
                    // matches consumers registered with a null id.
                    String stringExtra = intent.getStringExtra("key.episode.material");
                    // Notify every callback registered for this material
                    for (Map.Entry entry : (Set<Map.Entry>) DownloadDispatcher.getCallbacks(DownloadDispatcher.this).entrySet()) {
                        // Each matching consumer receives the intent's action string, not the
                        // material id.
                        if (entry.getKey() != null && TextUtils.equals(stringExtra, (CharSequence) entry.getValue())) {
                            ((ValueConsumer) entry.getKey()).accept(intent.getAction());
                        }
                    }
                }
            }, intentFilter);
        }

        /**
         * Must run before download so that broadcasts sent for this material reach the consumer.
         */
        public void register(String materialId, ValueConsumer<String> consumer) {
            this.callbacks.put(consumer, materialId);
        }

        public void download(String kePrefix, String bizId, Episode episode, String materialId, String extra) {
            this.downloader.download(kePrefix, bizId, episode, materialId, extra);
        }

        public boolean isDownloading(Episode episode) {
            return this.downloader.isDownloading(episode);
        }

        public static WeakHashMap getCallbacks(DownloadDispatcher downloadDispatcher) {
            return downloadDispatcher.callbacks;
        }
    }

    public MaterialDownloader(String kePrefix, String bizId, Episode episode, String materialId) {
        this(kePrefix, bizId, episode, materialId, "");
    }

    public MaterialDownloader(String kePrefix, String bizId, Episode episode, String materialId, String extra) {
        this.kePrefix = kePrefix;
        this.bizId = bizId;
        this.episode = episode;
        this.materialId = materialId;
        this.extra = extra;
    }

    /**
     * The consumer is registered first, so no broadcast for this material can arrive before it is
     * in the map.
     */
    public void download(ValueConsumer<String> consumer) {
        dispatcher.register(this.materialId, consumer);
        dispatcher.download(this.kePrefix, this.bizId, this.episode, this.materialId, this.extra);
    }

    public boolean isDownloaded() {
        // Only file existence is checked, so a partly written file at that path also counts as
        // downloaded.
        return FileUtils3.isFileExists(StoragePaths.buildFilePath(this.kePrefix, this.bizId, this.episode.getId(), this.materialId));
    }

    public String getFilePath() {
        return StoragePaths.buildFilePath(this.kePrefix, this.bizId, this.episode.getId(), this.materialId);
    }

    /**
     * The check is per episode, so it is true while any material of the same episode is
     * downloading.
     */
    public boolean isDownloading() {
        return dispatcher.isDownloading(this.episode);
    }

    public void open(Context context) {
        PdfOpener.open(context, getFilePath());
    }
}
