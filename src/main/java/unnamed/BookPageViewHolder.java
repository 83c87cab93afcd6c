package unnamed;

import android.graphics.PointF;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.vallenix.android.pdf.base.PdfViewer;
import com.vallenix.android.smartpen.exercise.R;

public class BookPageViewHolder extends RecyclerView.ViewHolder {
    public PageBitmapPool pageSource;
    public PenPageRenderer renderer;

    /**
     * @param parent 父节点
     * @param pool bitmap pool
     */
    public BookPageViewHolder(ViewGroup parent, PageBitmapPool pool) {
        // The inflated layout root must be a SubsamplingScaleImageView, because bindPage casts
        // itemView to it.
        super(ViewUtils.inflateView(parent, R.layout.smartpen_book_page_item, false));
        this.pageSource = pool;
    }

    /**
     * Releases the current render, if any; the next bind replaces the renderer.
     */
    public void recycle() {
        if (renderer != null) {
            renderer.release();
        }
    }

    public void bindPage(MuPdfUtils.PdfDocument pdfDocument, long ticket, int itemCount,
                         long pageId, int index) {
        // A reused holder releases its previous render and gets a renderer sized for this page.
        if (renderer != null) {
            renderer.release();
        }
        PointF pageSize = PdfViewer.fitPageToScreen(pdfDocument, index);
        int width = (int) pageSize.x;
        int height = (int) pageSize.y;
        renderer = new PenPageRenderer(pageSource, width, height);

        SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) itemView;
        // The callback sets the bitmap as a cached source on the image view each time a render
        // delivers it.
        renderer.render(pdfDocument, ticket, itemCount, pageId, index, bitmap -> {
            imageView.setImage(ImageSource.cachedBitmap(bitmap));
        });
    }
}
