/*
 * Joins several child timelines into one ExoPlayer Timeline. Concrete subclasses report each
 * child's timeline, uid and window and period offsets. Global window and period indexes are found
 * by locating the owning child, subtracting its offset, asking the child, then adding the offset
 * back. Period uids are rebuilt as Pair(childUid, childPeriodUid), and the static helpers split
 * them apart again. Navigation steps through children in order or in the PermutedIndexList order
 * when shuffle is on, and it skips empty children. An atomic timeline turns off shuffle and treats
 * the whole concatenation as one unit for repeating.
 */
package unnamed;
import com.google.common.base.Preconditions;
import com.google.android.exoplayer2.Timeline;

import android.util.Pair;

public abstract class ConcatenatedTimeline extends Timeline {

	public static Object getChildPeriodUid(Object concatenatedUid) {
		return ((Pair) concatenatedUid).second;
	}

	public static Object getChildUid(Object concatenatedUid) {
		return ((Pair) concatenatedUid).first;
	}

	public static Object combineUids(Object uid, Object periodUid) {
		return Pair.create(uid, periodUid);
	}
	
	/**
	 * childCount is taken from the shuffle order's length, so that list must hold exactly one
	 * entry per child.
	 */
	public final int childCount;
    public final boolean isAtomic;
    public final PermutedIndexList shuffleOrder;

	public ConcatenatedTimeline(boolean atomic, PermutedIndexList list) {
        this.isAtomic = atomic;
        this.shuffleOrder = list;
        this.childCount = list.getLength();
    }

	public abstract int getChildIndexByUid(Object childUid);
	
	public abstract int getChildIndexByWindowIndex(int index);
	
	public abstract Object getChildUidByChildIndex(int index);
	
	public abstract int getChildPeriodOffset(int index);
	
	public abstract int getChildIndexByPeriodIndex(int index);
	
	public abstract Timeline getTimelineByChild(int index);
	
	public abstract int getChildWindowOffset(int index);

	/**
	 * The argument here is a child index, not a global window. Without shuffle it steps to child+1
	 * and returns -1 after the last child; with shuffle the permutation decides.
	 */
	public final int getNextWindowIndex(int window, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
        	return this.shuffleOrder.next(window);
        }
        return window < this.childCount -1 ? window + 1 : -1;
    }

	public final int getPreviousWindowIndex(int window, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
        	return this.shuffleOrder.previous(window);
        }
        // Returns -1 at child 0 when not shuffling.
        return window > 0 ? window - 1 : -1;
    }
	
	@Override
	public int getFirstWindowIndex(boolean shuffleModeEnabled) {
		int index;
		int firstWindow;
        // Empty children are skipped forward from the start child. For example, if children 0 and
        // 1 are empty and child 2 has offset 0, the result is child 2's first window. If every
        // child is empty, the result is -1.
        if (this.childCount == 0) {
            return -1;
        }
        if (this.isAtomic) {
            shuffleModeEnabled = false;
        }
        if (shuffleModeEnabled) {
        	firstWindow = this.shuffleOrder.first();
        }
        else {
        	firstWindow = 0;
        }
        index = firstWindow;
        while (getTimelineByChild(index).isEmpty()) {
            index = getNextWindowIndex(index, shuffleModeEnabled);
            if (index == -1) {
                return -1;
            }
        }
        return getChildWindowOffset(index) + getTimelineByChild(index).getFirstWindowIndex(shuffleModeEnabled);
	}
	
	@Override
	public int getLastWindowIndex(boolean shuffleModeEnabled) {
		int lastWindow;
		int index2;
        if (this.childCount == 0) {
            return -1;
        }
        if (this.isAtomic) {
            shuffleModeEnabled = false;
        }
        if (shuffleModeEnabled) {
        	lastWindow = this.shuffleOrder.last();
        }
        else {
        	lastWindow = this.childCount -1;
        }
        index2 = lastWindow;
        // This mirrors getFirstWindowIndex, walking backwards from the last child over empty ones.
        while (getTimelineByChild(index2).isEmpty()) {
            index2 = getPreviousWindowIndex(index2, shuffleModeEnabled);
            if (index2 == -1) {
                return -1;
            }
        }
        return getChildWindowOffset(index2) + getTimelineByChild(index2).getLastWindowIndex(shuffleModeEnabled);
	}
	
	@Override
	public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
		int index;
        if (this.isAtomic) {
            // For an atomic timeline, repeat mode 1 is widened to 2, so stepping past the end
            // wraps the whole concatenation instead of staying put.
            if (repeatMode == 1) {
                repeatMode = 2;
            }
            shuffleModeEnabled = false;
        }
        int childIndex = getChildIndexByWindowIndex(windowIndex);
        int prevChildStartIndex = getChildWindowOffset(childIndex);
        // Mode 2 is passed to the child as 0, so the child never wraps by itself. Wrapping is done
        // at this level by falling back to getFirstWindowIndex. Example: global window 4 in a
        // child at offset 3 is asked for as local window 1.
        int index2 = getTimelineByChild(childIndex).getNextWindowIndex(windowIndex - prevChildStartIndex, repeatMode == 2 ? 0 : repeatMode, shuffleModeEnabled);
        if (index2 != -1) {
            return prevChildStartIndex + index2;
        }
        // When the current child has no next window, the search moves to the first window of the
        // next non-empty child, using that child's own offset.
        for (index = getNextWindowIndex(childIndex, shuffleModeEnabled); index != -1; index = getNextWindowIndex(index, shuffleModeEnabled)) {
            if (!getTimelineByChild(index).isEmpty()) {
                return getChildWindowOffset(index) + getTimelineByChild(index).getFirstWindowIndex(shuffleModeEnabled);
            }
        }
        if (repeatMode == 2) {
            return getFirstWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }
	
	@Override
	public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
		int index;
        if (this.isAtomic) {
            if (repeatMode == 1) {
                repeatMode = 2;
            }
            shuffleModeEnabled = false;
        }
        int childIndex = getChildIndexByWindowIndex(windowIndex);
        int prevChildStartIndex = getChildWindowOffset(childIndex);
        // This mirrors getNextWindowIndex: the child is asked without wrapping, and then earlier
        // children are searched for their last window.
        int index2 = getTimelineByChild(childIndex).getPreviousWindowIndex(windowIndex - prevChildStartIndex, repeatMode == 2 ? 0 : repeatMode, shuffleModeEnabled);
        if (index2 != -1) {
            return prevChildStartIndex + index2;
        }
        for (index = getPreviousWindowIndex(childIndex, shuffleModeEnabled); index != -1; index = getPreviousWindowIndex(index, shuffleModeEnabled)) {
            if (!getTimelineByChild(index).isEmpty()) {
                return getChildWindowOffset(index) + getTimelineByChild(index).getLastWindowIndex(shuffleModeEnabled);
            }
        }
        if (repeatMode == 2) {
            return getLastWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

	@Override
	public final Window getWindow(int windowIndex, Window window, long defaultPositionUs) {
        Object uid;
        int childIndex = getChildIndexByWindowIndex(windowIndex);
        int firstWindowIndexInChild = getChildWindowOffset(childIndex);
        int firstPeriodIndexInChild = getChildPeriodOffset(childIndex);
        getTimelineByChild(childIndex).getWindow(windowIndex - firstWindowIndexInChild, window, defaultPositionUs);
        
        Object portedUid = getChildUidByChildIndex(childIndex);
        // A child with a single window keeps the child uid alone. Otherwise the window uid becomes
        // a Pair of the child uid and the child's window uid.
        if ( Window.SINGLE_WINDOW_UID.equals(window.uid)) {
        	uid = portedUid;
        }
        else {
        	uid = combineUids(portedUid, window.uid);
        }
        window.uid = uid;
        // The child reports period indexes relative to itself. They are shifted by the child's
        // period offset to become global.
        window.firstPeriodIndex += firstPeriodIndexInChild;
        window.lastPeriodIndex += firstPeriodIndexInChild;
        return window;
    }
	
	@Override
	public final int getIndexOfPeriod(Object uid) {
        int index = 0;
        // Only Pair uids produced by combineUids can match. Any other uid, or an unknown child or
        // period, gives -1.
        if (!(uid instanceof Pair)) {
            return -1;
        }
        Object portedUid = getChildUid(uid);
        Object periodUid = getChildPeriodUid(uid);
        int childIndex = getChildIndexByUid(portedUid);
        if (childIndex == -1) {
            return -1;
        }
        int periodIndexInChild = getTimelineByChild(childIndex).getIndexOfPeriod(periodUid);
        if (periodIndexInChild != -1) {
            index = getChildPeriodOffset(childIndex) + periodIndexInChild;
        } else {
            index = -1;
        }
        return index;
    }

	@Override
	public final Period getPeriod(int periodIndex, Period period, boolean ignored) {
        int childIndex = getChildIndexByPeriodIndex(periodIndex);
        int firstWindowIndexInChild = getChildWindowOffset(childIndex);
        int firstPeriodIndexInChild = getChildPeriodOffset(childIndex);
        getTimelineByChild(childIndex).getPeriod(periodIndex - firstPeriodIndexInChild, period, ignored);
        period.windowIndex += firstWindowIndexInChild;
        // Only when the flag is true is the uid replaced with the combined Pair. checkNotNull
        // throws if the child left the uid null.
        if (ignored) {
        	period.uid = combineUids(getChildUidByChildIndex(childIndex), Preconditions.checkNotNull(period.uid));
        }
        return period;
    }

	@Override
	public final Period getPeriodByUid(Object uid, Period period) {
		Object periodUid = getChildUid(uid);
		Object periodPortedUid = getChildPeriodUid(uid);
		int childIndex = getChildIndexByUid(periodUid);
		int firstWindowIndexInChild = getChildWindowOffset(childIndex);
		getTimelineByChild(childIndex).getPeriodByUid(periodPortedUid, period);
		period.windowIndex += firstWindowIndexInChild;
		// The caller's combined uid is written back, so the period reports the same uid it was
		// looked up with.
		period.uid = uid;
		return period;
	}

	@Override
	public final Object getUidOfPeriod(int periodIndex) {
		int childIndex = getChildIndexByPeriodIndex(periodIndex);
		int firstPeriodIndexInChild = getChildPeriodOffset(childIndex);
		Object periodUid = getTimelineByChild(childIndex).getUidOfPeriod(periodIndex - firstPeriodIndexInChild);
		return combineUids(getChildUidByChildIndex(childIndex), periodUid);
	}
}
