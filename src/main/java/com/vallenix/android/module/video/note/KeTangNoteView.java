/*
 * Builds a note panel from a PDF view, a page indicator, a close button and a slide bar, and
 * connects them. Up or down taps on the indicator page the PDF view backward or forward, and page
 * changes reported by the PDF view update the indicator's numbers. The caller supplies the close
 * and slide-bar behaviour through the two setters.
 */
package com.vallenix.android.module.video.note;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.R;
import androidx.lifecycle.LifecycleOwner;

/**
 * 笔记 PDF 视图
 */
public class KeTangNoteView extends FbLinearLayout {

    @BindView(R.id.pdf_container)
    public ViewGroup pdfContainer;
    @BindView(R.id.pdf_close)
    public ImageView pdfCloseView;
    @BindView(R.id.pdf_view)
    public KeTangPdfView keTangPdfView;
    @BindView(R.id.pdf_indicator)
    public KeTangPdfIndicator keTangPdfIndicator;
    @BindView(R.id.pdf_slide_bar)
    public View pdfSlideBar;

    public KeTangNoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeTangNoteView(Context context) {
        super(context);
    }

    public KeTangNoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.ketang_note_view, this, true);
        ButterKnife.bind(this);
        // Binding must already have run so that the indicator and PDF view fields are non-null
        // here; isDown is true for the down arrow, which moves to the next page.
        keTangPdfIndicator.setOnUpDownClickListener(isDown -> {
            if (isDown) {
                keTangPdfView.scrollToNextPage();
            } else {
                keTangPdfView.scrollToPreviousPage();

            }
        });
    }

    public void loadPdf(LifecycleOwner lifecycleOwner, String pdfUrl, long pdfUserKey, String viewCode) {
        // The page callback passes both numbers straight to updatePageNumbers, which ignores a
        // current page of zero or less.
        keTangPdfView.bindPdf(lifecycleOwner, pdfUrl, pdfUserKey, viewCode,
                (currentPageNum, totalPageNum) -> keTangPdfIndicator.updatePageNumbers(currentPageNum, totalPageNum));
    }

    public void setOnCloseClickListener(OnClickListener onClickListener) {
        pdfCloseView.setOnClickListener(onClickListener);
    }

    public void setOnSlideBarTouchListener(OnTouchListener onTouchListener) {
        pdfSlideBar.setOnTouchListener(onTouchListener);
    }
}
