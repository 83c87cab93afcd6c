// Stand-in for the support library's android.support.v4.view.GravityCompat (com.android.support, not served),
// the member AndroidSwipeLayout 1.2.0's SwipeLayout calls, done by androidx's GravityCompat.
package android.support.v4.view;

public class GravityCompat {
    public static int getAbsoluteGravity(int gravity, int layoutDirection) {
        return androidx.core.view.GravityCompat.getAbsoluteGravity(gravity, layoutDirection);
    }
}
