/*
 * Material shape helpers. Factories map an integer to a rounded or cut corner treatment or return
 * a plain edge treatment. The elevation helpers change a view's background only when it is a
 * MaterialShapeDrawable, and leave views with any other background, or with none, unchanged.
 */
package unnamed;

import com.google.android.material.internal.ViewUtils;

import com.google.android.material.shape.MaterialShapeDrawable;

import com.google.android.material.shape.EdgeTreatment;

import com.google.android.material.shape.CutCornerTreatment;

import com.google.android.material.shape.RoundedCornerTreatment;

import com.google.android.material.shape.CornerTreatment;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

public class ShapeBackgroundHelper {

    @NonNull
    public static CornerTreatment createShapeForType(int type) {
        // 0 gives rounded and 1 gives cut; any other value, such as 5, falls back to
        // createDefaultShape and is rounded.
        switch (type) {
            case 0:
                return new RoundedCornerTreatment();
            case 1:
                return new CutCornerTreatment();
            default:
                return createDefaultShape();
        }
    }

    @NonNull
    public static CornerTreatment createDefaultShape() {
        return new RoundedCornerTreatment();
    }

    @NonNull
    public static EdgeTreatment createMaterialShape() {
        // The base EdgeTreatment, which draws a straight edge.
        return new EdgeTreatment();
    }


    /**
     * Has no effect unless the background is an MaterialShapeDrawable.
     */
    public static void setShapeElevation(@NonNull View view, float elevation) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setElevation(elevation);
        }
    }

    public static void applyShapeElevation(@NonNull View view) {
        Drawable background = view.getBackground();
        // A null background fails instanceof, so such views are skipped as well.
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) background;
            applyShadowToShape(view, materialShapeDrawable);
        }
    }

    public static void applyShadowToShape(@NonNull View view, @NonNull MaterialShapeDrawable shape) {
        // Parent elevation is set only while the elevation overlay is enabled; ViewUtils sums the
        // elevation of the view's ancestors.
        if (shape.isElevationOverlayEnabled()) {
            shape.setParentAbsoluteElevation(ViewUtils.getParentAbsoluteElevation(view));
        }
    }
}
