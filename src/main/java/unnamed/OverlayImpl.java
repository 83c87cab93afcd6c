package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.internal.ViewOverlayApi14;

/**
 * Joins the API 14 view overlay with DrawableAnimationCallback and adds no behavior.
 */
public class OverlayImpl extends ViewOverlayApi14 implements DrawableAnimationCallback {
    public OverlayImpl(Context context, ViewGroup viewGroup, View view) {
        super(context, viewGroup, view);
    }
}
