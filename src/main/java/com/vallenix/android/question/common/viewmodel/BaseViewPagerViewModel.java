/*
 * Keeps per-key data for a pager of items, loading it on demand in key batches through the
 * subclass's fetchData. keys holds the order, dataByKey the loaded values, liveDataByKey the
 * observers, and loadingRequests the key lists now being fetched. loadData skips a list equal to
 * one in flight, fetches on an io thread, and on the main thread stores every requested key
 * through putData. putData also pushes the value to that key's LiveData if one was created.
 */
package com.vallenix.android.question.common.viewmodel;

import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.CollectionUtils2;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.ViewModel;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseViewPagerViewModel<K, V> extends ViewModel {
    public List<K> keys = new CopyOnWriteArrayList<>();

    public Map<K, MutableLiveData<V>> liveDataByKey = new HashMap<>();
    public Map<K, V> dataByKey = new HashMap<>();
    public Map<List<K>, Boolean> loadingRequests = new ConcurrentHashMap<>();

    /**
     * Must return a map holding values for the given keys. A key missing from the map is stored as
     * null and then counts as loaded for hasData.
     */
    abstract public Observable<Map<K, V>> fetchData(List<K> keys);

    public int getPageSize() {
        return 20;
    }

    public boolean hasData(K key) {
        return dataByKey.containsKey(key);
    }

    public V getData(K key) {
        return dataByKey.get(key);
    }

    /**
     * Creates the LiveData on first request, so putData can only notify keys that were asked for
     * here beforehand.
     */
    public MutableLiveData<V> getLiveData(K key) {
        if (!liveDataByKey.containsKey(key)) {
            liveDataByKey.put(key, new MutableLiveData<V>());
        }
        return liveDataByKey.get(key);
    }

    // Keys in a window of contextSize around currentIndex that have no data yet.
    public List<K> getNearbyKeys(int currentIndex, int contextSize) {
        int startIndex, endIndex;
        // Trace with 100 keys and contextSize 20: index 5 gives 0..15, index 95 gives 80..100, and
        // index 50 gives 40..60. Only keys without data are returned.
        if (currentIndex < contextSize / 2) {
            startIndex = 0;
            endIndex = Math.min(contextSize - currentIndex, keys.size());
        } else if (keys.size() - currentIndex - 1 < contextSize / 2) {
            endIndex = keys.size();
            startIndex = endIndex - contextSize;
            if (startIndex < 0) {
                startIndex = 0;
            }
        } else {
            startIndex = currentIndex - contextSize / 2;
            endIndex = currentIndex + contextSize / 2;
        }

        List<K> result = new ArrayList<>();
        for (int i = startIndex; i < endIndex; i++) {
            if (!dataByKey.containsKey(keys.get(i))) {
                result.add(keys.get(i));
            }
        }
        return result;
    }

    /**
     * Compares with equals and returns 0 when the key is absent, so loadNearby then works around
     * the first item.
     */
    public int indexOfKey(K key) {
        for (int i = 0; i < keys.size(); i++) {
            if (keys.get(i).equals(key)) {
                return i;
            }
        }
        return 0;
    }

    public void loadItem(K key) {
        List<K> keys = new ArrayList<>();
        keys.add(key);
        loadData(keys);
    }

    /**
     * Synchronized like loadNearby and setKeys, so for those calls the in-flight check and the
     * insertion happen as one step.
     */
    public final synchronized void loadData(final List<K> keys) {
        for (List<K> key : loadingRequests.keySet()) {
            if (key.equals(keys)) {
                return;
            }
        }
        // The list itself is the map key, so it must not change while in flight. Removal in
        // onFinish lets the same list be requested again.
        loadingRequests.put(keys, true);

        fetchData(keys)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<Map<K, V>>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingRequests.remove(keys);
                    }

                    @Override
                    public void onData(Map<K, V> data) {
                        // Iterates the requested keys rather than the response, so every key is
                        // stored even if the response lacks it.
                        for (K key : keys) {
                            V tmp = data.get(key);
                            BaseViewPagerViewModel.this.putData(key, tmp);
                        }
                    }
                });
    }

    public void loadMore() {
        loadInBatches(20);
    }

    /**
     * Issues one request per slice: 45 keys with 20 per page give [0,20), [20,40) and [40,45). A
     * zero or negative page size issues nothing.
     */
    public void loadInBatches(int itemCountPerPage) {
        int start = 0;
        while (true) {
            int end = start + itemCountPerPage;
            if (end > keys.size()) {
                end = keys.size();
            }
            if (start >= end) {
                return;
            }
            // These are copies of ranges of keys, and they are also stored as keys in loadingRequests.
            loadData(new ArrayList<>(keys.subList(start, end)));
            start = start + itemCountPerPage;
        }
    }

    /**
     * Skips if the key is already part of any in-flight list; otherwise fetches the missing keys
     * in a page-size window around it.
     */
    public synchronized void loadNearby(K key) {
        for (List<K> req : loadingRequests.keySet()) {
            if (req.contains(key)) {
                return;
            }
        }
        List<K> nearbyKeys = getNearbyKeys(indexOfKey(key), getPageSize());
        if (CollectionUtils2.isEmpty(nearbyKeys)) {
            return;
        }
        loadData(nearbyKeys);
    }

    public void removeKey(K key) {
        keys.remove(key);
    }

    /**
     * A null or equal list changes nothing. A different list drops all loaded data but keeps
     * existing LiveData objects.
     */
    public synchronized void setKeys(List<K> list) {
        if (list == null || keys.equals(list)) {
            return;
        }
        keys.clear();
        keys.addAll(list);
        dataByKey.clear();
    }

    public void putData(K key, V value) {
        dataByKey.put(key, value);
        if (liveDataByKey.containsKey(key)) {
            liveDataByKey.get(key).postValue(value);
        }
    }
}
