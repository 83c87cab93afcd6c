package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

public class ShapeBackgroundHelper {

    @NonNull
    public static CornerShape createShapeForType(int type) {
        switch (type) {
            case 0:
                return new DefaultCornerShape();
            case 1:
                return new AlternateCornerShape();
            default:
                return createDefaultShape();
        }
    }

    @NonNull
    public static CornerShape createDefaultShape() {
        return new DefaultCornerShape();
    }

    @NonNull
    public static MaterialShape createMaterialShape() {
        return new MaterialShape();
    }


    /**
     * Has no effect unless the background is an ElevatedShapeDrawable.
     */
    public static void setShapeElevation(@NonNull View view, float elevation) {
        Drawable background = view.getBackground();
        if (background instanceof ElevatedShapeDrawable) {
            ((ElevatedShapeDrawable) background).setElevation(elevation);
        }
    }

    public static void applyShapeElevation(@NonNull View view) {
        Drawable background = view.getBackground();
        if (background instanceof ElevatedShapeDrawable) {
            ElevatedShapeDrawable materialShapeDrawable = (ElevatedShapeDrawable) background;
            applyShadowToShape(view, materialShapeDrawable);
        }
    }

    /**
     * The parent's elevation is only passed on when the shape draws an elevation overlay.
     */
    public static void applyShadowToShape(@NonNull View view, @NonNull ElevatedShapeDrawable shape) {
        if (shape.hasElevationOverlay()) {
            shape.setParentElevation(ViewElevationUtils.getParentElevation(view));
        }
    }
}
