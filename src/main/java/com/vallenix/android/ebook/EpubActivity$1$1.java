/*
 * Observer for the add-underline request. When the request delivers data, it pushes the view
 * model's current note list into the reader view so the new underline is drawn. It then clears the
 * web view's text selection. Errors go to the base observer's handling.
 */
package com.vallenix.android.ebook;

import com.vallenix.android.epub.EpubWebView;
import com.vallenix.android.epub.Note;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;

public class EpubActivity$1$1 extends ApiObserver<Note> {
    public final EpubActivity activity;
    public final EpubWebView webView;

    public EpubActivity$1$1(EpubActivity activity, EpubWebView epubWebView) {
        this.activity = activity;
        this.webView = epubWebView;
    }

    @Override
    public void onApiException(ApiException e) {
        super.onApiException(e);
    }

    @Override
    public void onData(Note data) {
        EpubActivity this$0 = this.activity;
        // The returned note itself is not used; the whole list is reread from viewModel.getNotes()
        // and handed to epubView.
        this$0.epubView.setNoteList(this$0.viewModel.getNotes().getValue());
        this.webView.clearSelection();
    }
}
