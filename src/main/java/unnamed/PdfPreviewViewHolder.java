/*
 * Thumbnail row of a PDF page list. bindPage sizes the image to the page fitted by
 * PdfViewer.fitSize, shows a placeholder background, labels the page number, colours the label
 * blue when selectedPredicate accepts the index, and starts a bitmap render through a
 * PageRenderTask. One task is kept per holder; it is cancelled on recycle and before each new
 * render.
 */
package unnamed;

import android.graphics.PointF;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.pdf.base.PdfViewer;
import com.vallenix.android.smartpen.book.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
* 缩略图ViewHolder
*/
public class PdfPreviewViewHolder extends BaseItemViewHolder {

    public BookDetailViewModel pdfSource;
    public PageBitmapPool imageLoader;
    public PageRenderTask renderTask;
    public Consumer<Integer> clickCallback;
    public ClickLogFunction<Integer, Boolean> selectedPredicate;

    public PdfPreviewViewHolder(ViewGroup parent,
                         BookDetailViewModel pdfSource,
                         PageBitmapPool imageLoader,
                         Consumer<Integer> clickCallback,
                         ClickLogFunction<Integer, Boolean> selectedPredicate) {
        super(ViewUtils.inflateView(parent, R.layout.smartpen_book_preview_item, false));
        this.pdfSource = pdfSource;
        this.imageLoader = imageLoader;
        this.clickCallback = clickCallback;
        this.selectedPredicate = selectedPredicate;
    }

    @Override
    public void onRecycled() {
        if (renderTask != null) {
            renderTask.cancel();
        }
    }

    @Override
    public void bindPage(int currentPageIndex, int pageIndex, MuPdfUtils.PdfDocument pdfDocument) {
        // The box is 81.5dp wide (78 + 3.5) by the full screen height; at density 2 the width is
        // 163px.
        PointF limitSize = new PointF(DimenUtils.dp2px(78 + 3.5f), ScreenUtils.getScreenHeight());
        PointF size = PdfViewer.fitSize(pdfDocument.getPageSize(pageIndex), limitSize);
        ImageView imageView = itemView.findViewById(R.id.preview_image);
        ViewUtils.setViewSize(imageView, (int)size.x, (int)size.y);
        // The placeholder shows until the render callback replaces it.
        imageView.setImageResource(R.drawable.smartpen_pdf_bg);

        final TextView tvSequence = itemView.findViewById(R.id.preview_position);
        // The label is one-based while currentPageIndex is zero-based, e.g. index 0 shows 第1页.
        tvSequence.setText(String.format("第%s页", currentPageIndex + 1));
        // selectedPredicate must be non-null, unlike clickCallback, which is checked.
        boolean onPage = selectedPredicate.apply(currentPageIndex);
        int textColor = onPage ? R.color.fb_blue : R.color.fb_black;
        tvSequence.setTextColor(itemView.getResources().getColor(textColor));
        // Each bind replaces the listener, so a click reports the page of the latest bind.
        itemView.setOnClickListener(v -> {
            if (clickCallback != null) {
                clickCallback.accept(currentPageIndex);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The task is built once, with the size from the first bind; later binds cancel and reuse
        // it.
        if (renderTask != null) {
            renderTask.cancel();
        }
        else {
            renderTask = new PageRenderTask(pdfSource, imageLoader, (int)size.x, (int)size.y);
        }
        renderTask.render(pdfDocument, pageIndex, bitmap -> imageView.setImageBitmap(bitmap));
    }
}
