/*
 * A recursive node: each keypoint may hold child keypoints of the same class, and its count and
 * hidden flag are plain stored values. Unlike BaseKeypoint subclasses, it declares its own id and
 * name.
 */
package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A keypoint of a question list tree (mistakes, collected, notes ...): how many questions it holds
 * and its child keypoints.
 */
public class QKeypoint extends BaseData {
    public int id;
    public String name;
    public int count;
    public boolean hidden;
    public QKeypoint[] children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public boolean isHidden() {
        return hidden;
    }

    public QKeypoint[] getChildren() {
        return children;
    }

    /**
     * Replaces the child array wholesale, so callers can prune or rebuild a subtree.
     */
    public void setChildren(QKeypoint[] children) {
        this.children = children;
    }
}
