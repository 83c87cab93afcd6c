/*
 * Shows a PDF as one RecyclerView item per page, opening it from a file path through MuPdfUtils
 * and passing it to the inherited setData overload. setupRecyclerView calls setRenderMode for a
 * horizontal layout that snaps one page at a time. setRenderMode also assigns the
 * orientationHelper that the scroll listener needs. On each scroll the listener finds the child
 * nearest the centre and reports a change of page through PageChangeListener.
 */
package com.vallenix.android.pdf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.pdf.base.PdfViewer;

import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.MuPdfUtils;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

public class PdfView extends PdfViewer {

    public OrientationHelper orientationHelper;
    public LinearLayoutManager layoutManager;
    public PagerSnapHelper snapHelper;
    public DividerItemDecoration dividerDecoration;
    public PageChangeListener pageChangeListener;
    /**
     * Starts at 0, so scrolling alone never reports the first page; only a move to a different
     * centred position fires the listener.
     */
    public int currentPosition;
    /**
     * The path last passed to setData(String), compared so the same file is not reopened.
     */
    public String data;

    public PdfView(@NonNull Context context) {
        this(context, null);
    }

    public PdfView(@NonNull Context context,
                   @Nullable
                           AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PdfView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs on every scroll step, but the listener fires only when the centred adapter
        // position changes. The page count it passes is the adapter's current item count.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (adapter == null) {
                    return;
                }
                int position = getCenterPosition();
                if (currentPosition != position) {
                    if (pageChangeListener != null) {
                        pageChangeListener.onPageChanged(position, adapter.getItemCount());
                    }
                    currentPosition = position;
                }
            }
        });
    }

    public static class CenterItemFinder {
        /**
         * 找到当前屏幕中的中间的item
         */
        public static View findCenterChild(RecyclerView.LayoutManager manager, OrientationHelper orientationHelper) {
            int count = manager.getChildCount();
            if (count == 0) {
                return null;
            }
            View closet = null;
            int min = Integer.MAX_VALUE;
            // The reference point is the middle of the space between the paddings. Example:
            // horizontal, no padding, 1080 px wide gives 540. A child starting at -600 and 1080
            // wide has centre -60 and distance 600, one starting at 480 has centre 1020 and
            // distance 480, so the second is returned. The strict < keeps the earlier child on a
            // tie.
            int mCompare = orientationHelper.getStartAfterPadding() + orientationHelper.getTotalSpace() / 2;
            for (int i = 0; i < count; ++i) {
                View child = manager.getChildAt(i);
                int childCompare = (orientationHelper.getDecoratedStart(child) + orientationHelper.getDecoratedMeasurement(child) / 2);
                int distance = Math.abs(childCompare - mCompare);
                if (distance < min) {
                    min = distance;
                    closet = child;
                }
            }
            return closet;
        }

        /**
         * 获取居中的item的position
         */
        public static int findCenterPosition(RecyclerView recyclerView, OrientationHelper orientationHelper) {
            View view = findCenterChild(recyclerView.getLayoutManager(), orientationHelper);
            // An empty list gives 0. getChildAdapterPosition can still return
            // RecyclerView.NO_POSITION for a child whose adapter position is unknown.
            if (view == null) {
                return 0;
            }
            return recyclerView.getChildAdapterPosition(view);
        }
    }

    public int getCenterPosition() {
        return CenterItemFinder.findCenterPosition(recyclerView, orientationHelper);
    }

    public int getPageCount() {
        if (adapter == null) {
            return 0;
        }
        return adapter.getItemCount();
    }

    public PdfView setOnPageChangeListener(PageChangeListener listener) {
        this.pageChangeListener = listener;
        return this;
    }

    @Override
    public void setupRecyclerView(RecyclerView recyclerView) {
        setRenderMode(Direction.HORIZONTAL, ScrollMode.SINGLE);
    }

    /**
     * Returns at once for the same path as last time; otherwise the previous renderer is released
     * before the new document replaces it.
     */
    public void setData(String path) {
        if (this.data != null && this.data.equals(path)) {
            return;
        }
        this.data = path;
        if (this.pdfRender != null) {
            pdfRender.release();
        }
        this.pdfRender = MuPdfUtils.openDocument(path);
        setData(this.pdfRender, true);
    }

    /**
     * The layout manager, divider and snap helper are created once and then reused; each call only
     * resets the orientation, the divider drawable and orientationHelper. The helper is recreated
     * because it measures along one axis, and findCenterChild would compare the wrong coordinates
     * if the old one were kept.
     */
    public void setRenderMode(Direction dir, ScrollMode mode) {

        if (this.layoutManager == null) {
            this.layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
        }

        if (dividerDecoration == null) {
            dividerDecoration = new DividerItemDecoration(getContext(), RecyclerView.VERTICAL);
            recyclerView.addItemDecoration(dividerDecoration);
        }

        if (snapHelper == null) {
            this.snapHelper = new PagerSnapHelper();
        }

        if (dir == Direction.HORIZONTAL) {
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            dividerDecoration.setDrawable(getResources().getDrawable(R.drawable.pdf_page_divider_horizontal));
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        } else {
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            dividerDecoration.setDrawable(getResources().getDrawable(R.drawable.pdf_page_divider_vertical));
            orientationHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }

        // SINGLE attaches PagerSnapHelper so a fling settles on one page; any other mode attaches
        // null, which detaches the snap helper.
        if (mode == ScrollMode.SINGLE) {
            snapHelper.attachToRecyclerView(recyclerView);
        } else {
            snapHelper.attachToRecyclerView(null);
        }
    }

    public void scrollToPage(int page) {
        recyclerView.scrollToPosition(page);
    }

    public enum Direction {
        HORIZONTAL, VERTICAL
    }

    public enum ScrollMode {
        SINGLE, CONTINUATION
    }

    public interface PageChangeListener {

        void onPageChanged(int page, int pageCount);
    }
}
