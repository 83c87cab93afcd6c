/*
 * Lays out the inherited PdfViewer's items as a grid. The column count is the spanCount of a
 * GridParams built from the view's measured width and four fixed dp sizes, and PageGridDecoration
 * spaces the cells. scrollToPage jumps without animation to an adapter position.
 */
package com.vallenix.android.pdf;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.pdf.base.PdfViewer;

import unnamed.DimenUtils;
import unnamed.GridParams;
import unnamed.PageGridDecoration;

public class PdfPreviewView extends PdfViewer {

    public PdfPreviewView(@NonNull Context context) {
        super(context);
    }

    public PdfPreviewView(@NonNull Context context,
                          @Nullable
                          AttributeSet attrs) {
        super(context, attrs);
    }

    public PdfPreviewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setupRecyclerView(RecyclerView recyclerView) {
        // Posting delays the setup so that getMeasuredWidth is read after the view has been
        // measured rather than at call time, when it can still be 0.
        post(() -> {
            GridParams params = new GridParams(getMeasuredWidth(),
                    DimenUtils.dp(112),
                    DimenUtils.dp(0),
                    DimenUtils.dp(10),
                    DimenUtils.dp(10));
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(),
                    params.spanCount));
            recyclerView.addItemDecoration(new PageGridDecoration(PdfPreviewView.this, params, recyclerView));
        });
    }

    public void scrollToPage(int page){
        recyclerView.scrollToPosition(page);
    }
}
