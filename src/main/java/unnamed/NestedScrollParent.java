/*
 * Adds to NestedScrollListener a set of nested-scroll parent callbacks, each taking a trailing
 * type argument, with parameter lists that match those of AndroidX NestedScrollingParent2.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public interface NestedScrollParent extends NestedScrollListener
{
    void onNestedScrollAccepted2(@NonNull View child, @NonNull View target, int axes, int type);
    
    void onStopNestedScroll2(@NonNull View target, int type);
    
    void onNestedPreScroll2(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type);
    
    void onNestedScroll2(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);
    
    boolean onStartNestedScroll2(@NonNull View child, @NonNull View target, int axes, int type);
}
