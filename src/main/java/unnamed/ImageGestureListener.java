/*
 * Handles double and single taps for an image through the ImageAttacher it holds, which supplies
 * scales, the display rectangle and tap listeners. A double tap steps the zoom from below medium
 * to medium, from medium up to below maximum to maximum, and otherwise back to minimum, animating
 * around the tap point. A single tap inside the displayed image reports its position as fractions
 * of the image; otherwise raw view coordinates go to the view tap listener. With no attacher set,
 * both handlers return false.
 */
package unnamed;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ImageGestureListener implements GestureDetector.OnDoubleTapListener {

    public ImageAttacher attacher;

    public ImageGestureListener(ImageAttacher attacher) {
        setAttacher(attacher);
    }

    public void setAttacher(ImageAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        if (this.attacher == null) {
            return false;
        }
        try {
            float scale = this.attacher.getScale();
            float x = ev.getX();
            float y = ev.getY();

            // Example with minimum 1, medium 1.75 and maximum 3: scale 1 goes to 1.75, 1.75 goes
            // to 3, and 3 goes back to 1.
            if (scale < this.attacher.getMediumScale()) {
                this.attacher.setScale(this.attacher.getMediumScale(), x, y, true);
            } else if (scale >= this.attacher.getMediumScale() && scale < this.attacher.getMaximumScale()) {
                this.attacher.setScale(this.attacher.getMaximumScale(), x, y, true);
            } else {
                this.attacher.setScale(this.attacher.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // Ignored
        }
        // True is returned even when the ArrayIndexOutOfBoundsException was caught, so the double
        // tap is still consumed.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent ev) {
        if (this.attacher == null) {
            return false;
        }

        ImageView imageView = this.attacher.getImageView();

        if (null != this.attacher.getOnPhotoTapListener()) {
            RectF displayRect = this.attacher.getDisplayRect();
            if (null != displayRect) {
                float x = ev.getX(), y = ev.getY();

                // Check to see if the user tapped on the photo
                if (displayRect.contains(x, y)) {
                    // Fractions of the image, e.g. left 100 and width 400 with a tap at x 300
                    // gives (300 - 100) / 400 = 0.5.
                    float xResult = (x - displayRect.left) / displayRect.width();
                    float yResult = (y - displayRect.top) / displayRect.height();

                    this.attacher.getOnPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
                    // A hit on the photo consumes the tap and skips the view tap listener.
                    return true;
                }
            }
        }

        if (this.attacher.getOnViewTapListener() != null) {

            this.attacher.getOnViewTapListener().onViewTap(imageView, ev.getX(), ev.getY());
        }
        // The view tap path returns false, leaving the event unconsumed.
        return false;
    }
}
