/*
 * Mutable cursor for a RecyclerView layout pass. Each nextView call fetches the view at
 * currentPosition, then moves currentPosition by itemDirection. hasMore ends the loop once the
 * position leaves 0 to itemCount-1.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutState {

    public boolean recycle = true;
    public int currentPosition;
    /**
     * Step added after each fetched view: 1 walks forward through the adapter and -1 walks
     * backward.
     */
    public int itemDirection;
    public int layoutDirection;
    public int available;

    public int startLine = 0;
    public int endLine = 0;

    public boolean infinite;
    public boolean preLayout;

    public boolean hasMore(RecyclerView.State state) {
        // With 5 items, the positions -1 and 5 both stop the loop.
        return currentPosition >= 0 && currentPosition < state.getItemCount();
    }

    public View nextView(RecyclerView.Recycler recycler) {
        final View view = recycler.getViewForPosition(currentPosition);
        // Advances only after the fetch, so the view returned always belongs to the position held
        // before the call.
        currentPosition += itemDirection;
        return view;
    }

    @Override
    public String toString() {
        return "LayoutState{" +
                "mAvailable=" + available +
                ", mCurrentPosition=" + currentPosition +
                ", mItemDirection=" + itemDirection +
                ", mLayoutDirection=" + layoutDirection +
                ", mStartLine=" + startLine +
                ", mEndLine=" + endLine +
                '}';
    }
}
