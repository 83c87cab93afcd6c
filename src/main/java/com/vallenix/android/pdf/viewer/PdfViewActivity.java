/*
 * Opens the PDF named by the pdfUri route parameter, resolves it to a local .pdf file on an I/O
 * thread, and shows its pages in a vertical PdfView whose rows render each page into a pooled
 * bitmap. onCreate shows a progress dialog. Then, on the main thread, it installs the adapter, the
 * render mode and the document, dismisses the dialog and reveals sharing; any failure shows the
 * error and finishes the activity. Every row holder shares the activity's PageBitmapPool and holds
 * at most one bitmap, returning it on recycle or when the page size changes.
 */
package com.vallenix.android.pdf.viewer;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.pdf.PdfView;
import com.vallenix.android.pdf.base.PdfViewer;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.io.File;

import unnamed.BaseItemAdapter;
import unnamed.BaseItemViewHolder;
import unnamed.PageBitmapPool;
import io.reactivex.disposables.Disposable;
import unnamed.FileUtils3;
import unnamed.LogInitializer;
import unnamed.LogMarkers;
import unnamed.MainThreadScheduler;
import unnamed.MuPdfUtils;
import io.reactivex.Observable;
import unnamed.PdfSource;
import io.reactivex.schedulers.Schedulers;
import unnamed.TitleBarBackAction;
import unnamed.ViewUtils;

@Route("/pdf/view")
public class PdfViewActivity extends BaseActivity {

    @RequestParam
    public String pdfUri;
    @RequestParam
    public boolean enableShare;
    public TitleBar titleBar;
    public PdfView pdfView;
    /**
     * A single pool per activity, passed to every holder, so bitmaps one row releases go back to
     * the same pool the other rows acquire from.
     */
    public PageBitmapPool bitmapCache = new PageBitmapPool();

    @Override
    public int getLayoutResId() {
        return R.layout.pdf_viewer_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar = findViewById(R.id.title_bar);
        pdfView = findViewById(R.id.pdf_view);
        titleBar.setRightImageResId(R.drawable.title_bar_share);
        // The share button stays hidden until the document has loaded, and then appears only if
        // enableShare is true.
        titleBar.setRightVisible(false);
        DialogManager dialogManager = getDialogManager();
        getSelf();
        dialogManager.showDialog(this, "");
        preparePdfFromUri()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(pdf -> {
                    pdfView.setAdapter(new PdfPageAdapter(bitmapCache));
                    pdfView.setRenderMode(PdfView.Direction.VERTICAL, PdfView.ScrollMode.SINGLE);
                    pdfView.setData(pdf);
                    getDialogManager().dismissDialog();
                    titleBar.setRightVisible(enableShare);
                    titleBar.setListener(new TitleBarBackAction(this, pdf));
                }, error -> {
                    // Failures while loading or copying end up here, and the activity closes
                    // instead of showing an empty viewer.
                    ApiObserverNew.showError(error, true);
                    finish();
                });
    }

    public Observable<String> preparePdfFromUri() {
        return preparePdfFromPath(pdfUri);
    }

    public Observable<String> preparePdfFromPath(final String path) {
        return PdfSource.getInstance()
                .load(path)
                .flatMap(localPath -> {
                    // Only an all-lowercase or all-uppercase .pdf suffix is accepted as is. Any
                    // other path, including a mixed-case suffix such as .Pdf, is copied.
                    if (localPath.endsWith(".pdf") || localPath.endsWith(".PDF")) {
                        return Observable.just(localPath);
                    } else {
                        // copy to a temporary file with a .pdf extension
                        File file = new File(localPath);
                        // The original file name gets .pdf appended, so /data/doc.bin becomes
                        // view_pdf_temp/doc.bin.pdf under the external cache directory.
                        File dest = new File(getExternalCacheDir(), String.format("view_pdf_temp/%s.pdf", file.getName()));
                        FileUtils3.copyFile(file, dest, null);
                        return Observable.just(dest.getAbsolutePath());
                    }
                });
    }

    /**
     * Adds only holder creation to BaseItemAdapter, passing every new holder the activity's bitmap
     * pool.
     */
    public static class PdfPageAdapter extends BaseItemAdapter<PdfPageViewHolder> {

        public PageBitmapPool bitmapCache;

        public PdfPageAdapter(PageBitmapPool bitmapCache) {
            this.bitmapCache = bitmapCache;
        }

        @NonNull
        @Override
        public PdfPageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PdfPageViewHolder(parent, bitmapCache);
        }
    }

    public static class PdfPageViewHolder extends BaseItemViewHolder {
        public Disposable loadDisposable;

        public Bitmap bitmap;
        public PageBitmapPool bitmapCache;

        public PdfPageViewHolder(@NonNull ViewGroup parent, PageBitmapPool bitmapCache) {
            super(ViewUtils.inflateView(parent, R.layout.pdf_viewer_item, false));
            this.bitmapCache = bitmapCache;
        }

        /**
         * Cancels any pending render and returns the bitmap to the pool only when no render can
         * still write into it, so a render cannot write into a bitmap that has been reused elsewhere.
         */
        @Override
        public void recycle() {
            // After a render has completed, its disposable already reports disposed, so this
            // branch is skipped and the bitmap is released below.
            if (loadDisposable != null && !loadDisposable.isDisposed()) {
                loadDisposable.dispose();
                bitmap = null;
            }
            if (bitmap != null) {
                bitmapCache.release(bitmap);
                bitmap = null;
            }
        }

        @Override
        public void bindPage(int p, int pageIndex, MuPdfUtils.PdfDocument document) {
            // A render still running for an earlier page keeps its bitmap and releases it itself.
            // The holder therefore only drops the reference and takes a fresh bitmap below.
            if (loadDisposable != null && !loadDisposable.isDisposed()) {
                loadDisposable.dispose();
                bitmap = null;
            }
            PointF pageSize = PdfViewer.fitPageToScreen(document, pageIndex);
            // The fitted size is truncated to whole pixels, so 1080x1440.6 becomes 1080x1440. A
            // held bitmap is reused only when both dimensions match exactly.
            final int w = (int) pageSize.x;
            final int h = (int) pageSize.y;
            if (bitmap == null) {
                bitmap = bitmapCache.acquire(w, h);
            } else if (bitmap.getWidth() != w || bitmap.getHeight() != h) {
                bitmapCache.release(bitmap);
                bitmap = bitmapCache.acquire(w, h);
            }
            SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) itemView;
            // The render task captures this local copy, so reassigning the bitmap field on a later
            // bind or recycle cannot redirect a render already in progress.
            final Bitmap target = bitmap;
            loadDisposable = Observable.create(emitter -> {
                        document.renderPage(pageIndex, target);
                        // A holder that let go of the bitmap during the render returns it to the
                        // pool only now, when nothing writes into it any more.
                        if (emitter.isDisposed()) {
                            bitmapCache.release(target);
                            return;
                        }
                        emitter.onNext(1);
                        emitter.onComplete();
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getScheduler())
                    .subscribe(aBoolean -> {
                        // Runs on the main thread once the page is drawn. cachedBitmap keeps the
                        // view from recycling a bitmap that the pool still manages.
                        imageView.setImage(ImageSource.cachedBitmap(target));
                    }, throwable -> {
                        // Render errors are only logged, and the row keeps whatever image it
                        // showed before.
                        LogInitializer.cloudLogger.error(LogMarkers.pdfMarker, "", throwable);
                    });
        }
    }
}
