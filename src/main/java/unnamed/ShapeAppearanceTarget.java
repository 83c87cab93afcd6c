package unnamed;

import com.google.android.material.shape.ShapeAppearanceModel;

import androidx.annotation.NonNull;

/**
 * 自定义形状可以被设置的目标.
 */
public interface ShapeAppearanceTarget {

  /**
   * 设置自定义形状
   */
  void setShapeAppearanceModel(@NonNull ShapeAppearanceModel shapeAppearanceModel);
}
