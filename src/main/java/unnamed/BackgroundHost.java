/*
 * Describes a view that owns a background drawable, takes padding and offset updates, and reports
 * whether it is enabled or animating.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface BackgroundHost{
    Drawable getBackgroundDrawable();

    void setPadding(int left, int top, int right, int bottom);

    void setOffset(int totalOffset, int totalOffsetVertical);

    void setBackgroundDrawable(Drawable drawable);

    View getHostView();

    boolean isEnabled();

    boolean isAnimating();
}
