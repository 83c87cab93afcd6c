/*
 * Shows a lesson's keynote as a rendered PDF page with a stroke overlay on top, both driven by
 * live engine callbacks. The constructor inflates the layout into the given container, binds the
 * three views and registers an engine callback, and it observes the lifecycle so that onDestroy
 * frees everything. A keynote change goes through switchKeynote and prepareKeynote, which download
 * and open the document on the IO thread and then size the container and render the current page
 * on the main thread. A page change renders through showPage, which reuses one bitmap, while
 * requestStrokes fetches that page's strokes and replaces the overlay with them. The two
 * disposables each hold only the latest download or fetch, since starting a new one disposes the
 * old.
 */
package com.vallenix.android.zixi.bszx.room;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.im.timchat.exception.NoSdcardException;
import com.vallenix.android.common.util.ImageUtils;
import com.vallenix.android.module.video.data.KeynoteInfo;
import com.vallenix.android.module.video.data.Stroke;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.refact.LiveApi;
import com.vallenix.android.module.video.view.StrokeView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.zixi.bszx.R;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import unnamed.CollectionUtils2;
import io.reactivex.disposables.Disposable;
import unnamed.KeynoteDownloader;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LiveApiProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.MuPdfUtils;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.StrokeParser;
import unnamed.VideoFileNames;
import unnamed.ViewUtils;

/**
 * 处理ppt和白板绘制
 */
public class PptComponent implements LifecycleObserver {
    @BindView(R.id.player_ppt_container)
    public ViewGroup pptContainer;
    @BindView(R.id.player_ppt)
    public ImageView pptView;
    @BindView(R.id.player_stroke)
    public StrokeView strokeView;

    /**
     * Supplies the ids, data version, prefix and biz fields used for the keynote download, its
     * local file path and the stroke requests.
     */
    private PrefixEpisode episode;

    private Disposable loadDisposable;
    private Disposable keynoteDisposable;
    private Context context;
    /**
     * Opened document for the active keynote; it is null until the first download succeeds, and
     * showPage does nothing while it is null.
     */
    private MuPdfUtils.PdfDocument pageRenderer;
    /**
     * Size of page 0 of the active document, read after it opens, used to fit the container.
     */
    private PointF pptSize;
    private KeynoteInfo keynoteInfo;

    /**
     * One bitmap shared by every page; it is created on the first render and reused afterwards, so
     * its dimensions come from the page rendered first.
     */
    private Bitmap pageBitmap;

    public PptComponent(LifecycleOwner owner, ViewGroup containerView, BaseEngine engine, PrefixEpisode episode) {
        this.episode = episode;
        context = containerView.getContext();

        // Registering here is what makes onDestroy run when the owner is destroyed.
        owner.getLifecycle().addObserver(this);

        ViewUtils.inflateView(containerView, R.layout.bszx_ppt_view, true);
        // Binding against the container finds the three views just inflated into it, so the layout
        // must contain all three ids.
        ButterKnife.bind(this, containerView);

        engine.addEngineCallback(new EngineCallback() {
            @Override
            public void onEraseStroke(int strokeSeq) {
                // An erase clears the whole overlay rather than removing the one stroke by its
                // sequence number.
                redrawStrokes();
            }

            @Override
            public void onKeynoteInfo(KeynoteInfo keynoteInfo) {
                // The keynote is switched before strokes are requested, so the page and its
                // strokes both refer to the new keynote.
                switchKeynote(keynoteInfo);
                requestStrokes(keynoteInfo.getCurrentPageIndex());
                redrawStrokes();
            }

            @Override
            public void onPageTo(int page) {
                // The old strokes are cleared at once; the new page's strokes replace the overlay
                // through setStrokes when the request completes.
                showPage(page);
                redrawStrokes();
                requestStrokes(page);
            }

            @Override
            public void onSyncStroke(Stroke stroke) {
                // Live strokes are added on top of what is already shown, unlike setStrokes, which
                // replaces the list.
                drawStroke(stroke);
            }

        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Disposing the subscriptions stops their callbacks from reaching views and a released
        // renderer after destruction.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        if (keynoteDisposable != null) {
            keynoteDisposable.dispose();
        }
        if (pageRenderer != null) {
            pageRenderer.release();
        }

        // The recycled check avoids recycling the shared page bitmap a second time.
        if (pageBitmap != null && !pageBitmap.isRecycled()) {
            pageBitmap.recycle();
        }
    }

    private void onPrepareStart() {
    }

    private void onPrepareFailed() {
    }

    private void resizePptContainer() {
        // The target box is the screen width with a 4:3 height, e.g. 1080 wide gives 1080 by 810,
        // and ImageUtils.fitSize fits the page size into it.
        int appContentWidth = context.getResources().getDisplayMetrics().widthPixels;
        int appContentHeight = appContentWidth * 3 / 4;
        Point appContentSize = new Point(appContentWidth, appContentHeight);
        Point pptDisplaySize = ImageUtils.fitSize(appContentSize, new Point((int) pptSize.x, (int) pptSize.y));
        ViewUtils.setViewSize(pptContainer, pptDisplaySize.x, pptDisplaySize.y);
    }

    /**
     * Scales a page up so its height matches the screen height, keeping the aspect ratio; pages
     * already at least that tall keep their size.
     */
    private PointF scalePageSize(PointF size) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (size.y >= dm.heightPixels) {
            return size;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        if (memoryInfo.totalMem < Integer.MIN_VALUE) {
            return size;
        }

        // Example: an 800 by 600 page on a 1920 pixel high screen gives scale 3.2 and a result of
        // 2560 by 1920.
        float scale = dm.heightPixels / size.y;
        return new PointF(size.x * scale, dm.heightPixels);
    }

    private void prepareKeynote(KeynoteInfo keynoteInfo) {
        onPrepareStart();
        // A download still in flight for an earlier keynote is disposed so its result cannot open
        // the wrong document.
        if (keynoteDisposable != null) {
            keynoteDisposable.dispose();
        }
        keynoteDisposable = Observable.<Boolean>create(emitter -> {
            // KeynoteDownloader.download runs on the IO scheduler, and a return value of 1 counts
            // as success.
            emitter.onNext(1 == KeynoteDownloader.download(
                    episode.kePrefix,
                    episode.getId(),
                    episode.getReplayDataVersion(),
                    keynoteInfo.getId(),
                    episode.getBizType(),
                    episode.getBizId(),
                    null));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((success) -> {
                    if (!success) {
                        onPrepareFailed();
                        return;
                    }
                    // The previous document is released before the field is replaced, so only one
                    // renderer stays open.
                    if (pageRenderer != null) {
                        pageRenderer.release();
                    }
                    pageRenderer = MuPdfUtils.openDocument(
                            VideoFileNames.keynotePath(episode.getId(), episode.getReplayDataVersion(), episode.kePrefix, keynoteInfo.getId()));
                    // Page 0's size stands for the whole document when the container is sized.
                    pptSize = pageRenderer.getPageSize(0);
                    resizePptContainer();
                    // The page is rendered from the keynote captured at download time, not from
                    // the field, which may have changed meanwhile.
                    showPage(keynoteInfo.getCurrentPageIndex());
                }, throwable -> {
                    onPrepareFailed();
                });
    }

    private void requestStrokes(int page) {
        // Disposing the previous fetch keeps a slower reply for an earlier page from overwriting
        // the strokes of the current one.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }

        loadDisposable = LiveApiProvider.createLiveApi().getStrokeDataUrl(episode.getId(), page, episode.getBizId(), episode.getBizType())
                .flatMap(rsp -> {
                    if (!rsp.isSuccess()) {
                        // Throwing here sends a failed response to the error handler, which shows
                        // it through ApiObserverNew.showError.
                        throw new ApiRspContentException(rsp.getCode(), rsp.getMessage());
                    }

                    LiveApi.StrokeDataUrl data = rsp.getData();
                    String url = data.url;
                    if (!CollectionUtils2.isEmptyString(url)) {
                        // The first call returns only a URL, and this second call fetches the
                        // stroke list stored there.
                        return LiveApiProvider.createLiveApi().getListByUrl(url);
                    } else {
                        // With no URL, an empty BaseRsp is passed on instead of making a second
                        // request.
                        return Observable.just(new BaseRsp<List<JsonElement>>());
                    }
                })
                .flatMap(result -> {
                    if (CollectionUtils2.isEmpty(result.getData())) {
                        return Observable.just(Collections.<Stroke>emptyList());
                    }

                    List<Stroke> strokes = new LinkedList<>();
                    for (JsonElement element : result.getData()) {
                        // Each element is turned back into JSON text and parsed, so every entry
                        // becomes one Stroke in the same order.
                        Stroke stroke = StrokeParser.parse(element.toString());
                        strokes.add(stroke);
                    }
                    return Observable.just(strokes);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (strokes) -> {
                            setStrokes(strokes);
                        },
                        throwable -> ApiObserverNew.showError(throwable, false)
                );
    }

    private void switchKeynote(KeynoteInfo keynoteInfo) {
        // There are three cases: the first keynote is downloaded, a repeat of the same id only
        // re-renders its current page, and a different id deletes the old keynote's file before
        // downloading the new one.
        if (this.keynoteInfo == null || this.keynoteInfo.getId() == keynoteInfo.getId()) {
            if (this.keynoteInfo == null) {
                this.keynoteInfo = keynoteInfo;
                prepareKeynote(keynoteInfo);
            } else {
                this.keynoteInfo = keynoteInfo;
                showPage(keynoteInfo.getCurrentPageIndex());
            }
        } else {
            try {
                // The old file is located with the outgoing keynote's id, which is why this runs
                // before the field is overwritten.
                File previousFile = new File(VideoFileNames.getKeynotePath(
                        episode.getId(), episode.getReplayDataVersion(), episode.kePrefix, this.keynoteInfo.getId()));
                if (previousFile.exists()) {
                    previousFile.delete();
                }
            } catch (NoSdcardException e) {
                e.printStackTrace();
            }

            this.keynoteInfo = keynoteInfo;
            prepareKeynote(keynoteInfo);
        }
    }

    /**
     * Clears every stroke and repaints, so the overlay is left empty until strokes are set or
     * added again.
     */
    private void redrawStrokes() {
        strokeView.clearStrokes();
        strokeView.invalidate();
    }

    private void showPage(int pageIndex) {
        if (pageRenderer == null) {
            return;
        }

        // Indexes at or past the page count are ignored, and the last rendered page stays visible.
        if (pageIndex >= pageRenderer.getPageCount()) {
            return;
        }

        if (pageBitmap == null) {
            PointF scaledPageSize = scalePageSize(pageRenderer.getPageSize(pageIndex));
            pageBitmap = Bitmap.createBitmap(((int) scaledPageSize.x),
                    ((int) scaledPageSize.y), Bitmap.Config.ARGB_8888 );
        }

        // Stops rendering when no bitmap exists.
        if (pageBitmap == null) {
            return;
        }
        // Rendering overwrites the shared bitmap in place, and setting it again on the ImageView
        // displays the new contents.
        pageRenderer.renderPage(pageIndex, pageBitmap);
        setPageBitmap(pageBitmap);
    }

    private void setPageBitmap(Bitmap bitmap) {
        pptView.setImageBitmap(bitmap);
    }

    private void drawStroke(Stroke stroke) {
        strokeView.addStroke(stroke);
        strokeView.invalidate();
    }

    private void setStrokes(List<Stroke> strokes) {
        strokeView.setStrokes(strokes);
        strokeView.invalidate();
    }
}
