/*
 * Shows a PDF as a vertical list of page images, with saved pen strokes drawn over each page,
 * loaded in batches. bindPdf opens the document, wraps it in a page bitmap cache, and hands a
 * StrokeViewModel and a PdfAdapter to the list adapter. The view model renders a range of pages,
 * fetches that range's strokes from the service, and zips the two into PageData rows.
 * PdfViewHolder parses each row's stroke JSON and sizes the image to its bitmap. A scroll listener
 * and the two scroll methods turn list positions into 1-based page numbers for the
 * PageChangeListener. bindPdf must run before scrolling or calling the scroll methods, since they
 * read the cache and layout manager it sets.
 */
package com.vallenix.android.module.video.note;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.Stroke;
import com.vallenix.android.module.video.note.data.PageData;
import com.vallenix.android.module.video.view.StrokeView;
import com.vallenix.android.paging.LoadState;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArrayListAdapter;
import io.reactivex.schedulers.Schedulers;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.JsonUtils2;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ListUtils;
import unnamed.LoadMoreAdapter;
import unnamed.LotteryApi;
import unnamed.MainThreadScheduler;
import unnamed.MuPdfUtils;
import io.reactivex.Observable;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.PageBitmapCache;

public class KeTangPdfView extends FbLinearLayout {

    @BindView(R.id.content)
    public ViewGroup contentContainer;

    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout pullRefreshContainer;

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;

    /**
     * Set by bindPdf; the item decoration and scroll listener read its page count, so they rely on
     * bindPdf having run first.
     */
    public PageBitmapCache pdfRenderer;

    public PageChangeListener pageChangeListener;

    /**
     * Owns the content container and wires the view model to the PdfAdapter once bindPdf supplies
     * them.
     */
    public ArrayListAdapter<PageData, Integer, PdfViewHolder> adapter = new ArrayListAdapter<>();

    public KeTangPdfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KeTangPdfView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeTangPdfView(Context context) {
        super(context);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attributeSet) {
        super.initLayout(context, inflater, attributeSet);
        inflater.inflate(R.layout.ketang_note_pdf_view, this, true);
        ButterKnife.bind(this);
        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Spacing below every page except the last one
                if (position < pdfRenderer.getPageCount() - 1) {
                    outRect.bottom += DensityUtils.dp2px(10.0F);
                }

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Returns early until bindPdf has fetched the layout manager, and while the list
                // has no children.
                if (layoutManager == null || recyclerView.getChildCount() <= 0) {
                    return;
                }
                // Scrolling down reports the lowest fully shown page and scrolling up the highest.
                // This way the number follows the page entering from the direction of travel.
                int position = dy > 0 ? layoutManager.findLastCompletelyVisibleItemPosition() : layoutManager.findFirstCompletelyVisibleItemPosition();
                // A page taller than the viewport is never fully visible, so the code falls back
                // to any partly visible page.
                if (position < 0) {
                    position = dy > 0 ? layoutManager.findFirstVisibleItemPosition() : layoutManager.findLastVisibleItemPosition();
                }
                // Report a 1-based page number, capped at the page count
                position++;
                // An extra row past the pages, such as the load-more row, would otherwise report
                // pageCount + 1.
                if (position > pdfRenderer.getPageCount()) {
                    position = pdfRenderer.getPageCount();
                }
                if (pageChangeListener != null) {
                    pageChangeListener.onPageChanged(position, pdfRenderer.getPageCount());
                }
            }
        });

    }

    /**
     * Order matters here: the cache must exist before the view model is built from its page count,
     * and the adapter must be initialised before layout begins.
     */
    public void bindPdf(LifecycleOwner owner, String sheetToken, long ketangId, String pdfUrl, PageChangeListener pageChangeListener) {
        MuPdfUtils.PdfDocument pdfDocument = MuPdfUtils.openDocument(pdfUrl);
        pdfRenderer = new PageBitmapCache(getContext(), pdfDocument, false, false);
        StrokeViewModel viewModel = new StrokeViewModel(sheetToken, ketangId, pdfRenderer, pdfRenderer.getPageCount());

        adapter.initView(contentContainer);
        adapter.init(owner, viewModel, new PdfAdapter(viewModel::loadMore));

        // Turns off pull-to-refresh, since pages come only through the view model's load-more
        // path.
        pullRefreshContainer.setEnabled(false);
        // Taken from the RecyclerView's own configuration. The scroll listener stays inert if this
        // is null.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        this.pageChangeListener = pageChangeListener;

        if (pageChangeListener != null && layoutManager != null) {
            // Sends an initial 1-based page number before any scroll event occurs.
            pageChangeListener.onPageChanged(layoutManager.findFirstCompletelyVisibleItemPosition() + 1, pdfDocument.getPageCount());
        }
    }

    /**
     * Requires bindPdf to have set layoutManager. For example, on a 5-page document with index 4
     * showing, nothing scrolls, because 4 is not below 4.
     */
    public void scrollToNextPage() {
        int position = layoutManager.findLastCompletelyVisibleItemPosition();
        if (position < 0) {
            position = layoutManager.findLastVisibleItemPosition();
        }
        if (position < pdfRenderer.getPageCount() - 1) {
            recyclerView.smoothScrollToPosition(position + 1);
        }
    }

    /**
     * Uses the first visible page so that going back lands on the page just above it. At index 0
     * it does nothing.
     */
    public void scrollToPreviousPage() {
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (position < 0) {
            position = layoutManager.findFirstVisibleItemPosition();
        }
        if (position > 0) {
            recyclerView.smoothScrollToPosition(position - 1);
        }
    }

    public static class PdfViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view)
        public ImageView imageView;

        @BindView(R.id.stroke_view)
        public StrokeView strokeView;

        public PdfViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ketang_note_pdf_item_view, parent, false));
            ButterKnife.bind(this, itemView);
        }

        /**
         * Hides the stroke overlay when a page has no strokes. Otherwise, each stroke's content is
         * parsed from JSON into a Stroke and drawn.
         */
        public void bind(PageData pageData) {
            PageData.PageStroke pageStroke = pageData.getPageStroke();
            if (pageStroke == null || ListUtils.isEmpty(pageStroke.getStrokes())) {
                strokeView.setVisibility(GONE);
            } else {
                List<Stroke> strokeList = new ArrayList<>();
                for (PageData.PageStroke.PenStroke stroke : pageStroke.getStrokes()) {
                    strokeList.add(JsonUtils2.fromJson(stroke.getContent(), Stroke.class));
                }
                strokeView.setStrokes(strokeList);
                strokeView.setVisibility(View.VISIBLE);
            }


            // Assumes every row carries a rendered bitmap; the load step sets one for each page.
            Bitmap bitmap = pageData.getBitmap();

            // Keep the image at the page bitmap's aspect ratio
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            // For example, a 1240×1754 bitmap gives "1240:1754", so the ConstraintLayout derives
            // the image height from its width.
            params.dimensionRatio = String.format("%s:%s", bitmap.getWidth(), bitmap.getHeight());
            imageView.setImageBitmap(bitmap);
        }
    }

    public static class PdfAdapter extends LoadMoreAdapter<PageData, PdfViewHolder> {

        public PdfAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener) {
            super(loadMoreListener);
        }

        @Override
        public void bindLoadMoreView(@NonNull RecyclerView.ViewHolder holder, int position, LoadState loadState) {
            super.bindLoadMoreView(holder, position, loadState);
            if (holder.itemView.getLayoutParams() != null) {
                // Sets the footer row's height to zero so it takes no space under the last page,
                // while the base class still uses it to trigger loading.
                holder.itemView.getLayoutParams().height = 0;
            }
        }

        @Override
        public void bindItemView(@NonNull PdfViewHolder holder, int position) {
            // Skips positions beyond the loaded data, so only real page rows are bound.
            if (position < getDataSize()) {
                holder.bind(getItem(position));
            }
        }

        @Override
        public PdfViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
            return new PdfViewHolder(parent);
        }
    }

    /**
     * Pages are keyed by the 0-based page index where each batch starts.
     */
    public static class StrokeViewModel extends PagedViewModel<PageData, Integer> {

        public String sheetToken;
        public long ketangId;
        public PageBitmapCache pdfDocument;

        /**
         * The last page index of the most recent successful load. It is updated only in onData.
         */
        public int currentPage;

        /**
         * The last page index of the range being requested. It is shared between loadPage and its
         * async callback.
         */
        public int lastPage;

        public int pageCount;

        public StrokeViewModel(String sheetToken, long ketangId, PageBitmapCache pdfDocument, int pageCount) {
            super(10);
            this.sheetToken = sheetToken;
            this.ketangId = ketangId;
            this.pdfDocument = pdfDocument;
            this.pageCount = pageCount;
        }

        @Override
        public Integer getNextKey(Integer page, List<PageData> data) {
            // Advances the key by the number of rows loaded. Starting at 0 with 10 rows gives 10.
            // An empty or null batch keeps the same key.
            return page + (CollectionUtils2.isNotEmpty(data) ? data.size() : 0);
        }

        @Override
        public Integer getInitialPage() {
            return 0;
        }

        @Override
        public void loadPage(Integer page, int limit, PageCallback<PageData> callback) {
            // For example, on a 25-page document, the batch at page 20 with limit 10 gives 29,
            // which is clamped to 24.
            lastPage = page + limit - 1;
            if (lastPage > pageCount - 1) {
                lastPage = pageCount - 1;
            }
            // Render the page bitmaps and fetch their strokes, then pair them by page number
            Observable.zip(pdfDocument.loadPages(page, lastPage),
                    loadPageStrokes(page, lastPage), (list, rsp) -> {
                        List<PageData> res = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            PageData pageData = new PageData();
                            pageData.setBitmap(list.get(i));
                            if (!ListUtils.isEmpty(rsp.getData())) {
                                for (PageData.PageStroke stroke : rsp.getData()) {
                                    // The strokes' page number is compared with the 0-based page
                                    // index, and the first match wins. Pages without a match keep
                                    // a null stroke and hide the overlay.
                                    if (stroke.getPageNum() == page + i) {
                                        pageData.setPageStroke(stroke);
                                        break;
                                    }
                                }
                            }
                            res.add(pageData);
                        }
                        return res;
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<List<PageData>>() {
                @Override
                public void onApiException(ApiException e) {
                    super.onApiException(e);
                    callback.onError(e);
                }

                @Override
                public void onData(List<PageData> rsp) {
                    currentPage = lastPage;
                    callback.onSuccess(rsp);
                }
            });
        }

        public final Observable<BaseRsp<List<PageData.PageStroke>>> loadPageStrokes(int page,
                                                                                int pageNum) {
            // Sends the first and last page index of the range, not a count of pages.
            return LotteryApi.getService().getPageStrokes(sheetToken, ketangId, page, pageNum);
        }

        @Override
        public boolean isFullPage(List<PageData> currentData, List<PageData> newData, int type) {
            // Stays true until a load has reached the final page index. For example, with 25 pages
            // it turns false once currentPage is 24.
            return currentPage < pageCount - 1;
        }
    }


    public interface PageChangeListener {

        void onPageChanged(int pageNumber, int count);
    }
}
