/*
 * Reports how a chat file download ended with a toast naming the file.
 */
package unnamed;

import com.vallenix.android.im.search.chat.FilePage;
import com.vallenix.android.im.search.chat.SearchItem;

/**
 * Tells how the download of a searched chat file ended; tapping the row again opens the file.
 */
public final class FileDownloadCallback implements TaskListener {
    public final FilePage.FileItemViewHolder holder;
    public final SearchItem.ItemContent content;

    public FileDownloadCallback(FilePage.FileItemViewHolder holder, SearchItem.ItemContent content) {
        this.holder = holder;
        this.content = content;
    }

    @Override
    public void onComplete() {
        // The file name followed by a Chinese "download finished" message.
        ToastUtils.show(content.getFileName() + "下载完成");
    }

    @Override
    public void onResult(ThrowableHolder resultData) {
        // The file name followed by a Chinese "download failed" message.
        ToastUtils.show(content.getFileName() + "下载失败");
    }
}
