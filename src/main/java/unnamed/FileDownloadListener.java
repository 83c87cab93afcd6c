/*
 * Tells the user how a file download ended with a toast naming the file: onResult shows the name
 * followed by a "download failed" text, and onComplete shows the name with a "download complete"
 * text.
 */
package unnamed;

import com.vallenix.android.im.search.chat.FilePage;
import com.vallenix.android.im.search.chat.SearchItem;

public class FileDownloadListener implements TaskListener {

    public final SearchItem.ItemContent content;

    public FileDownloadListener(FilePage.FileItemViewHolder holder, SearchItem.ItemContent content) {
        this.content = content;
    }

    @Override
    public void onResult(ThrowableHolder result) {
        ToastUtils.show(content.getFileName() + "下载失败");
    }

    @Override
    public void onComplete() {
        ToastUtils.show(content.getFileName() + "下载完成");
    }
}
