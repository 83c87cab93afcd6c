/*
 * Hosts a RecyclerView that fills this FrameLayout and shares one MuPdf document with a
 * BaseItemAdapter, leaving subclasses to decide in setupRecyclerView how the list is laid out. The
 * document and the adapter can be supplied in either order, because setAdapter and setData each
 * hand the document to the adapter when the other one is already present. On detach, the document
 * is released only if setData asked for that. fitSize and fitPageToScreen compute the largest page
 * size that fits the screen without changing its aspect ratio.
 */
package com.vallenix.android.pdf.base;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.BaseItemAdapter;
import unnamed.MuPdfUtils;
import unnamed.ScreenUtils;
import unnamed.ViewUtils;

public abstract class PdfViewer extends FrameLayout {

    public RecyclerView recyclerView;
    public BaseItemAdapter adapter;
    public MuPdfUtils.PdfDocument pdfRender;
    /**
     * Set by setData. When false, the caller keeps ownership of the document and detaching leaves
     * it open.
     */
    public boolean releaseOnDetach;

    public PdfViewer(@NonNull Context context) {
        this(context, null);
    }

    public PdfViewer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PdfViewer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        recyclerView = new RecyclerView(context);
        ViewUtils.addViewWithSize(this, recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // This runs inside the superclass constructor, before any subclass field initializers, so
        // implementations should rely only on the view passed in and the context.
        setupRecyclerView(recyclerView);
    }

    public abstract void setupRecyclerView(RecyclerView recyclerView);

    public static PointF fitSize(final PointF here, final PointF container) {
        final PointF result = new PointF();
        final float targetAR = here.x / here.y;
        final float yourAR = container.x / container.y;

        // Example: a 600x800 page (ratio 0.75) in a 1080x1920 container (ratio 0.5625) takes the
        // width branch and gives 1080x1440. A 300x1000 page (ratio 0.3) takes the height branch
        // and gives 576x1920.
        if (targetAR >= yourAR) {
            // result matches the container's width
            result.x = container.x;
            result.y = container.x / targetAR;
        } else {
            // result matches the container's height
            result.y = container.y;
            result.x = container.y * targetAR;
        }
        return result;
    }

    public static PointF fitPageToScreen(MuPdfUtils.PdfDocument pdf, int index) {
        final PointF screenSize = new PointF(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        return fitSize(pdf.getPageSize(index), screenSize);
    }

    public MuPdfUtils.PdfDocument getPdfRender() {
        return pdfRender;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pdfRender != null && releaseOnDetach) {
            pdfRender.release();
            pdfRender = null;
            // Clearing the adapter's document and notifying it keeps rows from binding against the
            // document that was just released.
            if (adapter != null) {
                adapter.setPdfRender(null);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void setAdapter(BaseItemAdapter ada) {
        adapter = ada;
        // When a document is already set, ada must be non-null.
        if (pdfRender != null) {
            adapter.setPdfRender(pdfRender);
        }
        recyclerView.setAdapter(adapter);
    }

    public void setData(MuPdfUtils.PdfDocument data, boolean releaseOnDetach) {
        this.pdfRender = data;
        this.releaseOnDetach = releaseOnDetach;
        if (adapter != null) {
            adapter.setPdfRender(data);
            adapter.notifyDataSetChanged();
        }
    }

    public void setPageList(List<Integer> pages) {
        if (adapter != null) {
            adapter.setPageList(pages);
            adapter.notifyDataSetChanged();
            adapter.getItemCount();
        }
    }
}
