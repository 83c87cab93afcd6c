/*
 * Lays out and draws an annotation icon inline after a line of text, as a selectable block. layout
 * places a square icon in iconBounds and a larger touch area in hitBounds, and it falls back to a
 * separate position when the line has too little room left. containsPoint then accepts hits in
 * hitBounds, and draw paints a bitmap chosen by the read state. The bitmap is cached and decoded
 * again only when the chosen drawable changes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.vallenix.android.ubb.R;
import com.vallenix.android.ubb.UbbView;

import java.util.Collections;
import java.util.List;

public class AnnotationElement extends SelectableBlock {
    public Rect iconBounds = new Rect();
    public Rect hitBounds = new Rect();
    public Bitmap bitmap;
    public int lastDrawableRes;
    public final ReadStateChecker readChecker;

    public AnnotationElement(UbbView view, UbbNode annotation, ReadStateChecker checker) {
        super(view, annotation);
        this.readChecker = checker;
    }

    @Override
    public boolean containsPoint(int x, int y) {
        return (hitBounds != null && hitBounds.contains(x, y)) || super.containsPoint(x, y);
    }

    @Override
    public List<Rect> getRects() {
        return Collections.singletonList(iconBounds);
    }

    @Override
    public void layout(int x, int y, int paraWidth, List<Rect> lastLine) {
        int textSize = ubbView.getTextSize();
        // Icon size scales with the text size relative to 54 and is then clamped between 12 and 20
        // dp; at text size 54 the scaled value is exactly dp(16).
        int maxSizePx = (int) (DensityUtils.dp(16.0F) * textSize / 54.0F);
        int size = Math.min(Math.max(maxSizePx, DensityUtils.dp(12.0F)), DensityUtils.dp(20.0F));
        if (paraWidth - x >= size) {// 空间足够
            iconBounds.left = x;
            iconBounds.right = x + size;
            // Centers the icon vertically on the midpoint between the previous line's bottom and
            // y; lastLine must be non-null, and an empty list counts as bottom 0.
            iconBounds.top = (RectUtils.bottomOf(lastLine) + y) / 2 - size / 2;
            iconBounds.bottom = iconBounds.top + size;
            // extend bounds
            hitBounds.left = x;
            hitBounds.right = x + size * 2;
            hitBounds.top = y;
            hitBounds.bottom = y + size * 2;
            // The touch square is twice the icon size, shifted up and left by half a size, so it
            // spans horizontally from x - size/2 to x + 3*size/2.
            hitBounds.offset(-size / 2, -size / 2);
        } else {
            paint.setTextSize(textSize);
            int oneLineH = TextMetrics.lineHeight(paint) + ubbView.getLineSpacing() * 2;
            // With too little room, the icon is pinned half a size from the left edge, below
            // whichever is lower of the previous line and y, and its box is twice as tall as it is
            // wide.
            iconBounds.left = size / 2;
            iconBounds.right = iconBounds.left + size;
            iconBounds.top = Math.max(RectUtils.bottomOf(lastLine), y) + oneLineH / 2 - size;
            iconBounds.bottom = iconBounds.top + size * 2;
            // extend bounds
            hitBounds.set(iconBounds.left - size / 2, iconBounds.top,
                    iconBounds.right + size / 2, iconBounds.bottom);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        int width = iconBounds.right - iconBounds.left;
        int height = iconBounds.bottom - iconBounds.top;
        // Drawing is skipped only when both dimensions are non-positive, as they are before the
        // first layout.
        if (width <= 0 && height <= 0) {
            return;
        }
        if (ubbView.isDebug()) {
            int oriColor = paint.getColor();
            paint.setColor(0x11FF0000);
            canvas.drawRect(hitBounds, paint);
            paint.setColor(0xFFFAE1E1);
            canvas.drawRect(getBounds(), paint);
            paint.setColor(oriColor);
        }
        int resId = R.drawable.ubb_ann;
        if (readChecker != null && readChecker.isRead(getOwner())) {
            resId = R.drawable.ubb_ann_read;
        }
        // lastDrawableRes starts at 0, so the first draw always decodes; later draws decode again
        // only when the read state switches the resource.
        if (resId != lastDrawableRes) {
            lastDrawableRes = resId;
            bitmap = BitmapFactory.decodeResource(ubbView.getResources(), resId);
        }
        // The bitmap is scaled into hitBounds, the enlarged touch area, not into iconBounds.
        canvas.drawBitmap(bitmap, null, hitBounds, paint);
    }

    public interface ReadStateChecker {
        boolean isRead(UbbNode ubbNode);
    }
}
