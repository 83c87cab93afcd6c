/*
 * Adapts any View into a SmartRefreshLayout RefreshHeader. Each callback is forwarded to the view
 * when it implements RefreshHeader, and otherwise does nothing or returns 0 or false;
 * onInitialized checks for RefreshInternal instead. getSpinnerStyle prefers the view's own style,
 * then a cached value, then the style in SmartRefreshLayout.LayoutParams, then a rule based on
 * height. Whatever it picks is stored in spinnerStyle.
 */
package unnamed;

import com.scwang.smartrefresh.layout.api.RefreshInternal;

import com.scwang.smartrefresh.layout.api.RefreshKernel;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public class RefreshViewWrapper implements RefreshHeader {
    /**
     * Lazily filled cache for getSpinnerStyle. It stays null while the view supplies its own
     * style.
     */
    public SpinnerStyle spinnerStyle;
    public View view;

    public RefreshViewWrapper(View view) {
        this.view = view;
    }

    @Override // RefreshHeader
    public void onReleased(@NonNull RefreshLayout layout, int height, int extendHeight) {
        // Copying the public field into a local keeps the type check, cast and call on the same
        // view even if the field is reassigned meanwhile.
        View view = this.view;
        if (view instanceof RefreshHeader) {
            ((RefreshHeader) view).onReleased(layout, height, extendHeight);
        }
    }

    @Override // RefreshHeader
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        View view = this.view;
        if (view instanceof RefreshHeader) {
            return ((RefreshHeader) view).onFinish(layout, success);
        }
        // A view that does not implement RefreshHeader reports 0 from onFinish.
        return 0;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        View view = this.view;
        if (view instanceof RefreshHeader) {
            return ((RefreshHeader) view).getSpinnerStyle();
        }
        // A cached style is reused, so later changes to the view's layout params are not picked
        // up.
        SpinnerStyle spinnerStyle = this.spinnerStyle;
        if (spinnerStyle != null) {
            return spinnerStyle;
        }
        // Reached only when the view is not a RefreshHeader, so the style is derived from its
        // layout params.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // An explicit style in SmartRefreshLayout layout params wins. If that style is null, it is
        // cached as null and the height rule decides.
        if (layoutParams instanceof SmartRefreshLayout.LayoutParams) {
            this.spinnerStyle = ((SmartRefreshLayout.LayoutParams) layoutParams).spinnerStyle;
            SpinnerStyle layoutStyle = this.spinnerStyle;
            if (layoutStyle != null) {
                return layoutStyle;
            }
        }
        if (layoutParams != null) {
            int height = layoutParams.height;
            // Height 0 or -1 (MATCH_PARENT) picks Scale. A fixed height such as 120 px, or missing
            // params, falls through to Translate.
            if (height == 0 || height == -1) {
                this.spinnerStyle = SpinnerStyle.Scale;
                return this.spinnerStyle;
            }
        }
        this.spinnerStyle = SpinnerStyle.Translate;
        return this.spinnerStyle;
    }

    @Override
    @NonNull
    public View getView() {
        return this.view;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
        View view = this.view;
        // This check uses RefreshInternal rather than RefreshHeader, so a view that implements
        // only RefreshInternal still receives the kernel and sizes.
        if (view instanceof RefreshInternal) {
            ((RefreshInternal) view).onInitialized(kernel, height, extendHeight);
        }
    }

    @Override // RefreshHeader
    public void onPulling(float percent, int offset, int height, int extendHeight) {
        View view = this.view;
        if (view instanceof RefreshHeader) {
            ((RefreshHeader) view).onPulling(percent, offset, height, extendHeight);
        }
    }

    @Override // RefreshHeader
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        View view = this.view;
        if (view instanceof RefreshHeader) {
            ((RefreshHeader) view).onStateChanged(layout, oldState, newState);
        }
    }

    @Override // RefreshHeader
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        View view = this.view;
        if (view instanceof RefreshHeader) {
            ((RefreshHeader) view).onHorizontalDrag(percentX, offsetX, offsetMax);
        }
    }

    @Override // RefreshHeader
    public boolean isSupportHorizontalDrag() {
        View view = this.view;
        // False for a plain view, so horizontal drag is only enabled for views that implement
        // RefreshHeader.
        return (view instanceof RefreshHeader) && ((RefreshHeader) view).isSupportHorizontalDrag();
    }

    @Override // RefreshHeader
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
        View view = this.view;
        if (view instanceof RefreshHeader) {
            ((RefreshHeader) view).onStartAnimator(layout, height, extendHeight);
        }
    }

    @Override // RefreshHeader
    public void onReleasing(float percent, int offset, int height, int extendHeight) {
        View view = this.view;
        if (view instanceof RefreshHeader) {
            ((RefreshHeader) view).onReleasing(percent, offset, height, extendHeight);
        }
    }

    @Override // RefreshHeader
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // The colors array is passed through unchanged.
        View view = this.view;
        if (view instanceof RefreshHeader) {
            ((RefreshHeader) view).setPrimaryColors(colors);
        }
    }
}
