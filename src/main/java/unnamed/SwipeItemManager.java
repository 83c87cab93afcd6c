/*
 * Tracks which swipe rows are open, in one of two modes. Single mode keeps one open position and
 * closes the other held layouts as a row starts opening; multiple mode keeps a set of open
 * positions. The per-row listener updates that state as layouts open and close, and the layout
 * callback puts each laid-out view into the state recorded for its position. openItem changes the
 * state and asks the adapter to redraw, and setMode wipes all state.
 */
package unnamed;

import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

import java.util.HashSet;
import java.util.Set;

public abstract class SwipeItemManager implements SwipeItemMangerInterface {

    public BaseAdapter baseAdapter;
    public RecyclerView.Adapter recyclerAdapter;

    /**
     * Single is the default, so openPosition is the state in use until setMode changes it.
     */
    public Attributes.Mode mode = Attributes.Mode.Single;
    /**
     * The value -1 marks no open row; closeAll, onClose and setMode all reset to it.
     */
    public int openPosition = -1; //used for single mode
    public Set<Integer> openPositions = new HashSet<>(); //used for multiple mode
    /**
     * closeAll and closeAllExcept act only on layouts held in this set, and setMode empties it.
     */
    public Set<SwipeLayout> swipeLayouts = new HashSet<>();

    public class PositionSwipeListener implements SwipeLayout.OnLayout {

        public int position;

        public PositionSwipeListener(int position) {
            this.position = position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Snaps the layout to whatever isOpen records for its position, so a reused view shows
         * this row's state rather than the previous row's.
         */
        @Override
        public void onLayout(SwipeLayout layout) {
            if (isOpen(position)) {
                layout.open(false, false);
            } else {
                layout.close(false, false);
            }
        }
    }

    public class SwipeListener extends SimpleSwipeListener {
        public int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public SwipeListener(int position) {
            this.position = position;
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Multiple) {
                // The set ignores duplicates, so repeated open events for a row add nothing.
                openPositions.add(position);
            } else {
                closeAllExcept(layout);
                openPosition = position;
            }
        }

        @Override
        public void onClose(SwipeLayout layout) {
            // In single mode any close clears openPosition, even one from another row. For
            // example, with row 5 recorded open, a close event from row 3 still sets it to -1.
            if (mode == Attributes.Mode.Multiple) {
                openPositions.remove(position);
            } else {
                openPosition = -1;
            }
        }

        /**
         * Closing the others when the swipe starts, not only when it finishes, keeps two rows from
         * showing open during the swipe in single mode.
         */
        @Override
        public void onStartOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Single) {
                closeAllExcept(layout);
            }
        }
    }

    public class SwipeBinding {
        public SwipeListener listener;
        public PositionSwipeListener callback;
        public int position;

        public SwipeBinding(int position, SwipeListener listener, PositionSwipeListener callback) {
            this.listener = listener;
            this.callback = callback;
        }
    }

    public SwipeItemManager(BaseAdapter baseAdapter) {
        if (baseAdapter == null) {
            throw new IllegalArgumentException("Adapter can not be null");
        }

        // The adapter must also implement SwipeItemMangerInterface, or construction fails.
        if (!(baseAdapter instanceof SwipeItemMangerInterface)) {
            throw new IllegalArgumentException("adapter should implement the SwipeAdapterInterface");
        }

        this.baseAdapter = baseAdapter;
    }

    public void closeAllExcept(SwipeLayout layout) {
        for (SwipeLayout s : swipeLayouts) {
            if (s != layout) {
                s.close();
            }
        }
    }

    public void closeAll() {
        if (mode == Attributes.Mode.Multiple) {
            openPositions.clear();
        } else {
            openPosition = -1;
        }
        for (SwipeLayout s: swipeLayouts) {
            s.close();
        }
    }

    /**
     * get the resource id of SwipeLayout at the position
     * @param position position
     * @return the resource id, or -1 when no adapter is set
     */
    public int getSwipeLayoutId(int position) {
        if (baseAdapter != null) {
            // Either adapter is cast to SwipeAdapterInterface here, so it must implement that
            // interface or this throws ClassCastException.
            return ((SwipeAdapterInterface) baseAdapter).getSwipeLayoutResourceId(position);
        } else if (recyclerAdapter != null) {
            return ((SwipeAdapterInterface) recyclerAdapter).getSwipeLayoutResourceId(position);
        } else {
            return -1;
        }
    }

    /**
     * check to see whether the position has been opened.
     * @param position the postion need to check
     * @return true when it was opened or return false
     */
    public boolean isOpen(int position) {
        if (mode == Attributes.Mode.Multiple) {
            return openPositions.contains(position);
        } else {
            return openPosition == position;
        }
    }

    /**
     * mark the position as opened, then notifyDatasetChanged and redraw views.
     * @param position the position need to expand
     */
    public void openItem(int position) {
        if (mode == Attributes.Mode.Multiple) {
            if (!openPositions.contains(position)) {
                openPositions.add(position);
            }
        } else {
            openPosition = position;
        }
        // Notifies whichever adapter is set so rows rebind. If neither is set, the state changes
        // without a redraw.
        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
        } else if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Switching modes drops all open positions and held layouts, so no row stays open across the
     * switch.
     */
    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        openPositions.clear();
        swipeLayouts.clear();
        openPosition = -1;
    }
}
