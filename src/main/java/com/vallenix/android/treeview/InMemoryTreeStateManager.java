/*
 * Keeps a tree in memory as a map from id to Node, where each node lists its children in insertion
 * order and topLevel holds the roots. The visible list is built lazily by walking from topLevel
 * into expanded nodes only, then cached. Every mutating call ends in changed, which drops the
 * cache and notifies observers. Public methods are synchronized; the recursive helpers rely on
 * being called from inside them.
 */
package com.vallenix.android.treeview;

import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.NodeInfo;

/**
 * Tree state kept in memory. New nodes start collapsed.
 */
public class InMemoryTreeStateManager<T> implements TreeStateManager<T> {

    /**
     * level is fixed at insertion: 0 at the top, otherwise the parent's level plus one.
     */
    public static class Node<T> {
        public final T id;
        public final int level;
        public final List<T> children = new ArrayList<>();
        public boolean expanded;

        public Node(T id, int level) {
            this.id = id;
            this.level = level;
        }
    }

    public final Map<T, Node<T>> nodes = new HashMap<>();
    public final List<T> topLevel = new ArrayList<>();
    public final Set<DataSetObserver> observers = new LinkedHashSet<>();
    /**
     * Null means stale; the next getVisibleList rebuilds it.
     */
    public List<T> visibleCache;

    /**
     * Throws IllegalArgumentException for an unknown id, so callers fail before touching anything.
     */
    public Node<T> requireNode(T id) {
        Node<T> node = nodes.get(id);
        if (node == null) {
            throw new IllegalArgumentException("node not in tree: " + id);
        }
        return node;
    }

    public List<T> childrenOf(T id) {
        // A null id means the invisible root, whose children are topLevel.
        return id == null ? topLevel : requireNode(id).children;
    }

    @Override
    public synchronized NodeInfo<T> getNodeInfo(T id) {
        Node<T> node = requireNode(id);
        return new NodeInfo<>(id, node.level, !node.children.isEmpty(), node.expanded);
    }

    @Override
    public synchronized void expandDirectChildren(T id) {
        // For the root only observers are notified, since top-level nodes are always visible.
        if (id != null) {
            requireNode(id).expanded = true;
        }
        changed();
    }

    @Override
    public synchronized void collapseChildren(T id) {
        // Descendants are collapsed too, so expanding this node later shows only its direct
        // children.
        for (T child : childrenOf(id)) {
            collapseAll(child);
        }
        if (id != null) {
            requireNode(id).expanded = false;
        }
        changed();
    }

    public void collapseAll(T id) {
        Node<T> node = requireNode(id);
        node.expanded = false;
        for (T child : node.children) {
            collapseAll(child);
        }
    }

    @Override
    public synchronized T getNextVisible(T id) {
        List<T> visible = getVisibleList();
        // indexOf is linear in the visible count. An id that is not visible gives null, and so
        // does the last one.
        int index = visible.indexOf(id);
        return index < 0 || index + 1 >= visible.size() ? null : visible.get(index + 1);
    }

    @Override
    public synchronized List<T> getVisibleList() {
        if (visibleCache == null) {
            List<T> visible = new ArrayList<>();
            addVisible(topLevel, visible);
            visibleCache = Collections.unmodifiableList(visible);
        }
        return visibleCache;
    }

    public void addVisible(List<T> ids, List<T> out) {
        for (T id : ids) {
            out.add(id);
            Node<T> node = nodes.get(id);
            if (node.expanded) {
                addVisible(node.children, out);
            }
        }
    }

    @Override
    public synchronized int getVisibleCount() {
        return getVisibleList().size();
    }

    @Override
    public synchronized void addChild(T parent, T child) {
        // Rejected because the map holds exactly one node per id.
        if (nodes.containsKey(child)) {
            throw new IllegalArgumentException("node already in tree: " + child);
        }
        // The parent is checked before anything changes, so an unknown parent leaves the tree
        // untouched.
        int level = parent == null ? 0 : requireNode(parent).level + 1;
        childrenOf(parent).add(child);
        nodes.put(child, new Node<>(child, level));
        changed();
    }

    @Override
    public synchronized void clear() {
        nodes.clear();
        topLevel.clear();
        changed();
    }

    @Override
    public synchronized void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public synchronized void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    public void changed() {
        visibleCache = null;
        // Iterates over a copy, so an observer may unregister itself inside onChanged.
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }
}
