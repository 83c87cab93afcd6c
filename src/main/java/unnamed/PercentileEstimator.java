/*
 * Estimates weighted percentiles over a window whose total weight is capped at capacity. addSample
 * appends in insertion order and trims weight from the oldest samples, while getPercentile sorts
 * the same list by value. sortMode records which order the shared list currently holds, so a sort
 * runs only when the order must change. Removed samples are recycled through a pool holding at
 * most five.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PercentileEstimator {
    public final int capacity;
    public final ArrayList<Sample> samples;
    public int totalWeight;

    public PercentileEstimator(int capacity) {
        this.capacity = capacity;

        pool = new Sample[5];
        samples = new ArrayList<>();
        sortMode = -1;
    }

    public void addSample(int weight, float value) {
        // Restoring insertion order first makes index 0 below the oldest sample.
        sortByIndex();

        Sample sample;
        if (poolSize > 0) {
            sample = pool[--poolSize];
        } else {
            sample = new Sample();
        }
        sample.index = nextIndex++;
        sample.weight = weight;
        sample.value = value;

        samples.add(sample);
        totalWeight += weight;

        // Example: capacity 10 and total 8, adding weight 5 gives 13 and excess 3; an oldest
        // sample of weight 2 is dropped, then the next one loses 1.
        while (totalWeight > capacity) {
            // 超过容量，删除一定量的sample
            int excessWeight = totalWeight - capacity;
            Sample firstSample = samples.get(0);
            if (firstSample.weight <= excessWeight) {
                // sample权重不超过超出的容量，删除整个sample
                totalWeight -= firstSample.weight;
                samples.remove(0);
                // 放回pool
                if (poolSize < pool.length) {
                    pool[poolSize++] = firstSample;
                }

            } else {
                // 只扣减超出的权重
                firstSample.weight -= excessWeight;
                totalWeight -= excessWeight;
            }
        }
    }

    public static final Comparator<Sample> BY_INDEX = (s1, s2) -> s1.index - s2.index;
    public int nextIndex;

    public int sortMode;

    public final void sortByIndex() {
        if (sortMode != 1) {
            Collections.sort(samples, BY_INDEX);
            sortMode = 1;
        }
    }

    public static final Comparator<Sample> BY_VALUE = (s1, s2) -> Float.compare(s1.value, s2.value);

    public final void sortByValue() {
        if (sortMode != 0) {
            Collections.sort(samples, BY_VALUE);
            sortMode = 0;
        }
    }

    public float getPercentile(float percentile) {
        sortByValue();

        // Returns the first value whose running weight reaches totalWeight times percentile.
        // Example: with values weighted 2, 3 and 5 (total 10), percentile 0.5 gives target 5,
        // reached at the second value.
        float weight = totalWeight * percentile;
        int currentWeight = 0;
        for (int i = 0; i < samples.size(); i++) {
            Sample sample = samples.get(i);
            currentWeight += sample.weight;
            if (currentWeight >= weight) {
                return sample.value;
            }
        }

        // Reached only when no running weight reaches the target: an empty list gives NaN, and a
        // percentile above 1 gives the largest value.
        return samples.isEmpty() ? Float.NaN : samples.get(samples.size() - 1).value;
    }

    public void reset() {
        samples.clear();
        sortMode = -1;
        nextIndex = 0;
        totalWeight = 0;
    }

    public static class Sample {
        public int index;
        public int weight;
        public float value;
    }

    public final Sample[] pool;
    public int poolSize;
}
