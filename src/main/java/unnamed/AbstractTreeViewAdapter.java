/*
 * ListView adapter over a TreeStateManager. The manager holds the tree and its visible list, and
 * on every call the adapter looks up positions, counts and node info there. Subclasses supply
 * createView, bindView and getViewId. Expand and collapse go through toggleNode, which changes the
 * manager and then tells the OnNodeToggleListener. Data set observers are registered with both
 * this adapter and the manager.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.vallenix.android.treeview.TreeStateManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashSet;
import java.util.Set;

/**
 * A BaseAdapter implementation which represents a tree-like structure. Each item, represented by a {@link NodeInfo} instance, can be
 * expanded or collapsed.
 *
 * @see TreeStateManager
 */
public abstract class AbstractTreeViewAdapter<T> extends BaseAdapter implements ListAdapter {

    /**
     * Source of the visible list and of the node info for every row lookup; the adapter keeps no
     * rows of its own.
     */
    public TreeStateManager<T> treeStateManager;

    /**
     * Optional; toggleNode checks it for null before each call.
     */
    public OnNodeToggleListener listener;

    public Context context;

    /**
     * Fixed at construction and returned by getViewTypeCount; ListView reads the view type count
     * when the adapter is set.
     */
    public final int viewTypeCount;

    /**
     * Kept alongside the base class's registration so observers are also forwarded to the state
     * manager.
     */
    public final transient Set<DataSetObserver> dataSetObservers = new HashSet<>();

    public AbstractTreeViewAdapter(Context context, TreeStateManager<T> treeStateManager, int numberOfLevels) {
        this.treeStateManager = treeStateManager;
        this.context = context;
        // The level count doubles as the view type count, so every node's view type must lie in 0
        // to numberOfLevels-1.
        this.viewTypeCount = numberOfLevels;
    }

    /**
     * 收缩/扩展
     */
    public void toggleNode(T id) {
        // Nodes that cannot expand are ignored, so the listener fires only on a real state change.
        NodeInfo<T> node  = treeStateManager.getNodeInfo(id);
        // The node info is used without a null check, so id must be a node that the manager knows.
        if (!node.isExpandable()) {
            return;
        }
        if (node.isExpanded()) {
            treeStateManager.collapseChildren(id);
            if (listener != null) {
                // The listener takes an int, so this cast requires T to be Integer; other id types
                // throw ClassCastException.
                listener.onCollapse((Integer) id);
            }
        } else {
            treeStateManager.expandDirectChildren(id);
            if (listener != null) {
                listener.onExpand((Integer) id);
            }
        }
    }

    public TreeStateManager<T> getTreeStateManager() {
        return treeStateManager;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    /**
     * A position indexes the manager's visible list, so the node at a given position changes after
     * any expand or collapse above it.
     */
    public T getNodeAt(int position) {
        return this.treeStateManager.getVisibleList().get(position);
    }

    @Override
    public int getCount() {
        // Counts only visible rows, so the descendants of collapsed nodes are not rows.
        return this.treeStateManager.getVisibleCount();
    }

    @Override
    public Object getItem(int position) {
        // Returns the row id rather than the node.
        return getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The node's view type is returned as is, so it must be below the level count passed to
        // the constructor, as ListView requires.
        final NodeInfo<T> node = getNodeInfoAt(position);
        return node.getViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final NodeInfo<T> node = getNodeInfoAt(position);
        // Views whose id differs from getViewId() are rebuilt, so recycled views from other
        // layouts are never bound.
        if (convertView == null || convertView.getId() != getViewId()) {
            convertView = createView(this.context, parent, node.getViewType());
            convertView.setId(getViewId());
        }
        // bindView gets the node's value rather than its NodeInfo, together with the flags it
        // needs to draw the expand state.
        bindView(convertView, node.getValue(), node.getViewType(), node.isExpandable(), node.isExpanded());
        // The click handler goes on the extra area only; with the default null, rows do not toggle
        // from here.
        final View expandableArea = getExtraView();
        // getExtraView is asked once on each getView call and its listener is replaced each time,
        // so a click acts on the node bound most recently.
        if (expandableArea != null) {
            expandableArea.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    onNodeClick(node);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        return convertView;
    }

    public abstract View createView(Context context, ViewGroup parent, int nodeViewType);

    public abstract int getViewId();

    @Override
    public int getViewTypeCount() {
        return this.viewTypeCount;
    }

    /**
     * Two lookups: the position gives the node value through the visible list, and that value
     * gives the NodeInfo.
     */
    public NodeInfo<T> getNodeInfoAt(int position) {
        final T node = getNodeAt(position);
        return this.treeStateManager.getNodeInfo(node);
    }

    /**
     * Called from the extra view's click listener; a node that cannot expand is ignored.
     */
    public void onNodeClick(NodeInfo<T> node) {
        if (node.isExpandable()) {
            this.toggleNode(node.getValue());
        }
    }

    /**
     * 子类实现
     */
    public abstract View bindView(View target, T node, int nodeViewType, boolean expandable, boolean expanded);

    @Override
    public boolean hasStableIds() {
        // Stable ids are declared, so getItemId must map each position to the same node across
        // refreshes.
        return true;
    }

    public View getExtraView() {
        return null;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Empty means no visible rows, which is not the same as an empty tree.
        return getCount() == 0;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        // Registered on both the base class and the state manager so expand and collapse changes
        // reach the list.
        this.treeStateManager.registerDataSetObserver(observer);
        this.dataSetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Undoes each of the three registrations made in registerDataSetObserver.
        super.unregisterDataSetObserver(observer);
        this.treeStateManager.unregisterDataSetObserver(observer);
        this.dataSetObservers.remove(observer);
    }

    /**
     * Listener used by the adapter to inform the controller, that the user clicked on a expandable node (expand or collapse).
     */
    public static abstract class OnNodeToggleListener {
        /**
         * Receives the toggled node's id cast to int.
         */
        public abstract void onExpand(int tabIndex);

        public abstract void onCollapse(int tabIndex);
    }
}
