/*
 * A UBB image node that also holds the bitmap loaded for it.
 */
package unnamed;

import android.graphics.Bitmap;

public class ImageElement extends UbbNode {

    public Bitmap bitmap;

    /**
     * The src attribute, or the node's text when it has none.
     */
    public String getUrl() {
        String url = getAttribute("src");
        return url != null ? url : getText();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
