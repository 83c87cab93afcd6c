/*
 * Reads layout parameters from the beads along one vertical edge, left or right, of a span.
 * detectParams takes each bead's value modulo 30 and, by position modulo 3, counts it as a begin,
 * top/left or length vote. It builds a Layout from the most frequent votes and removes beads that
 * disagree. computeHistogram runs detectParams, then pruneOutOfRange, then counts beads per
 * position. filterNoise reapplies a Layout and removes beads whose positions break the expected
 * rising run along the edge.
 */
package unnamed;

public final class SideDecoder extends SideSolverBase {
    
    /**
     * This flag selects which corners bound the walks, and when false it shifts each position's
     * class by 2.
     */
    public final boolean left;

    public SideDecoder(SpanBounds spanParam, boolean left) {
        super(spanParam);
        this.left = left;
    }
    /**
     * The walk covers the bead slots from the edge's top y to its bottom y. currentVal is the last
     * accepted position, and counter is the length of the current run of equal positions. max is
     * the longest run seen so far that was closed by a step of one.
     */
    public void filterNoise(Layout layout) {
        Bead[] beads = getBeads();
        refreshAll();
        filterByParams(beads, layout);

        // filter out repeats;
        final SpanBounds p = getBounds();
        final Coordinate topB = left ? p.getTopLeft() : p.getTopRight();
        final Coordinate bottomB = left ? p.getBottomLeft() : p.getBottomRight();
        int k = toBeadIndex((int) topB.getY());
        final int lim = toBeadIndex((int) bottomB.getY());
        int max = 1;
        int currentVal = -1;
        int counter = 0;
        for (; k < lim; k++) {
            if (beads[k] == null) {
                continue;
            }
            final Bead b = beads[k];
            // For the first bead currentVal is -1, so position 0 gives a delta of 1 and is
            // accepted directly.
            final int deltaVal = b.getPosition() - currentVal;
            if (deltaVal == 0) {
                counter++;
                continue;
            } else if (deltaVal == 1) {
                max = Math.max(max, counter);
                currentVal = b.getPosition();
            } else if (deltaVal < 0 || b.getPosition() >= layout.getEnd() || deltaVal > k) {
                beads[k] = null;
                continue;
            } else {
                // For a jump of more than one, the empty gap required before this slot grows with
                // the jump and, once runs longer than 2 have been seen, with that run length. For
                // example, currentVal 3 and position 6 at k 20 with max 4 give dupCount 3 × 2 = 6,
                // so slots 14 to 19 must be empty.
                int dupCount = deltaVal;
                if (max > 2) {
                    dupCount *= (max - 2);
                }

                // The bead is dropped when it sits too close to the start or
                // when one of the preceding dupCount slots is still occupied
                boolean dupFound = dupCount >= k;
                for (int i = 1; i <= dupCount && !dupFound; i++) {
                    if (beads[k - i] != null) {
                        dupFound = true;
                    }
                }
                if (dupFound) {
                    beads[k] = null;
                    continue;
                }
                currentVal = b.getPosition();
            }
            // An accepted step starts a new run of length one.
            counter = 1;
        }
    }


    // Drops beads whose position lies at or past the layout's end
    public final void pruneOutOfRange(Layout layout) {
        // Unlike filterNoise, a bead with delta 0 or 1 is kept even at or past the end. A
        // backwards or large jump is accepted while it is still below the end.
        final SpanBounds p = getBounds();
        final Coordinate topB = left ? p.getTopLeft() : p.getTopRight();
        final Coordinate bottomB = left ? p.getBottomLeft() : p.getBottomRight();
        int k = toBeadIndex((int) topB.getY());
        final int lim = toBeadIndex((int) bottomB.getY());

        final Bead[] beads = getBeads();
        int maxCount = 1;
        int currentVal = -1;
        int counter = 0;
        for (; k < lim; k++) {
            final Bead b = beads[k];
            if (b == null) {
                continue;
            }
            // Each visited bead is refreshed before its position is read.
            b.refresh();

            final int deltaVal = b.getPosition() - currentVal;
            if (deltaVal == 0) {
                counter++;
                continue;
            } else if (deltaVal == 1) {
                maxCount = Math.max(maxCount, counter);
                currentVal = b.getPosition();
            } else if (b.getPosition() >= layout.getEnd()) {
                beads[k] = null;
                continue;
            } else {
                currentVal = b.getPosition();
            }
            counter = 1;
        }
    }

    public Layout detectParams() {
        Bead[] beads = getBeads();

        final MostFrequentIntCounter begin = new MostFrequentIntCounter();
        final MostFrequentIntCounter length = new MostFrequentIntCounter();
        final MostFrequentIntCounter top = new MostFrequentIntCounter();
        // This local shadows the field, so the side flag is read as this.left below.
        final MostFrequentIntCounter left = new MostFrequentIntCounter();

        for (Bead b : beads) {
            if(b == null) {
                continue;
            }
            b.refresh();
            // For a nonnegative value, val lies in 0 to 29.
            int val = b.getValue() % 30;

            int upperColor = b.getPosition();
            if(!this.left) {
                upperColor += 2;
            }

            // On the left side, position 4 is class 1, a top/left vote. On the right side it
            // becomes 6, class 0, a begin vote.
            switch (upperColor % 3) {
                case 0:
                    // val 5 votes begin 16. In class 1, val 14 votes left 4 and top 2. In class 2,
                    // val 29 votes length 30.
                    begin.add(val * 3 + 1);
                    break;
                case 1:
                    left.add(val / 3);
                    top.add(val % 3);
                    break;
                case 2:
                    val++;
                    length.add(val);
                    break;
            }
        }
        // A category without any votes means no Layout can be built.
        if(begin.getMostFrequent().length == 0 || length.getMostFrequent().length == 0 ||
                top.getMostFrequent().length == 0 || left.getMostFrequent().length == 0) {
            return null;
        }
        // The sum of begin and top must lie from 3 to 90, so begin 1 with top 0 or 1 is rejected.
        if (length.getMostFrequent()[0] <= 0
                || begin.getMostFrequent()[0] + top.getMostFrequent()[0] < 3
                || begin.getMostFrequent()[0] + top.getMostFrequent()[0] > 90) {
            return null;
        }
        // The arguments are in the order length, begin, top, left.
        final Layout params = new Layout(length.getMostFrequent()[0],
                begin.getMostFrequent()[0], top.getMostFrequent()[0], left.getMostFrequent()[0]);
        // Beads that disagree with the chosen parameters are removed before returning, so later
        // steps see only matching beads.
        filterByParams(beads, params);
        return params;
    }

    // Counts the beads at each position below the layout's end.
    public int[] computeHistogram() {
        // A null result here means detection failed, and the histogram is null too.
        final Layout params = detectParams();
        if (params == null) {
            return null;
        }
        pruneOutOfRange(params);
        // The array length equals the layout end, so the bound check below skips any position at
        // or beyond it.
        final int[] colorHistogram = new int[params.getEnd()];
        for (Bead b : getBeads()) {
            if (b == null) {
                continue;
            }
            final int val = b.getPosition();
            if (val < colorHistogram.length) {
                colorHistogram[val]++;
            }
        }
        return colorHistogram;
    }

    public boolean isLeft() {
        return left;
    }

    /**
     * The whole array is scanned, not just this edge's slot range. A bead stays only if its vote
     * for its own class matches the layout, and a position equal to the end survives because the
     * test is strictly greater than.
     */
    public final void filterByParams(Bead[] beads, Layout layout) {
        for (int k = 0; k < beads.length; k++) {
            Bead b = beads[k];
            if(beads[k] == null) {
                continue;
            }
            int val = b.getValue() % 30;

            if (b.getPosition() > layout.getEnd()) {
                beads[k] = null;
                continue;
            }
            int upperColor = b.getPosition();
            if (!left) {
                upperColor += 2;
            }
            switch (upperColor % 3) {
                case 0:
                    int currentBegin = val * 3 + 1;
                    if (currentBegin != layout.getBegin()) {
                        beads[k] = null;
                    }
                    continue;
                case 1:
                    int currentTop = val % 3;
                    int currentLeft = val / 3;
                    if (currentTop != layout.getTop()
                            || currentLeft != layout.getLeft()) {
                        beads[k] = null;
                    }
                    continue;
                case 2:
                    val++;
                    if (val != layout.getLength()) {
                        beads[k] = null;
                    }
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Each non-null bead is refreshed so that later reads of value and position are current.
     */
    public final void refreshAll() {
        for(Bead b: getBeads()) {
            if(b == null) {
                continue;
            }
            b.refresh();
        }
    }

    @Override
    public String toString() {
        return "IsLeft: " + left + "\n" + super.toString();
    }
}
