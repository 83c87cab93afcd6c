/*
 * What a drawable loader writes into: a nullable background, its bounds, and a check of whether it
 * can take the result now.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * Target that a drawable loader fills. isReady reports whether it can accept the result.
 */
public interface DrawableTarget {

    void setBackground(@Nullable Drawable drawable);

    void setBounds(int left, int top, int right, int bottom);

    boolean isReady();
}
