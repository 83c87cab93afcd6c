/*
 * Binds one holder first to a 600x800 page and then to an 800x600 page of the same stub document,
 * then compares the holder's render bitmap with the fit-to-screen size the pdf viewer gives for
 * the second page. A bitmap kept from the first binding would keep the portrait page's width and
 * height and fail both checks.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.widget.FrameLayout;

import com.vallenix.android.pdf.base.PdfViewer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * A book page holder reused for a page of another size renders that page at its own size.
 */
@RunWith(RobolectricTestRunner.class)
public class BookPageViewHolderTest {

    @Test
    public void reusedHolderRendersAtTheNewPageSize() {
        // Page 0 is portrait and page 1 landscape, so the two bindings need bitmaps of different
        // shapes; rendering and release do nothing.
        MuPdfUtils.PdfDocument pdf = new MuPdfUtils.PdfDocument() {
            public PointF getPageSize(int page) { return page == 0 ? new PointF(600, 800) : new PointF(800, 600); }
            public int getPageCount() { return 2; }
            public void renderPage(int page, Bitmap bitmap) { }
            public void release() { }
        };
        BookPageViewHolder holder = new BookPageViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), new PageBitmapPool());
        holder.bindPage(pdf, 1, 0, 10, 0);
        // Rebinding the same holder to page 1 is the reuse case under test.
        holder.bindPage(pdf, 1, 1, 11, 1);
        // The expected size comes from the viewer's own fitting of page 1, truncated to int as
        // bitmap dimensions are.
        PointF size = PdfViewer.fitPageToScreen(pdf, 1);
        assertEquals((int) size.x, holder.renderer.renderBitmap.getWidth());
        assertEquals((int) size.y, holder.renderer.renderBitmap.getHeight());
    }
}
