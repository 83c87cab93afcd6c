/*
 * RecyclerView holder for one book section rendered in an EpubWebView. The web view is created
 * once in the constructor; bindPage attaches listeners and config, then loads the content at the
 * given position. After each layout the page jumps to the anchor if the anchor names this page,
 * and it applies the notes for that position. Page changes are turned into book-wide indices
 * through the chapter manager.
 */
package unnamed;

import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.epub.EpubView;
import com.vallenix.android.epub.EpubWebView;
import com.vallenix.android.epub.Note;

import java.util.List;

import nl.siegmann.epublib.domain.Book;

/**
 * EpubWebView 的ViewHolder
 */

public class EpubPageViewHolder extends RecyclerView.ViewHolder {
    public EpubWebView.HighlightListener listener;
    public EpubWebView.ClickWordListener clickWordListener;
    public Book book;
    public EpubWebView.Config config;
    public EpubView epubView;

    public EpubPageViewHolder(EpubView epub, Book book, EpubWebView.Config config,
                              EpubView.Listener listener, EpubWebView.ClickWordListener clickWordListener,
                              ClickLogFunction<Uri, Boolean> logFunction) {
        // The item view is the web view itself, which lets bindPage cast itemView back to
        // EpubWebView.
        super(EpubView.createWebView(epub.getContext(), book, logFunction));
        this.epubView = epub;
        this.book = book;
        this.config = config;
        this.listener = listener;
        this.clickWordListener = clickWordListener;
    }

    public void bindPage(int position, EpubView.Anchor anchor) {
        EpubWebView page = (EpubWebView) this.itemView;
        page.setListener(this.listener);
        page.setClickWordListener(this.clickWordListener);
        page.setLayoutListener(new EpubWebView.LayoutListener() {
            @Override
            public void onLayout(int totalPages) {
                if (anchor != null && anchor.href != null
                        && page.getHref() != null && anchor.href.equals(page.getHref())) {
                    // With an empty fragment id, anchor.index picks the page; otherwise the page
                    // moves to that fragment.
                    if (!CollectionUtils2.isNotEmpty(anchor.fragmentId)) {
                        page.gotoPage(anchor.index, false);
                    } else {
                        page.goToAnchor(anchor.fragmentId);
                    }
                }
                List<Note> list = EpubPageViewHolder.this.epubView.getNotesAt(position);
                page.setHightlight(list);
            }

            @Override
            public void onPageChanged(int i) {
                if (epubView.chapterManager == null) {
                    return;
                }
                // Example: page 2 of a section whose start index is 10 is reported as page 12.
                i = i + epubView.chapterManager.getStartIndex(page.getHref());
                epubView.handlePageSelected(i);
            }
        });
        page.setConfig(this.config);
        EpubView.loadResourceData(page, this.book.getContents().get(position));
    }
}
