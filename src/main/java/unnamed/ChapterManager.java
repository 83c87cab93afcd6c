/*
 * Turns the book's table of contents into a tree (chapters) and a depth-first flat list
 * (allChapters), then maps pages once the page counts are known. Callers report each content
 * resource's page count with setPageCount and must then call build. build lays the resources end
 * to end in content order, giving each a starting offset, and sets the total. Until build runs,
 * offsets read as 0 and getChapterAt finds nothing.
 */
package unnamed;

import com.vallenix.android.epub.EpubView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.siegmann.epublib.domain.Book;
import nl.siegmann.epublib.domain.Resource;
import nl.siegmann.epublib.domain.TOCReference;

/**
 * Chapters of a book and the page counts of its content resources: turns a page within a resource
 * into a book-wide page index and back.
 */
public class ChapterManager {
    public final Book book;
    public final List<EpubView.Chapter2> chapters = new ArrayList<>();
    private final List<EpubView.Chapter2> allChapters = new ArrayList<>();
    private final Map<String, Integer> pageCounts = new HashMap<>();
    private final Map<String, Integer> pageOffsets = new HashMap<>();
    private int totalPages;

    public ChapterManager(Book book) {
        this.book = book;
        if (book.getTableOfContents() != null) {
            addChapters(chapters, book.getTableOfContents().getTocReferences());
        }
    }

    private void addChapters(List<EpubView.Chapter2> target, List<TOCReference> refs) {
        if (refs == null) {
            return;
        }
        for (int i = 0; i < refs.size(); i++) {
            EpubView.Chapter2 chapter = new EpubView.Chapter2(refs.get(i));
            // order is the position among siblings, not in the whole book, so the first child of
            // every chapter gets 0.
            chapter.order = i;
            target.add(chapter);
            // allChapters receives each chapter before its children, which puts it in depth-first
            // reading order.
            allChapters.add(chapter);
            addChapters(chapter.children, refs.get(i).getChildren());
        }
    }

    public void setPageCount(String href, int count) {
        pageCounts.put(href, count);
    }

    public void build() {
        int offset = 0;
        for (Resource resource : book.getContents()) {
            pageOffsets.put(resource.getHref(), offset);
            Integer count = pageCounts.get(resource.getHref());
            // A resource with no reported count takes no pages but still gets an offset. For
            // example, counts 5, none and 3 give offsets 0, 5 and 5, and a total of 8.
            offset += count == null ? 0 : count;
        }
        totalPages = offset;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getPageOffset(String href) {
        Integer offset = href == null ? null : pageOffsets.get(href);
        return offset == null ? 0 : offset;
    }

    /**
     * Same as getPageOffset: the book-wide index of a resource's first page.
     */
    public int getStartIndex(String href) {
        return getPageOffset(href);
    }

    public List<EpubView.Chapter2> getChaptersByHref(String href) {
        List<EpubView.Chapter2> result = new ArrayList<>();
        for (EpubView.Chapter2 chapter : allChapters) {
            if (href != null && href.equals(chapter.getHref())) {
                result.add(chapter);
            }
        }
        return result;
    }

    /** The last chapter, in reading order, that starts at or before the book-wide page index. */
    public EpubView.Chapter2 getChapterAt(int index) {
        EpubView.Chapter2 found = null;
        int foundStart = -1;
        for (EpubView.Chapter2 chapter : allChapters) {
            String href = chapter.getHref();
            if (href == null || !pageOffsets.containsKey(href)) {
                continue;
            }
            // A chapter's start is its resource's offset plus the chapter's pageIndex.
            int start = getPageOffset(href) + chapter.pageIndex;
            // Using >= lets a later chapter with the same start win. So when a child starts on the
            // same page as its parent, the child, which comes later in depth-first order, is
            // returned.
            if (start <= index && start >= foundStart) {
                found = chapter;
                foundStart = start;
            }
        }
        return found;
    }

    public EpubView.Anchor getAnchorAt(int index) {
        EpubView.Anchor anchor = new EpubView.Anchor();
        List<Resource> contents = book.getContents();
        // Walks the resources from the end and takes the first whose offset is at or below index.
        // With offsets 0, 5 and 5, index 6 picks the third resource at local index 1, skipping the
        // empty second one.
        for (int i = contents.size() - 1; i >= 0; i--) {
            String href = contents.get(i).getHref();
            int offset = getPageOffset(href);
            // i == 0 catches an index below every offset, such as -1, and pins it to the first
            // resource at local index 0.
            if (offset <= index || i == 0) {
                anchor.href = href;
                anchor.index = Math.max(0, index - offset);
                break;
            }
        }
        return anchor;
    }

    public EpubView.Anchor getAnchorByProgress(float progress) {
        // For example, progress 0.5 with 8 pages gives index 4. Progress 1.0 gives 8, which is
        // clamped to 7. With 0 pages the clamp yields index 0.
        int index = (int) (progress * totalPages);
        return getAnchorAt(Math.max(0, Math.min(index, totalPages - 1)));
    }
}
