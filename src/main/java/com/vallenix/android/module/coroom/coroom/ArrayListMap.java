/*
 * Keeps key-value pairs in two parallel lists, where the value for the key at index i sits at
 * index i of the value list, in insertion order. Lookups scan the key list from the start, so each
 * get, put, hasKey or keyIndex takes time proportional to size.
 */
package com.vallenix.android.module.coroom.coroom;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;

public class ArrayListMap <K, V> implements Serializable {
    public ArrayList<K> mKeyList;
    public ArrayList<V> mValueList;

    public ArrayListMap() {
        mKeyList = new ArrayList<>();
        mValueList = new ArrayList<>();
    }

    /**
     * Stores the given lists as they are, so they must have the same length for the index pairing
     * to hold.
     */
    public ArrayListMap(@NonNull ArrayList<K> keyList, @NonNull ArrayList<V> valueList) {
        mKeyList = keyList;
        mValueList = valueList;
    }

    public void clear() {
        mKeyList.clear();
        mValueList.clear();
    }

    public V get(K key) {
        if (mKeyList == null || mValueList == null || !mKeyList.contains(key)) return null;
        return mValueList.get(mKeyList.indexOf(key));
    }

    public ArrayList<K> getKeyList() {
        return mKeyList;
    }

    public ArrayList<V> getValueList() {
        return mValueList;
    }

    public boolean hasKey(K key) {
        if (mKeyList == null) return false;
        return mKeyList.contains(key);
    }

    public K keyAt(int index) {
        if (mKeyList == null || mKeyList.size() <= index) return null;
        return mKeyList.get(index);
    }

    public int keyIndex(K key) {
        if (mKeyList.contains(key)) {
            return mKeyList.indexOf(key);
        } else {
            return -1;
        }
    }

    /**
     * An existing key keeps its position and only its value is replaced; a new key is appended to
     * both lists, so put never creates a duplicate key. Returns this for chaining.
     */
    public ArrayListMap put(K key, V value) {
        if (mKeyList.contains(key)) {
            mValueList.set(mKeyList.indexOf(key), value);
        } else {
            mKeyList.add(key);
            mValueList.add(value);
        }

        return this;
    }

    public int size() {
        return mKeyList == null ? 0 : mKeyList.size();
    }

    public V valueAt(int index) {
        if (mValueList == null || mValueList.size() <= index) return null;
        return mValueList.get(index);
    }
}
