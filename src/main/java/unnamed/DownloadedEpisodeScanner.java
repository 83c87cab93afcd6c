/*
 * Collects download metadata for the episodes stored under one user directory. Each subfolder with
 * a digits-only name is taken as an episode id and looked up in DownloadMetaStore. A missing
 * directory or no such folders gives an empty list.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class DownloadedEpisodeScanner implements Scannable<EpisodeDownloadMeta> {

    public final String directory;

    public DownloadedEpisodeScanner(String directory) {
        this.directory = directory;
    }

    @Override
    public List<EpisodeDownloadMeta> scan() {
        File downloadingDirectory = new File(DownloadPaths.buildUserDir(this.directory));
        if (!FileUtils3.isDirectory(downloadingDirectory)) {
            return Collections.emptyList();
        }
        // The filter keeps only names that Long.parseLong below can read as ids; other files are
        // skipped.
        File[] downloadingFileList = downloadingDirectory.listFiles((dir, name) -> TextUtils.isDigitsOnly(name));
        if (CollectionUtils2.isEmpty(downloadingFileList)) {
            return Collections.emptyList();
        }
        List<EpisodeDownloadMeta> downloadedEpisodeMetas = new LinkedList<>();
        for (File file : downloadingFileList) {
            EpisodeDownloadMeta downloadingMeta = DownloadMetaStore.readMeta(this.directory, Long.parseLong(file.getName()));
            // Ids whose metadata cannot be read are dropped, so the result may be shorter than the
            // folder count.
            if (downloadingMeta != null) {
                downloadedEpisodeMetas.add(downloadingMeta);
            }
        }
        return downloadedEpisodeMetas;
    }
}
