/*
 * Contract for a tree-state holder. Callers add nodes under a parent, expand or collapse them,
 * read the visible nodes in order, and register observers that hear about every change.
 */
package com.vallenix.android.treeview;

import android.database.DataSetObserver;

import java.util.List;

import unnamed.NodeInfo;

/**
 * Structure of a tree of ids and which of its nodes are expanded; the visible list is the nodes
 * whose ancestors are all expanded, in tree order. A null id stands for the invisible root.
 */
public interface TreeStateManager<T> {

    /**
     * Level, whether the node has children, and whether it is expanded.
     */
    NodeInfo<T> getNodeInfo(T id);

    /** Shows the direct children of the node. */
    void expandDirectChildren(T id);

    /** Hides everything below the node; null collapses the whole tree to its top level. */
    void collapseChildren(T id);

    /** The node shown after this one, or null for the last visible node. */
    T getNextVisible(T id);

    List<T> getVisibleList();

    int getVisibleCount();

    /** Appends a node under parent (null: top level). */
    void addChild(T parent, T child);

    void clear();

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
