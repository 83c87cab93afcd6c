/*
 * Pools fixed-size byte allocations so they can be handed out and taken back without creating new
 * arrays each time. allocate pops the most recently released allocation from a stack of free ones,
 * or creates a new one if the stack is empty. release pushes allocations back onto that stack.
 * trim drops free allocations beyond what targetBufferSize needs, but always keeps those that
 * slice the shared initial block. Every method that reads or changes the counts is synchronized on
 * the instance, and release calls notifyAll so threads waiting on this monitor wake up.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class DefaultAllocator implements Allocator {
    public final boolean trimOnReset;
    public final int individualAllocationLength;
    /**
     * One array shared by all initial allocations, each one covering its own slice of it. It is
     * null when the initial count is zero, and trim uses it to tell pre-sized allocations from
     * ones created later.
     */
    @Nullable
    public final byte[] initialAllocationBlock;
    /**
     * A reused one-element array, so that releasing a single allocation goes through the array
     * path without creating a new array. Its slot keeps pointing at the last allocation released.
     */
    public final Allocation[] singleAllocationHolder;
    /**
     * The number of bytes that trim tries to keep reachable, counting both allocations handed out
     * and free ones; it starts at 0.
     */
    public int targetBufferSize;
    /**
     * The number of allocations handed out and not yet released; allocate raises it and release
     * lowers it.
     */
    public int allocatedCount;
    /**
     * The number of free allocations, which sit in availableAllocations[0, availableCount). Slots
     * at or after this index are kept null.
     */
    public int availableCount;
    public Allocation[] availableAllocations;

    public DefaultAllocator(boolean trimOnReset, int individualAllocationLength) {
        this(trimOnReset, individualAllocationLength, 0);
    }

    public DefaultAllocator(boolean trimOnReset, int individualAllocationLength, int initialAllocationCount) {
        boolean countValid = true;
        boolean lengthValid;
        if (individualAllocationLength > 0) {
            lengthValid = true;
        } else {
            lengthValid = false;
        }

        Assertions.checkArgument(lengthValid);
        if (initialAllocationCount < 0) {
            countValid = false;
        }

        Assertions.checkArgument(countValid);
        this.trimOnReset = trimOnReset;
        this.individualAllocationLength = individualAllocationLength;
        this.availableCount = initialAllocationCount;
        // Extra capacity of 100 slots lets the first releases fit without growing the array.
        this.availableAllocations = new Allocation[initialAllocationCount + 100];
        if (initialAllocationCount > 0) {
            // For example, 3 initial allocations of 64 bytes share one 192-byte array, at offsets
            // 0, 64 and 128.
            this.initialAllocationBlock = new byte[initialAllocationCount * individualAllocationLength];

            for (int i = 0; i < initialAllocationCount; ++i) {
                this.availableAllocations[i] = new Allocation(this.initialAllocationBlock, i * individualAllocationLength);
            }
        } else {
            this.initialAllocationBlock = null;
        }

        this.singleAllocationHolder = new Allocation[1];
    }

    @Override
    public synchronized Allocation allocate() {
        Allocation allocation;
        // The count goes up whether the allocation is reused or new, so getTotalBytesAllocated
        // covers both cases.
        ++this.allocatedCount;
        if (this.availableCount > 0) {
            Allocation[] allocations = this.availableAllocations;
            int index = this.availableCount - 1;
            this.availableCount = index;
            allocation = (Allocation) Assertions.checkNotNull(allocations[index]);
            // Clears the slot just taken, so every slot at or after availableCount stays null.
            this.availableAllocations[this.availableCount] = null;
        } else {
            // A new allocation gets its own array at offset 0, so trim can later drop it once it
            // comes back as free.
            allocation = new Allocation(new byte[this.individualAllocationLength], 0);
        }

        return allocation;
    }

    @Override
    public synchronized void release(Allocation allocation) {
        this.singleAllocationHolder[0] = allocation;
        this.release(this.singleAllocationHolder);
    }

    @Override
    public synchronized void release(Allocation[] allocations) {
        // Grows the array when the incoming allocations would fill it. For example, with capacity
        // 100, 95 free and 10 released, the new size is max(200, 105) = 200.
        if (this.availableCount + allocations.length >= this.availableAllocations.length) {
            this.availableAllocations = (Allocation[]) Arrays.copyOf(this.availableAllocations, Math.max(this.availableAllocations.length * 2, this.availableCount + allocations.length));
        }

        Allocation[] released = allocations;
        int count = allocations.length;

        for (int i = 0; i < count; ++i) {
            Allocation allocation = released[i];
            Allocation[] available = this.availableAllocations;
            int index = this.availableCount++;
            available[index] = allocation;
        }

        this.allocatedCount -= allocations.length;
        // Wakes any thread waiting on this allocator's monitor once free allocations exist again.
        this.notifyAll();
    }

    @Override
    public synchronized void trim() {
        // The number of allocations needed to cover targetBufferSize, minus those already handed
        // out. For example, target 1000 with length 256 gives ceil 4; with 1 handed out, 3 free
        // allocations are kept.
        int targetAllocationCount = Util.ceilDivide(this.targetBufferSize, this.individualAllocationLength) - this.allocatedCount;
        int targetAvailableCount = Math.max(0, targetAllocationCount);
        if (targetAvailableCount < this.availableCount) {
            if (this.initialAllocationBlock != null) {
                // move allocations backed by the initial block to the front so they are kept
                int highIndex = this.availableCount - 1;

                int lowIndex = 0;
                // Two-pointer partition: initial-block allocations are moved to the front and all
                // others to the back, so lowIndex ends equal to the number of free initial-block
                // allocations.
                while (lowIndex <= highIndex) {
                    Allocation lowAllocation = (Allocation) Assertions.checkNotNull(this.availableAllocations[lowIndex]);
                    if (lowAllocation.data == this.initialAllocationBlock) {
                        ++lowIndex;
                    } else {
                        Allocation highAllocation = (Allocation) Assertions.checkNotNull(this.availableAllocations[highIndex]);
                        if (highAllocation.data != this.initialAllocationBlock) {
                            --highIndex;
                        } else {
                            this.availableAllocations[lowIndex] = highAllocation;
                            this.availableAllocations[highIndex] = lowAllocation;
                            --highIndex;
                            ++lowIndex;
                        }
                    }
                }

                // Free initial-block allocations are never dropped; if they alone reach the
                // current free count, there is nothing to drop and trim returns.
                targetAvailableCount = Math.max(targetAvailableCount, lowIndex);
                if (targetAvailableCount >= this.availableCount) {
                    return;
                }
            }

            // Nulls out the dropped slots so the pool no longer references those allocations,
            // which keeps the null-past-count rule.
            Arrays.fill(this.availableAllocations, targetAvailableCount, this.availableCount, null);
            this.availableCount = targetAvailableCount;
        }
    }

    @Override
    public int getIndividualAllocationLength() {
        return this.individualAllocationLength;
    }

    /**
     * Counts only allocations handed out, not free ones held in the pool.
     */
    public synchronized int getTotalBytesAllocated() {
        return this.allocatedCount * this.individualAllocationLength;
    }

    public synchronized void reset() {
        if (this.trimOnReset) {
            // This trims only if the previous target was above 0, since setTargetBufferSize calls
            // trim just when the target shrinks; after that, only free initial-block allocations
            // remain.
            this.setTargetBufferSize(0);
        }

    }

    public synchronized void setTargetBufferSize(int targetBufferSize) {
        boolean shrinking;
        // Only a smaller target triggers trim; a larger one just raises the limit that later trims
        // will use.
        if (targetBufferSize < this.targetBufferSize) {
            shrinking = true;
        } else {
            shrinking = false;
        }

        this.targetBufferSize = targetBufferSize;
        if (shrinking) {
            this.trim();
        }

    }
}
