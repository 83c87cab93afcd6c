package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Second set of nested-scroll callbacks; implementers receive both these and the inherited
 * listener calls.
 */
public interface NestedScrollParent extends NestedScrollListener
{
    void onNestedScrollAccepted2(@NonNull View view, @NonNull View view2, int i, int i2);
    
    void onStopNestedScroll2(@NonNull View view, int i);
    
    /**
     * The array is an output parameter filled with the scroll this parent consumes.
     */
    void onNestedPreScroll2(@NonNull View view, int i, int i2, @NonNull int[] array, int view2);
    
    void onNestedScroll2(@NonNull View view, int i, int i2, int i3, int i4, int i5);
    
    boolean onStartNestedScroll2(@NonNull View view, @NonNull View view2, int i, int i2);
}
