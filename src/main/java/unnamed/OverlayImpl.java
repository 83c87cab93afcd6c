package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.internal.ViewOverlayApi14;

/**
 * Joins the API 14 view overlay with AnimationCallback2 and adds no behavior.
 */
public class OverlayImpl extends ViewOverlayApi14 implements AnimationCallback2 {
    public OverlayImpl(Context context, ViewGroup viewGroup, View view) {
        super(context, viewGroup, view);
    }
}
