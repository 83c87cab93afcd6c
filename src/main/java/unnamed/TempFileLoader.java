/*
 * A paged view model that lists downloaded files in a per-user cache directory as one page, newest
 * first. loadPage scans the directory and delivers the list on the main thread. It keeps both the
 * list and the page callback, and reports the summed size through sizeCallback. deleteFiles
 * removes the chosen files from disk and depends on that stored state, so it must follow a
 * completed loadPage.
 */
package unnamed;

import android.os.Handler;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class TempFileLoader extends PagedViewModel<DownloadItem, Integer> {

    /**
     * The last callback given to loadPage. deleteFiles reuses it, so it is null until loadPage
     * runs.
     */
    public PageCallback<DownloadItem> callback;
    /**
     * The last successfully scanned list, null before the first result arrives. calcTotalSize sums
     * this list.
     */
    public List<DownloadItem> items;
    public final String userId;
    public final String subDir;
    /**
     * Receives the total from calcTotalSize after each load and each deletion.
     */
    public final ResultFunction<Long, Boolean> sizeCallback;

    public TempFileLoader(String userId, String subDir, ResultFunction<Long, Boolean> sizeCallback) {
        // Integer.MAX_VALUE is passed unchanged to the superclass.
        super(Integer.MAX_VALUE);
        this.userId = userId;
        this.subDir = subDir;
        this.sizeCallback = sizeCallback;
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer key, List<DownloadItem> list) {
        // Always returns 0, the same key as getInitialPage, since the full scan is delivered as a
        // single page.
        return 0;
    }

    @Override
    public void loadPage(Integer key, int len, PageCallback<DownloadItem> callback) {
        // Kept so deleteFiles can deliver results later. The key and len arguments are not used by
        // the scan.
        this.callback = callback;
        BlockingApiClient.create(() -> {
            // The directory is built from the logged-in user's id (or zero), the userId given to
            // this loader and subDir.
            String cacheDirPath = PdfPathUtils.buildPath(UserManager.getInstance().getUserIdOrZero(), userId, subDir);
            DownloadScanner scanner = new DownloadScanner(cacheDirPath);
            List<DownloadItem> dataList = scanner.scan();
            // newest first
            Collections.sort(dataList, (itemA, itemB) -> Long.compare(itemB.info.time, itemA.info.time));
            // Sorted by info.time in descending order. For times 5 and 9, the comparator places
            // the item with 9 first.
            return dataList;
        }).observeOn(MainThreadScheduler.getScheduler()).subscribe(
                new ApiSubscriber<List<DownloadItem>>() {
                    @Override
                    public void onNext(List<DownloadItem> data) {
                        super.onNext(data);
                        // The page callback gets the data before items is stored, so the size
                        // report that follows already sees the new list.
                        callback.onSuccess(data);
                        items = data;
                        sizeCallback.apply(calcTotalSize());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        callback.onError(t);
                    }
                }
        );
    }

    public void deleteFiles(Set<DownloadItem> deleted) {
        // A null or empty set changes nothing and reports no size.
        if (CollectionUtils2.isEmpty(deleted)) {
            return;
        }
        for (DownloadItem item : deleted) {
            try {
                String path = item.path;
                File file = new File(path);
                // Each deletion is wrapped separately, so one failing file does not stop the rest.
                FileUtils3.deleteFile(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (CollectionUtils2.isEmpty(items)) {
            // Runs only when items is null or empty. It re-delivers that value to the stored
            // callback 130 ms later. A Handler built with no arguments binds to the calling
            // thread's Looper, so this needs a thread that has one.
            new Handler().postDelayed(() -> {
                callback.onSuccess(items);
            }, 130);
        }
        // The total is recomputed from items, which this method does not modify.
        sizeCallback.apply(calcTotalSize());
    }

    public long calcTotalSize() {
        // Returns 0 for a null or empty list. Otherwise it adds up item.size, so sizes 100 and 250
        // give 350.
        if (CollectionUtils2.isEmpty(items)) {
            return 0;
        }
        long sum = 0L;
        for (DownloadItem item : items) {
            sum += item.size;
        }
        return sum;
    }
}
