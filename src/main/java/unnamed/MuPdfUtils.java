/*
 * Opens a PDF through the native MuPDF library and exposes the page count, page size and rendering
 * into an Android Bitmap. The native library loads once, when the class initializes. Each page
 * call takes the shared lock, loads its page again and destroys it afterward, so the page field
 * holds only the latest page. After release sets the document to null, size queries return 0x0 and
 * rendering does nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.Matrix;
import com.artifex.mupdf.fitz.NativeDevice;
import com.artifex.mupdf.fitz.Page;
import com.artifex.mupdf.fitz.Rect;
import com.artifex.mupdf.fitz.android.AndroidDrawDevice;
import com.vallenix.android.log.logback.ExternalMarker;

import java.util.concurrent.locks.ReentrantLock;

public class MuPdfUtils {

  static {
    // 启用NDK的动态链接库加载
    System.loadLibrary("mupdf_java");
  }

  /**
   * Never returns null; if opening fails, the inner document stays null and every call falls back
   * to empty results.
   */
  public static PdfDocument openDocument(String path) {
    return new MuPdfDocument(path);
  }

  public interface PdfDocument {

    PointF getPageSize(int page);

    int getPageCount();

    void renderPage(int page, Bitmap bitmap);

    void release();
  }

  public static class MuPdfDocument implements PdfDocument {

    public Document document;
    public Page page;

    /**
     * Serializes page loading, sizing, rendering and release; getPageCount reads the document
     * without it.
     */
    public ReentrantLock lock = new ReentrantLock();

    public MuPdfDocument(String filePath) {
      try {
        // Any failure is printed and swallowed, which leaves document null.
        document = Document.openDocument(filePath);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public PointF getPageSize(int index) {
      // These zero defaults are what a missing document or page returns.
      float pageHeight = 0.0F;
      float pageWidth = 0.0F;
      lock.lock();

      try {
        if (page != null) {
          // Destroys any page left by an earlier call before a new one is loaded.
          page.destroy();
        }

        if (document == null) {
          return new PointF(pageWidth, pageHeight);
        }

        page = document.loadPage(index);
        if (page == null) {
          return new PointF(pageWidth, pageHeight);
        }
        Rect bounds = page.getBounds();
        pageHeight = bounds.y1 - bounds.y0;
        pageWidth = bounds.x1 - bounds.x0;
        if (page != null) {
          page.destroy();
        }

        return new PointF(pageWidth, pageHeight);
      } finally {
        lock.unlock();
      }
    }

    @Override
    public int getPageCount() {
      return document == null ? 0 : document.countPages();
    }

    @Override
    public void release() {
      lock.lock();
      try {
        if (page != null) {
          page.destroy();
        }
        if (document != null) {
          document.destroy();
        }
        document = null;
      } finally {
        lock.unlock();
      }
    }

    @Override
    public void renderPage(int index, Bitmap bitmap) {
      lock.lock();
      try {
        if (page != null) {
          page.destroy();
        }

        if (document == null) {
          return;
        }

        page = document.loadPage(index);
        if (page == null) {
          return;
        }

        NativeDevice dev = new AndroidDrawDevice(bitmap, 0, 0);
        Matrix m = Matrix.Identity();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale;
        Rect bounds = page.getBounds();
        int pageHeight = (int) (bounds.y1 - bounds.y0);
        int pageWidth = (int) (bounds.x1 - bounds.x0);
        // Fits the page inside the bitmap and keeps its aspect ratio. For example, with a 600x1000
        // bitmap and a 612x792 page, 0.6 < 0.77, so scale = 600/612 ≈ 0.98; the page fills the
        // width and reaches about 776 pixels high.
        if (width * 1.0f / height < pageWidth * 1.0f / pageHeight) {
          scale = width * 1.0f / pageWidth;
        } else {
          scale = height * 1.0f / pageHeight;
        }
        // A uniform scale on the identity matrix, so drawing starts at the bitmap's top-left with
        // no offset.
        m.scale(scale);


        page.run(dev, m, null);
        dev.close();
        dev.destroy();

        if (page != null) {
          page.destroy();
        }
      } catch (Exception e) {
        // Errors are logged under the "pdf" marker and not rethrown; the bitmap keeps whatever was
        // drawn before the failure.
        LogInitializer.cloudLogger.error(ExternalMarker.create("pdf"), "", e);
      } finally {
        lock.unlock();
      }
    }
  }
}
