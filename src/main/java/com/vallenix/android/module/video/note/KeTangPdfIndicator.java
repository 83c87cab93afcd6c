/*
 * Shows a page indicator with up and down arrows and current and total page labels. Arrow taps go
 * to a single OnUpDownClickListener, with up reported as false and down as true. updatePageNumbers
 * refreshes the labels and disables whichever arrow has no page to move to.
 */
package com.vallenix.android.module.video.note;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 笔记 PDF 页码指示器
 */
public class KeTangPdfIndicator extends FbLinearLayout {

    @BindView(R.id.up_icon)
    public ImageView upIconView;
    @BindView(R.id.down_icon)
    public ImageView downIconView;
    @BindView(R.id.current_page_number)
    public TextView currentPageNumberView;
    @BindView(R.id.total_page_number)
    public TextView totalPageNumberView;

    public OnUpDownClickListener upDownListener;
    public interface OnUpDownClickListener {
        void onUpDownClick(boolean isDown);
    }

    public KeTangPdfIndicator(Context context) {
        super(context);
    }

    public KeTangPdfIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeTangPdfIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.ketang_note_pdf_indicator, this, true);
        ButterKnife.bind(this);
        upIconView.setOnClickListener(v -> {
            // With no listener set, a tap is only tracked for analytics.
            if (upDownListener != null) {
                upDownListener.onUpDownClick(false);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        downIconView.setOnClickListener(v -> {
            if (upDownListener != null) {
                upDownListener.onUpDownClick(true);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void updatePageNumbers(int currentPageNum, int totalPageNum) {
        // A current page of zero or less leaves the labels and arrows as they were.
        if (currentPageNum <= 0) {
            return;
        }
        // On page 1 of 5 only down is enabled, on page 5 of 5 only up is enabled, and with a
        // single page both arrows are disabled.
        upIconView.setEnabled(currentPageNum > 1);
        downIconView.setEnabled(currentPageNum < totalPageNum);
        currentPageNumberView.setText(String.valueOf(currentPageNum));
        totalPageNumberView.setText(String.valueOf(totalPageNum));
    }

    public void setOnUpDownClickListener(OnUpDownClickListener listener) {
        upDownListener = listener;
    }
}
