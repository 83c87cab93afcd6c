/*
 * ArrayPermutation keeps a permutation of 0..n-1 in order and its inverse in positions, so next
 * and previous are constant-time lookups through an element's position. Every change (shuffle,
 * insertRandom, removeRange) builds a new ArrayPermutation whose Random is seeded from this one's,
 * leaving the receiver unchanged. first, last, next and previous return -1 when no such element
 * exists.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

/**
 * An immutable list of indices. Supports lookup of next and previous values, shuffling and random
 * in-position insertion.
 */
public interface PermutedIndexList {

    /**
     * positions[v] is the index of value v in order; both arrays are fixed at construction.
     */
    class ArrayPermutation implements PermutedIndexList {

        public ArrayPermutation(int length) {
            this(length, new Random());
        }

        public static int[] shuffledOrder(int length, java.util.Random random) {
            final int[] order = new int[length];
            for (int i = 0; i < length; i++) {
                // Inside the loop randomly pick the value for the ith index
                // Loop invariant: at the beginning of the iteration, any value in
                // [0..i) have equal probability of staying inside the "sorted" [0..i) range.
                final int swap = random.nextInt(i + 1);
                // Here we maintain the invariant thanks to a swap.
                order[i] = order[swap];
                // Value i goes to the random slot and that slot's old value moves to i; when swap
                // equals i, slot i simply gets i.
                order[swap] = i;
            }
            return order;
        }

        @Override
        public PermutedIndexList removeRange(int start, int end) {
            // Values in [start, end) are dropped and higher values shift down by end - start; e.g.
            // order [3,0,4,1,2] with removeRange(1, 3) gives [1,0,2].
            final int removed = end - start;
            int[] newOrder = new int[order.length - removed];
            int ix = 0;
            for (int i = 0; i < order.length; i++) {
                final boolean remove = order[i] >= start && order[i] < end;
                if (remove) {
                    // Counts dropped entries so survivors are packed to the left.
                    ix++;
                } else {
                    newOrder[i - ix] = order[i] >= start ? order[i] - removed : order[i];
                }
            }
            return new ArrayPermutation(newOrder, new Random(random.nextLong()));
        }

        @Override
        public int previous(int current) {
            // current must be a value in 0..length-1, or the positions lookup throws.
            final int prevPosition = positions[current] - 1;
            return (prevPosition >= 0) ? order[prevPosition] : -1;
        }

        @Override
        public int next(int current) {
            final int nextPosition = positions[current] + 1;
            return (nextPosition < order.length) ? order[nextPosition] : -1;
        }

        @Override
        public int last() {
            return order.length > 0 ? order[order.length - 1] : -1;
        }

        @Override
        public PermutedIndexList shuffle() {
            // Produces a new random permutation of the same length; the current order is not used.
            return new ArrayPermutation(order.length, new Random(random.nextLong()));
        }

        @Override
        public int first() {
            return order.length > 0 ? order[0] : -1;
        }

        @Override
        public PermutedIndexList insertRandom(int prevLength, int count) {
            final int[] pick = new int[count];
            final int[] insert = new int[count];
            for (int i = 0; i < count; i++) {
                // Pick a random insertion position, and place the new index at a random slot
                // among the new indices picked so far.
                pick[i] = random.nextInt(order.length + 1);
                // update ith index value
                final int shuffleIx = random.nextInt(i + 1);
                insert[i] = insert[shuffleIx];
                insert[shuffleIx] = i + prevLength;
            }

            Arrays.sort(pick);
            final int[] ret = new int[order.length + count];
            int currPickIx = 0;
            int shiftedIx = 0;
            for (int i = 0; i < order.length + count; i++) {
                // A new value is emitted when the count of old entries copied so far equals the
                // next sorted pick; e.g. order [1,0], prevLength 2, count 1, pick [1] gives
                // [1,2,0].
                if (currPickIx < count && shiftedIx == pick[currPickIx]) {
                    ret[i] = insert[currPickIx];
                    currPickIx++;
                } else {
                    ret[i] = order[shiftedIx++];
                    // Old values at or above prevLength move up by count, freeing
                    // prevLength..prevLength+count-1 for the new values.
                    if (ret[i] >= prevLength) {
                        ret[i] += count;
                    }
                }
            }
            return new ArrayPermutation(ret, new Random(random.nextLong()));
        }

        @Override
        public int getLength() {
            return order.length;
        }

        public final int[] order;
        public final int[] positions;
        public final java.util.Random random;

        public ArrayPermutation(int length, Random random) {
            this(shuffledOrder(length, random), random);
        }

        public ArrayPermutation(int[] order, Random random) {
            // The array is kept as given and must hold each value 0..length-1 exactly once, or the
            // positions fill throws or leaves wrong entries.
            this.order = order;
            this.random = random;
            positions = new int[order.length];
            for (int i = 0; i < order.length; i++) {
                positions[order[i]] = i;
            }
        }
    }

    int first();

    int next(int current);

    int previous(int current);

    int last();

    PermutedIndexList shuffle();

    PermutedIndexList insertRandom(int prevLength, int count);

    PermutedIndexList removeRange(int start, int end);

    int getLength();
}
