/*
 * Lays out and draws one UBB image as a single rectangle inside a UbbView. On its first layout it
 * asks the delegate once for the image; the callback keeps the bitmap here and on an ImageElement
 * owner. Each layout sizes the box from whichever bitmap is present, or from a square placeholder,
 * and decides whether the box wraps to a new line. Drawing paints the bitmap into that box, or a
 * light fill while no usable bitmap exists.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;

import java.util.Collections;
import java.util.List;

/**
 * An image on its own line. Until the bitmap arrives a placeholder box is laid out, and the delegate
 * is asked once to load the image at the available width.
 */
public class ImageBlock extends ResizableBlock {

    /**
     * The block passes the available width as both width and height, and the marker it passes
     * stores the loaded bitmap.
     */
    public interface Delegate {
        void render(String ubb, int width, int height, EventPayload marker);
    }

    public final Delegate delegate;
    public final Rect rect = new Rect();
    public Bitmap bitmap;
    /**
     * Set on the first layout so later layouts issue no second load request, even if the image
     * never arrives.
     */
    public boolean requested;

    public ImageBlock(UbbView ubbView, UbbNode owner, Delegate delegate) {
        super(ubbView, owner);
        this.delegate = delegate;
    }

    /**
     * The src attribute (or text) for an ImageElement owner, otherwise the node's raw text; this
     * is what the delegate is asked to load.
     */
    public String getSource() {
        return owner instanceof ImageElement ? ((ImageElement) owner).getUrl() : owner.getText();
    }

    @Override
    public void layout(int x, int y, int availableWidth, List<Rect> lastLine) {
        maxWidth = availableWidth;
        if (!requested && delegate != null) {
            requested = true;
            delegate.render(getSource(), availableWidth, availableWidth, new EventPayload() {
                @Override
                public void onBitmapLoaded(Bitmap loaded) {
                    // Also kept on the owner, because layout and draw fall back to the owner's
                    // bitmap when this block has none.
                    bitmap = loaded;
                    if (owner instanceof ImageElement) {
                        ((ImageElement) owner).setBitmap(loaded);
                    }
                }
            });
        }
        Bitmap shown = bitmap != null ? bitmap
                : owner instanceof ImageElement ? ((ImageElement) owner).getBitmap() : null;
        int w;
        int h;
        if (shown != null) {
            // A width already set on the block wins over the bitmap's own, capped to the available
            // width, and the height keeps the aspect ratio: an 800x600 bitmap with 400 available
            // gives 400x300. A zero-width bitmap gives height 0 instead of dividing by zero.
            w = width > 0 ? width : shown.getWidth();
            w = Math.min(w, availableWidth);
            h = shown.getWidth() > 0 ? shown.getHeight() * w / shown.getWidth() : 0;
        } else {
            // The placeholder is a square two line heights wide, e.g. 80x80 for a 40 px line,
            // shrunk to the available width if that is narrower.
            w = Math.min(availableWidth, BlockRenderer.lineHeight(ubbView) * 2);
            h = w;
        }
        // Stored, so every later layout takes this width as given, including one after the bitmap
        // has arrived.
        width = w;
        // images start a line of their own unless they fit beside the text before them
        int top = y;
        int left = x;
        // Wraps when the box would run past the right edge or is taller than 1.5 line heights (60
        // px for a 40 px line). Only a block not already at the line start moves down, by one line
        // height plus the view's line spacing.
        if (x + w > availableWidth || h > BlockRenderer.lineHeight(ubbView) * 3 / 2) {
            left = 0;
            top = x > 0 ? y + BlockRenderer.lineHeight(ubbView) + ubbView.getLineSpacing() : y;
        }
        rect.set(left, top, left + w, top + h);
    }

    @Override
    public List<Rect> getRects() {
        // One rectangle: the box computed by the last layout.
        return Collections.singletonList(rect);
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap shown = bitmap != null ? bitmap
                : owner instanceof ImageElement ? ((ImageElement) owner).getBitmap() : null;
        // A recycled bitmap can't be drawn, so it is skipped and the overlay covers the box
        // instead.
        if (shown != null && !shown.isRecycled()) {
            drawImage(canvas, shown, rect, paint);
        }
        drawOverlay(canvas, rect, paint);
    }

    public void drawImage(Canvas canvas, Bitmap bitmap, Rect rect, Paint paint) {
        // A null source rectangle scales the whole bitmap into the box.
        canvas.drawBitmap(bitmap, null, rect, paint);
    }

    /** Covers the reserved box with a light placeholder until the image has loaded. */
    public void drawOverlay(Canvas canvas, Rect rect, Paint paint) {
        Bitmap shown = bitmap != null ? bitmap
                : owner instanceof ImageElement ? ((ImageElement) owner).getBitmap() : null;
        if (shown == null || shown.isRecycled()) {
            // The paint's colour and style are saved and put back so later drawing with the same
            // paint is unaffected.
            int color = paint.getColor();
            Paint.Style style = paint.getStyle();
            paint.setColor(0xFFF3F5F8);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(rect, paint);
            paint.setColor(color);
            paint.setStyle(style);
        }
    }
}
