/*
 * Lets the chapter and note panels drive the reader; by default closeChapterPanel and close both
 * just call hideBars, so an implementation overrides them only to do more.
 */
package unnamed;

import com.vallenix.android.epub.EpubView;
import com.vallenix.android.epub.Note;

/**
 * The reader activity as its chapter and note panels see it.
 */
public interface EbookHost {
    ChapterViewModel getChapterViewModel();

    void selectChapter(EpubView.Chapter2 chapter);

    void jumpToNote(Note note);

    void hideBars();

    /** Closing a panel returns to full-screen reading. */
    default void closeChapterPanel() {
        hideBars();
    }

    default void close() {
        hideBars();
    }
}
