package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.Nullable;

/**
 * Interface implemented to have access to support button tint-related methods
 */
public interface SupportButtonTintable {
  /** Returns the support button tint. */
  @Nullable ColorStateList getSupportButtonTintList();

  /** Sets the support button tint. */
  void setSupportButtonTintList(@Nullable ColorStateList tintList);

  /** Sets the support button tint mode. */
  void setSupportButtonTintMode(@Nullable PorterDuff.Mode tintMode);
}
