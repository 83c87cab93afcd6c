/*
 * Card view that shows either an episode cover (title, teacher, class time) or one rendered page
 * of a PDF document opened through MuPdfUtils. setPageSource must be called before renderPage,
 * which does nothing without a document. renderPage prepares one shared bitmap off the main
 * thread, then on the main thread draws the requested page into it, records it as the showing page
 * and swaps the cover for the page image. Every constructor calls init, which inflates the child
 * views from one layout and binds them with ButterKnife.
 */
package com.vallenix.android.module.zixi.gridroom;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.zixi.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import unnamed.MuPdfUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import unnamed.TimeUtils2;
import unnamed.ViewHelper2;

public class PPT extends CardView {
    @BindView(R.id.player_view_cover_logo)
    public ImageView logo;
    @BindView(R.id.player_cover_container)
    public View coverContainer;
    @BindView(R.id.player_view_cover_title)
    public TextView title;
    @BindView(R.id.player_view_cover_teacher)
    public TextView name;
    @BindView(R.id.player_view_cover_time)
    public TextView time;

    @BindView(R.id.player_ppt)
    public ImageView pptView;

    /**
     * Null until setPageSource runs; renderPage checks it before any use.
     */
    public MuPdfUtils.PdfDocument pageSource;
    /**
     * Sized from the first page rendered and kept for every later page. It is not reset when
     * setPageSource opens another document.
     */
    public Bitmap pageBitmap;

    public int getShowingPage() {
        return this.showingPage;
    }

    /**
     * Index of the last page handed to the renderer. It is set on the main thread just before
     * drawing and stays 0 until a render succeeds.
     */
    public int showingPage;

    // Scales a page smaller than the screen up to the screen height, keeping its aspect ratio.
    public final PointF fitToScreen(PointF pointF) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // A page at least as tall as the screen is returned unchanged.
        if (pointF.y >= ((float) displayMetrics.heightPixels)) {
            return pointF;
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getContext().getSystemService("activity")).getMemoryInfo(memoryInfo);
        if (memoryInfo.totalMem < -2147483648L) {
            return pointF;
        }
        // For example, a screen 2000 pixels high and an 800x600 page give a scale of 2000/600 ≈
        // 3.33, so the result is about 2667x2000. The width is not limited to the screen width.
        float scale = ((float) displayMetrics.heightPixels) / pointF.y;
        return new PointF(pointF.x * scale, (float) displayMetrics.heightPixels);
    }

    public PPT(Context context) {
        super(context);
        init(context, null);
    }

    public PPT(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public PPT(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet);
    }

    public void init(Context context, AttributeSet attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.zixi_ppt_view, this);
        // Binding must follow inflation, because ButterKnife looks the views up among the children
        // just inflated into this card.
        ButterKnife.bind(this);
    }

    public void setPageSource(@NonNull String path) {
        this.pageSource = MuPdfUtils.openDocument(path);
    }

    public void showEpisodeCover(Episode episode) {
        ViewHelper2 viewHelper2 = new ViewHelper2(this);
        viewHelper2.setText(R.id.player_view_cover_title, episode.getTitle());
        viewHelper2.setText(R.id.player_view_cover_teacher, episode.getTeacher().getName());
        // Start and end times share the start time's date, so only one date is shown.
        viewHelper2.setText(R.id.player_view_cover_time, String.format("上课时间: %s %s-%s", TimeUtils2.formatDateDots(episode.getStartTime()), TimeUtils2.formatHourMinute(episode.getStartTime()), TimeUtils2.formatHourMinute(episode.getEndTime())));
        this.coverContainer.setVisibility(View.VISIBLE);
    }

    public void showPage(Bitmap bitmap) {
        this.pptView.setImageBitmap(bitmap);
        // The cover hides once a page is shown.
        this.coverContainer.setVisibility(View.GONE);
    }

    public void renderPage(final int pageIndex) {
        MuPdfUtils.PdfDocument pdfDocument = this.pageSource;
        // Rendering is skipped when no document is set, the card is not VISIBLE, or the page
        // index is past the last page.
        if (pdfDocument != null && getVisibility() == View.VISIBLE && pageIndex < pdfDocument.getPageCount()) {
            // The bitmap is created once and reused for every page.
            Single.just(pageIndex).map(num -> {
                // This runs on an io thread. The first render sizes the bitmap from this page
                // scaled by fitToScreen, and later pages of another size are drawn into the same
                // bitmap.
                if (this.pageBitmap == null) {
                    PointF fitToScreen = fitToScreen(this.pageSource.getPageSize(pageIndex));
                    this.pageBitmap = Bitmap.createBitmap((int) fitToScreen.x, (int) fitToScreen.y, Bitmap.Config.ARGB_8888);
                }
                return this.pageBitmap;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Bitmap>() {

                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (PPT.this.pageBitmap != null) {
                        PPT.this.showingPage = pageIndex;
                        // Drawing happens here on the main thread, after observeOn, so the bitmap
                        // is written and shown on the same thread.
                        PPT.this.pageSource.renderPage(pageIndex, PPT.this.pageBitmap);
                        PPT pPT = PPT.this;
                        pPT.showPage(pPT.pageBitmap);
                    }
                }

                // Failures, such as an error while creating the bitmap, are dropped: no page is
                // shown and showingPage keeps its previous value.
                @Override
                public void onError(Throwable th) {
                }
            });
        }
    }
}
