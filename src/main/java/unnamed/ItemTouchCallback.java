/*
 * Callbacks for an item view in a RecyclerView: drawing under and over it at offsets dX and dY
 * with a state and an active flag, and hearing when it is selected or its view is cleared.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchCallback {

    void onDraw(Canvas c, RecyclerView parent, View view, float dX, float dY, int state, boolean isCurrentlyActive);

    void onDrawOver(Canvas c, RecyclerView parent, View view, float dX, float dY, int state, boolean isCurrentlyActive);

    void onSelected(View view);

    void onClearView(View view);
}
