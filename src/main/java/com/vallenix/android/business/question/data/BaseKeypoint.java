/*
 * Gives keypoint tree nodes a shared id, name and capacity, while each subclass stores its own
 * children and level. Because level storage is abstract too, generic tree code can read and set
 * the depth of any node type without knowing the subclass.
 */
package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A node of a keypoint tree; T is the node class, so getChildren is typed.
 */
public abstract class BaseKeypoint<T extends BaseKeypoint<T>> extends BaseData {

    public int id;
    public String name;
    public double capacity;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getCapacity() {
        return capacity;
    }

    public abstract T[] getChildren();

    public abstract int getLevel();

    public abstract void setLevel(int level);
}
