/*
 * Counts how often each int value occurs and returns every value tied for the highest count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 频次最高量
 */
public final class MostFrequentIntCounter {
    public final Map<Integer, Integer> counts = new HashMap<>();

    public int[] getMostFrequent() {
        // Starting below any real count lets the first entry always win; an empty map gives an
        // empty array. Ties keep all their keys in HashMap order, so counts {3:2, 7:2, 1:1} give 3
        // and 7.
        int max = -1;
        Collection<Integer> hit = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
            if (entry.getValue() > max) {
                max = entry.getValue();
                hit.clear();
                hit.add(entry.getKey());
            } else if (entry.getValue() == max) {
                hit.add(entry.getKey());
            }
        }
        return IntArrayUtils.toIntArray(hit);
    }

    public void increment(int val) {
        Integer cur = counts.get(val);
        if (null == cur) {
            cur = 0;
        }
        counts.put(val, ++cur);
    }
}
