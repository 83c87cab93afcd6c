/*
 * Wraps a view group's overlay so drawables and views can be drawn above its content through the
 * OverlayApi calls.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * ViewGroup.getOverlay exists only from API 18, so this class must not be used on older versions.
 */
@RequiresApi(18)
public class OverlayWrapper implements OverlayApi {
    public final ViewGroupOverlay overlay;

    public OverlayWrapper(@NonNull ViewGroup viewGroup) {
        // The overlay is fetched once; everything added later draws on top of this group's
        // children.
        this.overlay = viewGroup.getOverlay();
    }

    @Override // unnamed.OverlayApi
    public void addDrawable(@NonNull Drawable drawable) {
        this.overlay.add(drawable);
    }

    @Override // unnamed.OverlayApi
    public void removeDrawable(@NonNull Drawable drawable) {
        this.overlay.remove(drawable);
    }

    @Override // unnamed.OverlayApi
    public void addView(@NonNull View view) {
        // Adding a view that already has a parent moves it out of that parent and into the
        // overlay.
        this.overlay.add(view);
    }

    @Override // unnamed.OverlayApi
    public void removeView(@NonNull View view) {
        this.overlay.remove(view);
    }
}
