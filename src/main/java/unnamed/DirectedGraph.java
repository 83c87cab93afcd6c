package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * A directed graph data structure.
 *
 * @param <T> The type used to identify Nodes in the graph.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class DirectedGraph<T> {

    /**
     * The pool holds up to 10 edge lists for reuse after clear().
     */
    public final ObjectPool<ArrayList<T>> pool = new SimpleObjectPool<>(10);
    /**
     * Maps each node to its outgoing edges; the value is null until the node gets its first edge.
     */
    public final SimpleArrayMap<T, ArrayList<T>> graph = new SimpleArrayMap<>();

    // Reused by topologicalSort() so they don't have to be allocated on every call.
    public final ArrayList<T> sortResult = new ArrayList<>();
    public final HashSet<T> sortTmpMarked = new HashSet<>();

    /**
     * Adds a new Node to the graph.
     *
     * @param node The Node which must be a unique instance.
     */
    public void addNode(@NonNull T node) {
        // Adding a node twice keeps the edges it already has.
        if (!graph.containsKey(node)) {
            graph.put(node, null);
        }
    }

    /**
     * The edge lists go back to the pool before the map is emptied, so later addEdge calls can
     * reuse them.
     */
    public void clear() {
        // Recycle every saved List
        int graphCount = graph.size();
        for (int i = 0; i < graphCount; i++) {
            ArrayList<T> list = graph.valueAt(i);
            if (list != null) {
                recycleList(list);
            }
        }
        graph.clear();
    }

    public boolean hasNode(@NonNull T node) {
        return graph.containsKey(node);
    }

    /**
     * Adds a directed edge from node1 to node2. Both nodes must be added to the graph first.
     *
     * @param node1 The source node
     * @param node2 The destination node of the edge.
     */
    public void addEdge(@NonNull T node1, @NonNull T node2) {
        // Throws if either endpoint was not added first. Repeated edges are stored again, as
        // duplicates.
        if (!graph.containsKey(node1) || !graph.containsKey(node2)) {
            throw new IllegalArgumentException("All nodes must be present in the graph before" +
                    " being added as an edge");
        }
        ArrayList<T> edges = graph.get(node1);
        if (edges == null) {
            edges = obtainList();
            graph.put(node1, edges);
        }
        edges.add(node2);
    }

    /**
     * Returns the List of edges stored for 'node' or {@code null} if there aren't any.
     *
     * Callers must not modify the returned list.
     */
    @Nullable
    public List getEdges(@NonNull T node) {
        return graph.get(node);
    }

    /**
     * Returns a List of nodes that has a connection to the provided node. Note that this is the reverse of
     * getEdges(), which returns outgoing edges.
     *
     * May allocate a new list every time it is called.
     *
     * @param node The reference Node.
     * @return A list of all other nodes pointing to the reference node or {@code null} if nobody is
     * pointing to it.
     */
    @Nullable
    public List<T> getPredecessors(@NonNull T node) {
        // Scans the edge list of every node, so the cost grows with the number of edges.
        List<T> predecessors = null;
        int size = graph.size();
        for (int i = 0; i < size; i++) {
            ArrayList<T> edges = graph.valueAt(i);
            if (edges != null && edges.contains(node)) {
                if (predecessors == null) {
                    predecessors = new ArrayList<>();
                }
                predecessors.add(graph.keyAt(i));
            }
        }
        return predecessors;
    }

    /**
     * Returns a topological ordering of the nodes. Throws if the graph contains cycles.
     * The returned list is owned by the graph and should not be edited.
     *
     * @return A list that includes every node in the graph.
     */
    @NonNull
    public ArrayList<T> topologicalSort() {
        // The shared result list is reset, so a list returned by an earlier call changes too.
        sortResult.clear();
        sortTmpMarked.clear();
        int size = graph.size();
        for (int i = 0; i < size; i++) {
            // Depth-first search: a node is added after all the nodes it points to, so edge
            // targets come before their sources.
            visit(graph.keyAt(i), sortResult, sortTmpMarked);
        }
        return sortResult;
    }

    public final void visit(T node, ArrayList<T> sortResult, HashSet<T> sortTmpMarked) {
        // contains() on an ArrayList is a linear search, so this check makes sorting quadratic in
        // the node count.
        if (sortResult.contains(node)) {
            return;
        }
        // A node already on the current search path means the graph has a cycle.
        if (sortTmpMarked.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        sortTmpMarked.add(node);
        ArrayList<T> outgoing = graph.get(node);
        if (outgoing != null) {
            int size = outgoing.size();
            for (int i = 0; i < size; i++) {
                visit(outgoing.get(i), sortResult, sortTmpMarked);
            }
        }
        sortTmpMarked.remove(node);
        sortResult.add(node);
    }

    /**
     * Returns true if there are any nodes pointing to the given node.
     *
     * @param node The node to check
     * @return true if there are incoming edges to the provided node
     */
    public boolean hasPredecessor(@NonNull T node) {
        int size = graph.size();
        for (int i = 0; i < size; i++) {
            ArrayList<T> edges = graph.valueAt(i);
            if (edges != null && edges.contains(node)) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public final ArrayList<T> obtainList() {
        // The pool returns null when it is empty, and a fresh list is made instead.
        ArrayList<T> list = pool.acquire();
        return list == null ? new ArrayList<T>() : list;
    }

    public final void recycleList(@NonNull ArrayList<T> list) {
        list.clear();
        pool.release(list);
    }
}
