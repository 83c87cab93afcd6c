// Stand-in for the support library's android.support.v4.view.ViewCompat (com.android.support, not served),
// the two members AndroidSwipeLayout 1.2.0's SwipeLayout calls, done by androidx's ViewCompat.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static int getLayoutDirection(View view) {
        return androidx.core.view.ViewCompat.getLayoutDirection(view);
    }

    public static void postInvalidateOnAnimation(View view) {
        androidx.core.view.ViewCompat.postInvalidateOnAnimation(view);
    }
}
