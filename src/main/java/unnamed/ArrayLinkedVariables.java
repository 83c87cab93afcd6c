/*
 * Holds one row's coefficients as a list threaded through parallel arrays, so entries are added,
 * changed and removed by relinking rather than shifting. c() adds to a coefficient and drops it
 * when the sum nears zero, f() overwrites it, g() unlinks it, and e() substitutes another row into
 * this one. Slots freed by g() are marked -1 and reused through last and didFillOnce before the
 * arrays double. Every add and removal also changes variable.m and calls variable.a or variable.c
 * with row. Entries map back to variables through cache.d.
 */
package unnamed;

import androidx.constraintlayout.solver.SolverVariable;

import java.util.Arrays;

// Sparse row kept as a linked list over parallel arrays: variableIds holds variable ids,
// nextIndices the next index, values the values.
public class ArrayLinkedVariables implements l4.a {
    /**
     * In c(), values and sums within ±0.001 count as zero. f() does not use this threshold.
     */
    public static float zeroTolerance = 0.001f;
    /**
     * Number of live entries. Every traversal stops after this many nodes.
     */
    public int currentSize = 0;
    /**
     * Array capacity, doubled each time the arrays grow.
     */
    public int rowSize = 8;
    /**
     * g() sets this back to null when it removes that same variable.
     */
    public SolverVariable candidate = null;
    /**
     * Starts at the same capacity as rowSize. All three arrays always share one length.
     */
    public int[] variableIds = new int[8];
    public int[] nextIndices = new int[8];
    public float[] values = new float[8];
    /**
     * Head index, -1 when the row is empty.
     */
    public int head = -1;
    /**
     * Last slot used while didFillOnce is false. Once it is true, it holds a freed slot to try first.
     */
    public int last = -1;
    /**
     * Set once slots have reached the array end. New entries then look for freed slots, marked by
     * variableIds == -1.
     */
    public boolean didFillOnce = false;
    public final l4 row;
    /**
     * cache.d is indexed by the ids kept in variableIds to turn an entry back into its
     * SolverVariable.
     */
    public final m4 cache;

    public ArrayLinkedVariables(l4 row, m4 cache) {
        this.row = row;
        this.cache = cache;
    }

    @Override
    public SolverVariable a(int index) {
        int current = this.head;
        int counter = 0;
        for (; current != -1 && counter < this.currentSize; current = this.nextIndices[current], counter++) {
            if (counter == index) {
                return this.cache.d[this.variableIds[current]];
            }
        }
        return null;
    }

    @Override
    public void b() {
        int current = this.head;
        int counter = 0;
        for (; current != -1 && counter < this.currentSize; current = this.nextIndices[current], counter++) {
            // Negates every coefficient in place, so 2 becomes -2.
            this.values[current] *= -1.0f;
        }
    }

    @Override
    public void c(SolverVariable variable, float value, boolean updateRow) {
        float epsilon = zeroTolerance;
        // Near-zero additions are ignored outright, even for an existing entry: with tolerance
        // 0.001, c(v, 0.0005) changes nothing.
        if (value > -epsilon && value < epsilon) {
            return;
        }
        int current = this.head;
        // The first entry of an empty row always uses slot 0.
        if (current == -1) {
            this.head = 0;
            this.values[0] = value;
            this.variableIds[0] = variable.c;
            this.nextIndices[0] = -1;
            variable.m++;
            variable.a(this.row);
            this.currentSize++;
            // In sequential mode last moves one slot on, from -1 to 0 on a fresh row, so the next
            // append takes the following slot.
            if (!this.didFillOnce) {
                int next = ++this.last;
                if (next >= this.variableIds.length) {
                    this.didFillOnce = true;
                    this.last = this.variableIds.length - 1;
                }
            }
            return;
        }
        int counter = 0;
        int previous = -1;
        // The search visits at most currentSize nodes, so stale links past the live entries are
        // never followed.
        for (; current != -1 && counter < this.currentSize; current = this.nextIndices[current], counter++) {
            int currentId = this.variableIds[current];
            int variableId = variable.c;
            if (currentId == variableId) {
                // Example: a stored 2.0 plus -2.0005 gives -0.0005, which is inside the tolerance,
                // so it becomes exactly 0 and the entry is unlinked below.
                float sum = this.values[current] + value;
                float threshold = zeroTolerance;
                if (sum > -threshold && sum < threshold) {
                    sum = 0.0f;
                }
                this.values[current] = sum;
                if (sum == 0.0f) {
                    if (current == this.head) {
                        this.head = this.nextIndices[current];
                    } else {
                        this.nextIndices[previous] = this.nextIndices[current];
                    }
                    // updateRow only matters on removal, where it decides whether variable.c is
                    // called with row.
                    if (updateRow) {
                        variable.c(this.row);
                    }
                    if (this.didFillOnce) {
                        this.last = current;
                    }
                    variable.m--;
                    this.currentSize--;
                }
                return;
            }
            // Remembers the last node with a smaller id. This keeps ascending id order when the list
            // is already sorted.
            if (this.variableIds[current] < variableId) {
                previous = current;
            }
        }
        // Without didFillOnce, the next sequential slot is used. With it, the remembered slot last is
        // used if freed; otherwise a scan is forced.
        int slot = this.last;
        int nextSlot = slot + 1;
        if (this.didFillOnce) {
            if (this.variableIds[slot] != -1) {
                slot = this.variableIds.length;
            }
        } else {
            slot = nextSlot;
        }
        // Scans for a freed slot only when one must exist, that is, when fewer live entries remain
        // than slots.
        if (slot >= this.variableIds.length && this.currentSize < this.variableIds.length) {
            for (int index = 0; index < this.variableIds.length; index++) {
                if (this.variableIds[index] == -1) {
                    slot = index;
                    break;
                }
            }
        }
        // With no free slot, capacity doubles and the entry goes at the old length. From 8,
        // capacity becomes 16 and slot 8 is used.
        if (slot >= this.variableIds.length) {
            slot = this.variableIds.length;
            this.rowSize *= 2;
            this.didFillOnce = false;
            // last is set to the old length minus one, so the increment below makes it equal to
            // the slot just used.
            this.last = slot - 1;
            // New tail slots hold 0, not -1, but sequential mode fills them in order before any
            // scan reads them.
            this.values = Arrays.copyOf(this.values, this.rowSize);
            this.variableIds = Arrays.copyOf(this.variableIds, this.rowSize);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.rowSize);
        }
        this.variableIds[slot] = variable.c;
        this.values[slot] = value;
        // Links after previous, or at the head when no smaller id was found.
        if (previous != -1) {
            this.nextIndices[slot] = this.nextIndices[previous];
            this.nextIndices[previous] = slot;
        } else {
            this.nextIndices[slot] = this.head;
            this.head = slot;
        }
        // variable.m is raised on every new entry and lowered on every removal in this class.
        variable.m++;
        variable.a(this.row);
        this.currentSize++;
        // In sequential mode last now equals the slot just written.
        if (!this.didFillOnce) {
            this.last++;
        }
        // Example: with capacity 8, slots 0 to 7 are filled in order and one is later removed by
        // g(). The next append finds slot 8 out of range and the scan takes the freed slot. last++
        // then gives 8, so reuse mode starts with last pinned at 7.
        if (this.last >= this.variableIds.length) {
            this.didFillOnce = true;
            this.last = this.variableIds.length - 1;
        }
    }

    @Override
    public final void clear() {
        int current = this.head;
        int counter = 0;
        for (; current != -1 && counter < this.currentSize; current = this.nextIndices[current], counter++) {
            SolverVariable variable = this.cache.d[this.variableIds[current]];
            if (variable != null) {
                variable.c(this.row);
            }
        }
        this.head = -1;
        this.last = -1;
        this.didFillOnce = false;
        this.currentSize = 0;
    }

    @Override
    public final float d(SolverVariable variable) {
        // Returns 0 when the variable has no entry, and j() reports presence separately.
        int current = this.head;
        int counter = 0;
        for (; current != -1 && counter < this.currentSize; current = this.nextIndices[current], counter++) {
            if (this.variableIds[current] == variable.c) {
                return this.values[current];
            }
        }
        return 0.0f;
    }

    @Override
    public float e(l4 row, boolean updateRow) {
        // Read before g() removes the entry.
        float value = d(row.a);
        g(row.a, updateRow);
        l4.a variables = row.e;
        int count = variables.h();
        for (int index = 0; index < count; index++) {
            SolverVariable variable = variables.a(index);
            c(variable, variables.d(variable) * value, updateRow);
        }
        return value;
    }

    @Override
    public final void f(SolverVariable variable, float value) {
        // Unlike c(), there is no tolerance: any nonzero value, however small, is stored, and only
        // an exact 0 removes the entry, with updateRow true.
        if (value == 0.0f) {
            g(variable, true);
            return;
        }
        int current = this.head;
        if (current == -1) {
            this.head = 0;
            this.values[0] = value;
            this.variableIds[0] = variable.c;
            this.nextIndices[0] = -1;
            variable.m++;
            variable.a(this.row);
            this.currentSize++;
            if (!this.didFillOnce) {
                int next = ++this.last;
                if (next >= this.variableIds.length) {
                    this.didFillOnce = true;
                    this.last = this.variableIds.length - 1;
                }
            }
            return;
        }
        int counter = 0;
        int previous = -1;
        for (; current != -1 && counter < this.currentSize; current = this.nextIndices[current], counter++) {
            int currentId = this.variableIds[current];
            int variableId = variable.c;
            if (currentId == variableId) {
                // Overwriting an existing entry leaves variable.m and the variable.a call
                // untouched.
                this.values[current] = value;
                return;
            }
            if (this.variableIds[current] < variableId) {
                previous = current;
            }
        }
        // Slot choice and growth below match c() step for step.
        int slot = this.last;
        int nextSlot = slot + 1;
        if (this.didFillOnce) {
            if (this.variableIds[slot] != -1) {
                slot = this.variableIds.length;
            }
        } else {
            slot = nextSlot;
        }
        if (slot >= this.variableIds.length && this.currentSize < this.variableIds.length) {
            for (int index = 0; index < this.variableIds.length; index++) {
                if (this.variableIds[index] == -1) {
                    slot = index;
                    break;
                }
            }
        }
        if (slot >= this.variableIds.length) {
            slot = this.variableIds.length;
            this.rowSize *= 2;
            this.didFillOnce = false;
            this.last = slot - 1;
            this.values = Arrays.copyOf(this.values, this.rowSize);
            this.variableIds = Arrays.copyOf(this.variableIds, this.rowSize);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.rowSize);
        }
        this.variableIds[slot] = variable.c;
        this.values[slot] = value;
        if (previous != -1) {
            this.nextIndices[slot] = this.nextIndices[previous];
            this.nextIndices[previous] = slot;
        } else {
            this.nextIndices[slot] = this.head;
            this.head = slot;
        }
        variable.m++;
        variable.a(this.row);
        this.currentSize++;
        if (!this.didFillOnce) {
            this.last++;
        }
        // Unlike c(), a full array also sets didFillOnce here.
        if (this.currentSize >= this.variableIds.length) {
            this.didFillOnce = true;
        }
        if (this.last >= this.variableIds.length) {
            this.didFillOnce = true;
            this.last = this.variableIds.length - 1;
        }
    }

    @Override
    public final float g(SolverVariable variable, boolean updateRow) {
        if (this.candidate == variable) {
            this.candidate = null;
        }
        int current = this.head;
        if (current == -1) {
            return 0.0f;
        }
        int counter = 0;
        int previous = -1;
        // Unlike in c() and f(), previous follows every visited node, so the unlink always splices
        // out exactly the found slot.
        while (current != -1 && counter < this.currentSize) {
            if (this.variableIds[current] == variable.c) {
                if (current == this.head) {
                    this.head = this.nextIndices[current];
                } else {
                    this.nextIndices[previous] = this.nextIndices[current];
                }
                if (updateRow) {
                    variable.c(this.row);
                }
                variable.m--;
                this.currentSize--;
                // -1 marks the slot as free for the scan in c() and f(), and in reuse mode last
                // points straight at it.
                this.variableIds[current] = -1;
                if (this.didFillOnce) {
                    this.last = current;
                }
                // values is not cleared, so the removed coefficient is still read from its slot.
                return this.values[current];
            }
            int next = this.nextIndices[current];
            counter++;
            previous = current;
            current = next;
        }
        return 0.0f;
    }

    @Override
    public int h() {
        return this.currentSize;
    }

    @Override
    public float i(int index) {
        // Returns the coefficient at a list position, in the same order a() uses, or 0 past the
        // end.
        int current = this.head;
        int counter = 0;
        for (; current != -1 && counter < this.currentSize; current = this.nextIndices[current], counter++) {
            if (counter == index) {
                return this.values[current];
            }
        }
        return 0.0f;
    }

    @Override
    public boolean j(SolverVariable variable) {
        int current = this.head;
        if (current == -1) {
            return false;
        }
        int counter = 0;
        for (; current != -1 && counter < this.currentSize; current = this.nextIndices[current], counter++) {
            if (this.variableIds[current] == variable.c) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void k(float divisor) {
        int current = this.head;
        int counter = 0;
        for (; current != -1 && counter < this.currentSize; current = this.nextIndices[current], counter++) {
            // There is no zero check: dividing by 0 turns every coefficient into an infinity or
            // NaN.
            this.values[current] /= divisor;
        }
    }

    @Override
    public String toString() {
        int current = this.head;
        String result = "";
        int counter = 0;
        for (; current != -1 && counter < this.currentSize; current = this.nextIndices[current], counter++) {
            // Each entry adds " -> value : variable" in list order, using the SolverVariable's
            // toString.
            String withArrow = result + " -> ";
            String withValue = withArrow + this.values[current] + " : ";
            result = withValue + this.cache.d[this.variableIds[current]];
        }
        return result;
    }
}
