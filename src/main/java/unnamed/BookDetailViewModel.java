/*
 * Holds the state of a book detail screen: the book, its chapter tree, every page index, the pages
 * that carry pen notes, and the pages on display. loadBook or loadBookWithType chains network
 * requests that fill these fields in order (book, note pages, chapters), then makes sure the
 * book's PDF is cached on disk. onPointsReceived sends incoming pen points to per-page listeners,
 * inserts newly written pages into the sorted note list, and refreshes the displayed pages and
 * chapters. setMode switches between all pages and note pages, and ChapterUtils maps page indexes
 * onto the chapter tree.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.dalrilor.bpen.model.PointData;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.smartpen.book.detail.BookDetailActivity;
import com.vallenix.android.smartpen.data.Book;
import com.vallenix.android.smartpen.data.Chapter;
import com.vallenix.android.smartpen.data.NotePageInfo;
import com.vallenix.android.smartpen.table.FbPointBean;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BookDetailViewModel extends ViewModel {

    public static class ChapterUtils {

        /**
         * Returns the deepest chapter that starts at or before pageIndex. Among siblings it keeps
         * the last one that does not start after the page, then looks in that chapter's children
         * and prefers a child match. Example: with starts 0, 10 and 20, page 15 picks the chapter
         * at 10, and a child starting at 12 would win. An empty list, or a first chapter that
         * starts after the page, gives null.
         */
        public static Chapter findChapterAt(List<Chapter> chapters, int pageIndex) {
            if (CollectionUtils2.isEmpty(chapters)) {
                return null;
            }

            Chapter bestMatch = null;
            for (Chapter chapter : chapters) {
                // Siblings are taken to be ordered by start page, so the first one past pageIndex
                // ends the scan.
                if (chapter.pageStartIndex > pageIndex) {
                    break;
                }
                bestMatch = chapter;
            }

            // 查询子节点列表中是否存在更匹配的章节数据？
            if (bestMatch != null && CollectionUtils2.isNotEmpty(bestMatch.children)) {
                Chapter chapter = findChapterAt(bestMatch.children, pageIndex);
                // A null result means every child starts after the page, so the parent itself is
                // the answer.
                if (chapter != null) {
                    return chapter;
                }
            }

            return bestMatch;
        }

        /** @return 返回在{filteredPages}下，章节首页{chapter}的下标 */
        public static int indexOfChapterStart(List<Integer> filteredPages, Chapter chapter) {

            // Walks the ascending filteredPages once and returns the position of the last entry
            // not greater than the chapter's start page. Example: pages [2, 5, 9] with start 6
            // give 1. Start 1 gives 0, because match starts at 0, and an empty list also gives 0.
            if (CollectionUtils2.isEmpty(filteredPages)) {
                return 0;
            }

            int match = 0;
            int cur = 0;
            // 只需要遍历一遍
            while (cur < filteredPages.size() && chapter.pageStartIndex >= filteredPages.get(cur)) {
                match = cur;
                cur++;
            }

            return match;
        }

        /**
         * Returns clones of the chapters that hold at least one page of filteredPages, and filters
         * their children using only that chapter's pages. A chapter covers [pageStartIndex,
         * pageStartIndex + pageCount). Both lists must be ascending, because one cursor, pos,
         * crosses filteredPages once for all chapters. Example: two chapters starting at 0 and 3,
         * each with 3 pages, and pages [1, 4]: both are kept, the first with [1] and the second
         * with [4]. With pages [4], only the second is kept.
         */
        public static List<Chapter> filterChapters(List<Chapter> origin, List<Integer> filteredPages) {
            List<Chapter> result = new ArrayList<>();
            if (CollectionUtils2.isEmpty(origin)) {
                return result;
            }
            if (CollectionUtils2.isEmpty(filteredPages)) {
                return result;
            }

            List<Integer> childFilteredPages = new ArrayList<>();
            int pos = 0; // 从小到大遍历，故只需要遍历一遍

            // 遍历一级节点
            for (Chapter chapter : origin) {
                int chapterStart = chapter.pageStartIndex;
                int chapterEnd = chapterStart + chapter.pageCount; // exclude pageEnd

                // 过滤，得到此章节下的页面
                childFilteredPages.clear();
                while (pos < filteredPages.size()) { // 因为filteredPages是从小到大排序好的，所以用一遍遍历，
                    Integer pageIndex = filteredPages.get(pos);
                    if (pageIndex < chapterEnd) {
                        pos++;

                        // Pages below this chapter's start lie in a gap before it, so they are
                        // consumed and dropped.
                        if (pageIndex < chapterStart) {
                            continue;
                        }

                        childFilteredPages.add(pageIndex);
                        continue;
                    }

                    // The first page at or past chapterEnd belongs to a later chapter, so it stays
                    // unconsumed for the next iteration.
                    break;
                }
                // 此章节下有页面时保留该章节
                if (CollectionUtils2.isNotEmpty(childFilteredPages)) {
                    Chapter filtered = chapter.clone();
                    result.add(filtered);

                    if (CollectionUtils2.isNotEmpty(chapter.children)) {
                        // The recursive call finishes before childFilteredPages is cleared for the
                        // next chapter, so reusing the one buffer does not disturb it.
                        filtered.children = filterChapters(chapter.children, childFilteredPages);
                    }
                }

                // Once every page has been consumed, the remaining chapters cannot hold any, so
                // they are skipped.
                if (pos >= filteredPages.size()) {
                    break;
                }
            }

            return result;
        }

    }

    // 书本对象
    public Book book;
    // 全部章节数据
    public List<Chapter> chapters;
    // 显示的章节数据（取决于模式过滤过的数据）
    public MutableLiveData<List<Chapter>> chapterLiveData = new MutableLiveData<>();
    /** 有笔记的页面下标，有序 */
    public MutableLiveData<List<Integer>> notePageIndexes = new MutableLiveData<>();
    /** 所有页面的下标，有序 */
    public List<Integer> allPageIndexes;
    /** 当前的显示类型 */
    public BookDetailActivity.Mode mode = BookDetailActivity.Mode.ALL;
    /** 实际展示的页面的序号，有序 */
    public MutableLiveData<List<Integer>> displayPageIndexes = new MutableLiveData<>();
    /** pdf的当前序号 */
    public MutableLiveData<Integer> currentPageIndex = new MutableLiveData<>();

    /** 每页监听器 <pageIndex, list> */
    public Map<Integer, List<ValueConsumer<List<FbPointBean>>>> pointListeners = new HashMap<>();

    /**
     * The cached PDF is named by the book id alone under the smartpen folder of the cache
     * directory. loadBookData checks this path before downloading.
     */
    public static String buildPdfPath(long bookId) {
        return String.format("%s/smartpen/%s", PdfPathUtils.getCacheDirectory(), bookId);
    }

    /**
     * Creates the page's list on first use and ignores a listener that is already registered
     * there, so a listener is called at most once per batch for a page.
     */
    public void addPointListener(int pageIndex, ValueConsumer<List<FbPointBean>> listener) {
        if (!pointListeners.containsKey(pageIndex)) {
            pointListeners.put(pageIndex, new ArrayList<>());
        }
        List<ValueConsumer<List<FbPointBean>>> listeners = pointListeners.get(pageIndex);
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Unknown pages are ignored, and a page's list is kept even when it becomes empty.
     */
    public void removePointListener(int pageIndex, ValueConsumer<List<FbPointBean>> listener) {
        if (!pointListeners.containsKey(pageIndex)) {
            return;
        }
        List<ValueConsumer<List<FbPointBean>>> listeners = pointListeners.get(pageIndex);
        listeners.remove(listener);
    }

    /**
     * Keeps the displayed list ascending: page goes before the first larger entry, or at the end
     * if none is larger. Example: [1, 4, 7] plus 5 gives [1, 4, 5, 7]. The list is changed in
     * place and set again so observers fire. Because setMode and loadBookData store the same list
     * objects as allPageIndexes or notePageIndexes here, the insertion also shows up in that list.
     * displayPageIndexes is expected to hold a list already.
     */
    public void addDisplayPage(int page) {
        if (isPageDisplayed(page)) {
            return;
        }
        List<Integer> displayPages = displayPageIndexes.getValue();
        int index = -1;
        for (int i = 0; i < displayPages.size(); i++) {
            if (page < displayPages.get(i)) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            // 取小的
            displayPages.add(index, page);
        } else {
            displayPages.add(page);
        }
        displayPageIndexes.setValue(displayPages);
    }

    /**
     * Groups the points by page index, skipping points that fail the book's isMinePage check, and
     * hands each page's batch to that page's listeners. Newly written pages are then merged into
     * the note list.
     */
    public void onPointsReceived(List<PointData> pointDataList) {
        if (CollectionUtils2.isEmpty(pointDataList)) {
            return;
        }
        Map<Integer, List<FbPointBean>> receivedPage2Points = new HashMap<>();
        for (PointData pointData : pointDataList) {
            if (!book.isMinePage(pointData.getPage_id(), pointData.getPaper_type())) {
                continue;
            }

            int pageIndex = book.getPageIndex(pointData.getPage_id(), pointData.getPaper_type());
            if (!receivedPage2Points.containsKey(pageIndex)) {
                receivedPage2Points.put(pageIndex, new ArrayList<>());
            }
            List<FbPointBean> pointBeans = receivedPage2Points.get(pageIndex);
            pointBeans.add(BeanConverter.convert(pointData, FbPointBean.class));
        }
        // All listeners of a page receive the same list instance. Pages with no listeners still
        // count as written pages below.
        for (Integer pageIndex : receivedPage2Points.keySet()) {
            if (!pointListeners.containsKey(pageIndex)) {
                continue;
            }
            for (ValueConsumer<List<FbPointBean>> listener : pointListeners.get(pageIndex)) {
                listener.accept(receivedPage2Points.get(pageIndex));
            }
        }
        if (CollectionUtils2.isNotEmpty(receivedPage2Points.keySet())) {
            // The existing note list is edited in place. When none exists, a CopyOnWriteArrayList
            // is created.
            List<Integer> notePageDatas = notePageIndexes.getValue();
            if (notePageDatas == null) {
                notePageDatas = new CopyOnWriteArrayList<>();
            }
            List<Integer> changedPages = new ArrayList<>();
            for (Integer receivedPage : receivedPage2Points.keySet()) {
                // Each new page is inserted so the list stays ascending with no duplicates: into
                // an empty list, before the first entry, after the last, or between the two
                // neighbours that enclose it. Example: [2, 8] with page 5 received becomes [2, 5,
                // 8].
                if (CollectionUtils2.isEmpty(notePageDatas)) {
                    notePageDatas.add(receivedPage);
                    changedPages.add(receivedPage);
                    continue;
                }

                if (notePageDatas.contains(receivedPage)) {
                    continue;
                }

                if (receivedPage < notePageDatas.get(0)) {
                    notePageDatas.add(0, receivedPage);
                    changedPages.add(receivedPage);
                    continue;
                }

                if (receivedPage > notePageDatas.get(notePageDatas.size() - 1)) {
                    notePageDatas.add(receivedPage);
                    changedPages.add(receivedPage);
                    continue;
                }

                for (int i = 0; i < notePageDatas.size() - 1; i++) {
                    if (receivedPage > notePageDatas.get(i) && receivedPage < notePageDatas.get(i + 1)) {
                        notePageDatas.add(i + 1, receivedPage);
                        changedPages.add(receivedPage);
                        break;
                    }
                }
            }
            // Observers are notified only when at least one page was new. In note mode, or for a
            // note-type book, the displayed pages and the filtered chapters are also rebuilt from
            // the updated list.
            if (!changedPages.isEmpty()) {
                notePageIndexes.setValue(notePageDatas);
                if (mode == BookDetailActivity.Mode.NOTE || book.isNoteType()) {
                    displayPageIndexes.setValue(notePageDatas);
                    chapterLiveData.setValue(ChapterUtils.filterChapters(chapters, notePageDatas));
                }
            }
        }
        // The page of the batch's last point becomes the current page, so observers see the page
        // written on last.
        PointData maxPointData = pointDataList.get(pointDataList.size() - 1);
        int maxPageIndex = book.getPageIndex(maxPointData.getPage_id(), maxPointData.getPaper_type());
        currentPageIndex.setValue(maxPageIndex);
    }

    /**
     * A note-type book always shows only note pages, whatever mode is passed. Otherwise any mode
     * other than ALL shows note pages with chapters filtered to them, and ALL restores every page
     * and the full chapter tree.
     */
    public void setMode(BookDetailActivity.Mode mode) {
        this.mode = mode;
        if (book.isNoteType() || mode != BookDetailActivity.Mode.ALL) {
            displayPageIndexes.setValue(notePageIndexes.getValue());
            chapterLiveData.setValue(ChapterUtils.filterChapters(chapters, notePageIndexes.getValue()));
        } else {
            displayPageIndexes.setValue(allPageIndexes);
            chapterLiveData.setValue(chapters);
        }
    }

    /**
     * Looks up the displayed pages and answers false before any list has been set.
     */
    public boolean isPageDisplayed(int pageIndex) {
        List<Integer> notePageIndexList = displayPageIndexes.getValue();
        if (notePageIndexList == null) {
            return false;
        }
        return notePageIndexList.contains(pageIndex);
    }

    /**
     * The two load methods differ only in the first request. loadBookData does the rest.
     */
    public Observable<LoadResult> loadBook(long bookId) {
        BookApi bookApi = SmartPenApiFactory.createSmartPenApi();
        Observable<BaseRsp<Book>> bookObservable = bookApi.getBook(bookId);
        return loadBookData(bookObservable);
    }

    public Observable<LoadResult> loadBookWithType(long bookId, int type) {
        BookApi bookApi = SmartPenApiFactory.createSmartPenApi();
        Observable<BaseRsp<Book>> bookObservable = bookApi.getBookByPageId(type, bookId);
        return loadBookData(bookObservable);
    }

    /**
     * Each flatMap step runs after the previous one has filled its fields: first the book and
     * allPageIndexes, then notePageIndexes, then the chapters and the starting display list. These
     * steps call LiveData.setValue, which must run on the main thread. The stream then emits
     * SUCCESS if the PDF already exists. Otherwise it downloads the file and emits SUCCESS only
     * when download() returns 1, and FAILURE for any other value. Nothing happens until the stream
     * is subscribed.
     */
    public final Observable<LoadResult> loadBookData(Observable<BaseRsp<Book>> bookObservable) {
        BookApi bookApi = SmartPenApiFactory.createSmartPenApi();
        return bookObservable.flatMap(rsp -> {
            // allPage
            book = rsp.getDataWhenSuccess();
            allPageIndexes = new ArrayList<>();
            // Example: totalPage 3 gives [0, 1, 2].
            for (int i = 0; i < book.totalPage; i++) {
                allPageIndexes.add(i); // 序号从0开始
            }
            // notePage
            return bookApi.getBookPages(book.id, 0L, book.totalPage);
        }).flatMap(rsp -> {
            List<NotePageInfo> notePageInfos = rsp.getDataWhenSuccess();
            List<Integer> indexes = new ArrayList<>();
            for (NotePageInfo notePageInfo : notePageInfos) {
                indexes.add(notePageInfo.pageIndex);
            }
            notePageIndexes.setValue(indexes);
            return bookApi.getChapters(book.id);
        }).flatMap(rsp -> {
            // chapter
            chapters = rsp.getDataWhenSuccess();
            chapterLiveData.setValue(chapters);

            // 按照不同的展示类型用不同的数据
            if (book.isNoteType()) {
                displayPageIndexes.setValue(notePageIndexes.getValue());
            } else {
                displayPageIndexes.setValue(allPageIndexes);
            }

            String path = buildPdfPath(book.id);
            if (FileUtils3.isFileExists(path)) {
                return Observable.just(LoadResult.SUCCESS);
            }
            // Observable.just(1) only seeds a chain, so the blocking download runs inside a
            // flatMap subscribed on the io scheduler instead of on the caller's thread.
            return Observable.just(1)
                    .flatMap(
                            integer -> {
                                HttpDownloader httpDownloader = new HttpDownloader(book
                                        .pdfUrl, path);
                                return Observable.just(httpDownloader.download());
                            })
                    .subscribeOn(Schedulers.io())
                    .flatMap(integer -> {
                        if (1 == integer) {
                            return Observable.just(LoadResult.SUCCESS);
                        } else {
                            return Observable.just(LoadResult.FAILURE);
                        }
                    });
        });
    }

    /**
     * Converts a page index into its position in the displayed list. The search starts at position
     * 1, so a page at position 0 and a page not displayed both give 0. With no list yet, the page
     * index is returned unchanged. Example: displayed [3, 7, 9] and page 7 give 1.
     */
    public int indexOfPage(int index) {
        List<Integer> indexes = displayPageIndexes.getValue();
        if (indexes == null) {
            return index;
        }
        for (int i = 1; i < indexes.size(); i++) {
            if (index == indexes.get(i)) {
                return i;
            }
        }
        return 0;
    }
}
