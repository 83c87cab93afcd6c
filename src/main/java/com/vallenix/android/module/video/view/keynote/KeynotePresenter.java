/*
 * Shows a keynote PDF for a video session and keeps it in step with the engine. Engine callbacks
 * report keynote info, page turns, synced strokes and erases. The presenter downloads the PDF on
 * an IO thread, opens it and renders pages to bitmaps. For live sessions only, it also fetches
 * each page's strokes from the API. Results go to a KeynoteView and load progress goes to a
 * KeynoteLoadListener, both on the main thread. Three disposables track the in-flight download,
 * stroke fetch and render; a new request of each kind cancels the previous one, and the owner's
 * ON_DESTROY cancels all of them and releases the renderer and document.
 */
package com.vallenix.android.module.video.view.keynote;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.Context;
import android.text.TextUtils;
import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.im.timchat.exception.NoSdcardException;
import com.vallenix.android.module.video.data.KeynoteInfo;
import com.vallenix.android.module.video.data.Stroke;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.refact.LiveApi;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import unnamed.CollectionUtils;
import io.reactivex.disposables.Disposable;
import unnamed.KeynoteDownloader;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LiveApiProvider;
import unnamed.MainThreadScheduler;
import unnamed.MuPdfUtils;
import io.reactivex.Observable;
import unnamed.PageBitmapCache;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import unnamed.StrokeParser;
import unnamed.VideoFileNames;

public class KeynotePresenter implements LifecycleObserver {
    public Context context;
    public MuPdfUtils.PdfDocument document;
    public PageBitmapCache pageRenderer;
    public KeynoteView view;
    public KeynoteLoadListener loadListener;

    /**
     * Set only when a rendered bitmap arrives, so it can lag behind keynoteInfo's current page
     * until rendering finishes.
     */
    public int currentPageIndex;
    public String roomId;
    public Episode episode;
    /**
     * Last bitmap handed to the view; its size drives pageSize.
     */
    public Bitmap pageBitmap;
    public Disposable keynoteDisposable;
    public Disposable strokeDisposable;
    public Disposable bitmapDisposable;
    public KeynoteInfo keynoteInfo;
    public String documentPath;
    public boolean isLive;
    /**
     * Size of the last displayed bitmap, kept so the listener hears only about real size changes;
     * null until the first bitmap is shown.
     */
    public PointF pageSize;

    public KeynotePresenter(Context context, LifecycleOwner owner, String roomId,
                            Episode episode, BaseEngine engine,
                            KeynoteView targetKeynoteView,
                            KeynoteLoadListener keynoteLoadListener) {
        this.context = context;
        // Registering here is what makes onDestroy run when the owner is destroyed.
        owner.getLifecycle().addObserver(this);
        // Only a Live engine enables stroke fetching in loadStrokes; other engines only get pages
        // rendered.
        this.isLive = (engine instanceof Live);
        this.roomId = roomId;
        this.episode = episode;
        this.view = targetKeynoteView;
        this.loadListener = keynoteLoadListener;
        engine.addEngineCallback(new EngineCallback() {
            @Override
            public void onPageTo(int pageIndex) {
                showPage(pageIndex);
            }

            @Override
            public void onSyncStroke(Stroke stroke) {
                if (view != null) {
                    view.addStroke(stroke);
                }
            }

            @Override
            public void onEraseStroke(int userId) {
                if (view != null) {
                    view.clearStrokes();
                }
            }

            @Override
            public void onKeynoteInfo(KeynoteInfo keynoteInfo) {
                // There are four cases. First info loads the keynote. A different id deletes the
                // old keynote's cached PDF and loads the new one. The same id with a different
                // page only turns the page, and the stored object is kept, with showPage updating
                // its index. The same id and same page does nothing.
                if (KeynotePresenter.this.keynoteInfo == null) {
                    KeynotePresenter.this.keynoteInfo = keynoteInfo;
                    loadKeynote(keynoteInfo);
                } else if (KeynotePresenter.this.keynoteInfo.getId() != keynoteInfo.getId()) {
                    // keynote id change
                    try {
                        // The path is built from the old id, so this must run before the field is
                        // replaced below.
                        File pdfFile = new File(VideoFileNames.getKeynotePath(episode.getId(),
                                episode.getReplayDataVersion(),
                                roomId, KeynotePresenter.this.keynoteInfo.getId()));
                        if(pdfFile.exists()){
                            pdfFile.delete();
                        }
                    }catch (NoSdcardException e){
                        e.printStackTrace();
                    }
                    KeynotePresenter.this.keynoteInfo = keynoteInfo;
                    loadKeynote(keynoteInfo);
                } else if (KeynotePresenter.this.keynoteInfo.getCurrentPageIndex() != keynoteInfo.getCurrentPageIndex()) {
                    // page change
                    showPage(keynoteInfo.getCurrentPageIndex());
                }
            }
        });
    }

    /**
     * The index is written into keynoteInfo, so a KeynoteInfo must already be stored before a page
     * turn arrives. Strokes are cleared right away, before the asynchronous render finishes,
     * because they belong to the old page; the new page's strokes are then fetched, which happens
     * for live sessions only.
     */
    public final void showPage(int pageIndex) {
        keynoteInfo.setCurrentPageIndex(pageIndex);
        renderPage(pageIndex);
        //翻页时直接清空缓存画板
        if (view != null) {
            view.clearStrokes();
        }
        loadStrokes(pageIndex);
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    public String getDocumentPath() {
        return documentPath;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Cancels a download, stroke fetch or page render still in flight, so no callback touches
        // the view or a released document after destroy.
        if (keynoteDisposable != null && !keynoteDisposable.isDisposed()) {
            keynoteDisposable.dispose();
        }
        if (strokeDisposable != null && !strokeDisposable.isDisposed()) {
            strokeDisposable.dispose();
        }
        if (bitmapDisposable != null && !bitmapDisposable.isDisposed()) {
            bitmapDisposable.dispose();
        }
        // The renderer was built over the document, so it is released first.
        if (pageRenderer != null) {
            pageRenderer.release();
        }
        if (document != null) {
            document.release();
        }
    }

    /**
     * Must run before renderPage does anything, since renderPage returns early while document is
     * null. The previous document is released before the new one is opened.
     */
    public final void openDocument(String filePath) {
        documentPath = filePath;
        if (document != null) {
            document.release();
        }
        document = MuPdfUtils.openDocument(filePath);
        pageRenderer = new PageBitmapCache(context, document, false, true);
    }

    public final void loadKeynote(final KeynoteInfo keynoteInfo) {
        if (loadListener != null) {
            loadListener.onLoadStart();
        }
        // Cancels an earlier download so a slower one cannot later open an outdated file or report
        // a stale result.
        if (keynoteDisposable != null) {
            keynoteDisposable.dispose();
        }
        keynoteDisposable = Observable.<Boolean>create(emitter -> {
            // A return value of 1 counts as success; any other value is reported through
            // onLoadFailed.
            boolean success = KeynoteDownloader.download(roomId, episode.getId(), episode.getReplayDataVersion(),
                    keynoteInfo.getId(), episode.getBizType(), episode.getBizId(), null) == 1;
            emitter.onNext(success);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        success -> {
                            if (!success) {
                                if (loadListener != null) {
                                    loadListener.onLoadFailed();
                                }
                                return;
                            }
                            // The path is rebuilt with the same arguments used when the downloader
                            // stored the file, and the same ones used to delete an old keynote.
                            openDocument(VideoFileNames.getKeynotePath(episode.getId(), episode.getReplayDataVersion(), roomId, keynoteInfo.getId()));
                            showPage(keynoteInfo.getCurrentPageIndex());
                            if (loadListener != null) {
                                loadListener.onLoadSuccess();
                            }
                        },
                        throwable -> {
                            if (loadListener != null) {
                                loadListener.onLoadFailed();
                            }
                        }
                );
    }

    /**
     * Fetching takes two requests. The first gets a URL for the page's stroke data and the second
     * loads a list of JSON elements, each parsed into a Stroke. A failed first response is thrown
     * as ApiRspContentException and ends up in showError. No strokes are shown for that failure,
     * but the cleared board stays cleared.
     */
    public final void loadStrokes(int pageIndex) {
        if (!isLive) {
            return;
        }
        // Cancels the previous page's fetch so its strokes cannot land on the new page.
        if (strokeDisposable != null) {
            strokeDisposable.dispose();
        }
        strokeDisposable = LiveApiProvider.createLiveApi()
                .getStrokeDataUrl(episode.getId(), pageIndex, episode.getBizId(), episode.getBizType())
                .flatMap(rsp -> {
                    if (!rsp.isSuccess()) {
                        throw new ApiRspContentException(rsp.getCode(), rsp.getMessage());
                    }
                    LiveApi.StrokeDataUrl url = rsp.getData();
                    if (TextUtils.isEmpty(url.url)) {
                        // An empty URL means there are no strokes to fetch. This placeholder
                        // response relies on the next step treating its data as empty, which turns
                        // it into an empty stroke list.
                        return Observable.just(new BaseRsp<List<JsonElement>>());
                    }
                    return LiveApiProvider.createLiveApi().getListByUrl(url.url);
                })
                .flatMap(rsp -> {
                    if (CollectionUtils.isEmpty(rsp.getData())) {
                        return Observable.just(Collections.<Stroke>emptyList());
                    }
                    List<Stroke> strokes = new LinkedList<>();
                    for (JsonElement json : rsp.getData()) {
                        // Each element is re-serialised to a JSON string because StrokeParser
                        // takes text.
                        strokes.add(StrokeParser.parse(json.toString()));
                    }
                    return Observable.just(strokes);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        strokes -> {
                            if (view != null) {
                                view.setStrokes(strokes);
                            }
                        },
                        throwable -> ApiObserverNew.showError(throwable, false)
                );
    }

    public final void renderPage(int pageIndex) {
        // Nothing is rendered while no document is open, or for an index at or past the page
        // count; the previous bitmap stays visible.
        if (document == null || pageIndex >= document.getPageCount()) {
            return;
        }

        // Cancels an unfinished render so a late bitmap for an earlier page cannot overwrite the
        // new one.
        if (bitmapDisposable != null) {
            bitmapDisposable.dispose();
        }
        
        pageRenderer.renderPage(pageIndex, true, new Observer<Bitmap>() {
            @Override
            public void onNext(@Nullable Bitmap bitmap) {
                // Recycled bitmaps cannot be drawn, so they are skipped.
                if (bitmap == null || bitmap.isRecycled()) {
                    return;
                }
                pageBitmap = bitmap;
                currentPageIndex = pageIndex;
                displayBitmap(pageBitmap);
                // For example, the first bitmap of 1280x720 finds pageSize null, stores it and
                // notifies. Another 1280x720 page sends no notification. A 720x1280 page stores
                // the new size and notifies again.
                if (pageSize == null
                        || pageBitmap.getWidth() != pageSize.x
                        || pageBitmap.getHeight() != pageSize.y) {
                    pageSize = new PointF(pageBitmap.getWidth(), pageBitmap.getHeight());
                    if (loadListener != null) {
                        loadListener.onPageSizeChanged(pageSize);
                    }
                }
            }

            @Override
            public void onComplete() {
                // Cleared on completion so the next renderPage has nothing to dispose.
                bitmapDisposable = null;
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                bitmapDisposable = disposable;
            }

            // Render errors are ignored, and whatever bitmap was shown before stays on screen.
            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    public final void displayBitmap(Bitmap bitmap) {
        if (view != null) {
            this.view.showBitmap(bitmap);
        }
    }

    /**
     * Only success and failure must be implemented; start and page-size notifications are
     * optional.
     */
    public interface KeynoteLoadListener {
        default void onLoadStart() {
        }

        default void onPageSizeChanged(PointF pageSize) {
        }

        void onLoadSuccess();

        void onLoadFailed();
    }

    /**
     * Contract the presenter drives on the main thread. clearStrokes runs on every page turn and
     * on erase, addStroke handles live sync, and setStrokes replaces strokes with a page's fetched
     * list.
     */
    public interface KeynoteView {
        void showBitmap(Bitmap bitmap);

        void clearStrokes();

        void addStroke(Stroke stroke);

        void setStrokes(List<Stroke> strokes);
    }

}
