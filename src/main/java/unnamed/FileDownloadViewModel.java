package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
import androidx.annotation.NonNull;

import com.vallenix.android.downloader.FileMeta;

import java.io.File;
import java.util.Collection;

public class FileDownloadViewModel extends ViewModel {

    public final FileDownloader downloader = new FileDownloader();

    public void downloadFile(String url, TaskListener taskListener) {
        // An existing cached file triggers onComplete, but the download still runs afterwards, so
        // the listener can be told more than once.
        File file = SvgCache.cacheFileFor(url);
        if (FileUtils3.isFileExists(file)) {
            taskListener.onComplete();
        }

        FileMeta fileMeta = new FileMeta(url, file.getName(), System.currentTimeMillis(), null);
        downloader.download(url, file.getPath(), fileMeta, taskListener);
    }

    /**
     * One listener is shared by every URL, so it receives events for each file separately.
     */
    public void downloadFiles(Collection<String> urls, TaskListener taskListener) {
        for (String url : urls) {
            downloadFile(url, taskListener);
        }
    }

    public static class FileDownloadViewModelFactory implements ViewModelProvider.Factory {

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The factory always builds this class, whatever modelClass is asked for.
            return (T) (new FileDownloadViewModel());
        }

    }
}
