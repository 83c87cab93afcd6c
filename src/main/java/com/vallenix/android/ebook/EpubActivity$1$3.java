/*
 * Observer for deleting the note behind an underline. Once the delete call delivers a value, it
 * removes from the web view the highlight whose id the activity passed in as text.
 */
package com.vallenix.android.ebook;

import com.vallenix.android.epub.EpubWebView;
import com.vallenix.android.retrofit.observer.ApiObserver;

public class EpubActivity$1$3 extends ApiObserver<Boolean> {
    public final EpubWebView webView;
    /**
     * Holds the highlight id given by onHighlightUnderline, not the highlighted text.
     */
    public final String text;

    public EpubActivity$1$3(EpubActivity activity, EpubWebView epubWebView, String text) {
        this.webView = epubWebView;
        this.text = text;
    }

    @Override
    public void onData(Boolean success) {
        this.webView.deleteHighlight(this.text);
    }
}
