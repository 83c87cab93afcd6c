/*
 * API 29 implementation of ViewUtilsBase. Each method calls the View method of the same name
 * directly, since these are public on View from API 29.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Callers must check that the running SDK is at least 29 before using this class.
 */
@RequiresApi(29)
public class TransitionViewUtils29 extends ViewUtilsBase {
    @Override public void setLeftTopRightBottom(@NonNull View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override public void setTransitionAlpha(@NonNull View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override public float getTransitionAlpha(@NonNull View view) {
        return view.getTransitionAlpha();
    }

    @Override public void setTransitionVisibility(@NonNull View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    @Override public void transformMatrixToGlobal(@NonNull View view, @NonNull Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override public void transformMatrixToLocal(@NonNull View view, @NonNull Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    /**
     * A null matrix is passed through, which clears any animation matrix on the view.
     */
    @Override
    public void setAnimationMatrix(@NonNull View view, @Nullable Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }
}
