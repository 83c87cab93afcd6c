package unnamed;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeSet;

/** Defines the cached content for a given resource. */
public final class CachedContent {

  /** Represents a lock on a range of the content. */
  public static final class RangeLock {

    /** The start position of the locked range within the resource. */
    public final long start;
    /** The length of the locked range, or -1 if unbounded. */
    public final long length;

    public RangeLock(long start, long length) {
      this.start = start;
      this.length = length;
    }

    /** Returns whether the range lock fully covers the range starting at {@code position}. */
    public boolean covers(long position, long length) {
      // An unbounded lock covers any request starting at or after its start. A bounded lock never
      // covers an unbounded request. A lock at 10 of length 5 covers (12, 3) but not (12, 4).
      if (this.length == -1L) {
        return position >= start;
      }
      if (length == -1L) {
        return false;
      }
      return start <= position && (position + length) <= (start + this.length);
    }

    /**
     * Overlap test where -1 extends a range to the end. Touching ranges do not conflict: a lock at
     * 0 of length 10 and a request at 10 both pass.
     */
    public boolean conflicts(long position, long length) {
      if (start <= position) {
        return this.length == -1L || start + this.length > position;
      } else {
        return length == -1L || position + length > start;
      }
    }
  }

  public final int contentId;
  public final String key;

  /**
   * floor and ceiling in findSpan rely on the set being ordered by CacheFileSpan's ordering.
   */
  public final TreeSet<CacheFileSpan> spans;
  public final ArrayList<RangeLock> ranges;

  public CachedMetadata metadata;

  public CachedContent(int contentId, String key) {
    this(contentId, key, CachedMetadata.EMPTY);
  }

  public CachedContent(int contentId, String key, CachedMetadata metadata) {
    this.contentId = contentId;
    this.key = key;
    this.metadata = metadata;
    this.spans = new TreeSet<>();
    this.ranges = new ArrayList<>();
  }

  public void addSpan(CacheFileSpan span) {
    spans.add(span);
  }

  public TreeSet<CacheFileSpan> getSpans() {
    return spans;
  }

  /** Applies {@code edit} to the metadata. Returns whether the metadata has been changed. */
  public boolean applyEdit(ContentEdit edit) {
    CachedMetadata oldMetadata = metadata;
    metadata = oldMetadata.withEdit(edit);
    // Reports a change only when the edited metadata is not equal to the old one.
    return !metadata.equals(oldMetadata);
  }

  public CachedMetadata getMetadata() {
    return metadata;
  }

  /**
   * Returns the span containing {@code position}, or else a hole span from {@code position} up to
   * the next span, limited to {@code maxLength}.
   *
   * @param position Position of the start of the lookup gap in bytes.
   * @param maxLength Maximum length of the lookup gap in bytes, or -1 if unbounded.
   */
  public CacheFileSpan findSpan(long position, long maxLength) {
    CacheFileSpan lookupSpan = CacheFileSpan.createLookup(key, position);
    CacheFileSpan floorSpan = spans.floor(lookupSpan);
    // The floor span holds the position only if its end lies past it.
    if (floorSpan != null && floorSpan.position + floorSpan.length > position) {
      return floorSpan;
    }
    CacheFileSpan ceilSpan = spans.ceiling(lookupSpan);
    if (ceilSpan != null) {
      // The hole runs up to the next span. Position 100, next span at 150 and maxLength 80 give
      // 50. With no next span, maxLength passes through unchanged, including -1.
      long holeSpanLength = ceilSpan.position - position;
      maxLength =
          maxLength == -1L
              ? holeSpanLength
              : Math.min(holeSpanLength, maxLength);
    }
    return CacheFileSpan.createHole(key, position, maxLength);
  }

  public boolean isSpanSetEmpty() {
    return spans.isEmpty();
  }

  /**
   * Locks the range starting at position unless it conflicts with an existing lock.
   *
   * @param position The start position of the range to lock.
   * @param length The length of the range to lock, or -1 if unbounded.
   * @return Whether the range was successfully locked.
   */
  public boolean lockRange(long position, long length) {
    // A new lock must not overlap any held lock. This is a linear scan over all of them.
    for (int i = 0; i < ranges.size(); i++) {
      if (ranges.get(i).conflicts(position, length)) {
        return false;
      }
    }
    ranges.add(new RangeLock(position, length));
    return true;
  }

  /**
   * Unlocks the range starting at position.
   *
   * @param position The start position of the range to unlock.
   */
  public void unlockRange(long position) {
    // Locks are matched by start alone. Having no lock at that start is a state error.
    for (int i = 0; i < ranges.size(); i++) {
      if (ranges.get(i).start == position) {
        ranges.remove(i);
        return;
      }
    }
    throw new IllegalStateException();
  }

  /**
   * Returns whether the range starting at position is fully covered by a lock.
   *
   * @param position The start position of the range.
   * @param length The length of the range, or -1 if unbounded.
   */
  public boolean isLocked(long position, long length) {
    for (int i = 0; i < ranges.size(); i++) {
      if (ranges.get(i).covers(position, length)) {
        return true;
      }
    }
    return false;
  }

  public boolean isRangeListEmpty(){
    return ranges.isEmpty();
  }

  /**
   * Remove the span from the cache. If successful, the cache file represented by
   * {@code cacheSpan} will have been deleted.
   *
   * @param cacheSpan The span to remove.
   */
  public boolean removeSpan(CacheSpanBase cacheSpan) {
    // The file is deleted only if the span was in the set. The delete result is ignored, so true
    // does not prove the file is gone.
    if (spans.remove(cacheSpan)) {
      if (cacheSpan.file != null) {
        //noinspection ResultOfMethodCallIgnored
        cacheSpan.file.delete();
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Spans are left out of the hash while equals compares them. Equal objects still hash alike,
    // and adding spans does not change the hash.
    int result = contentId;
    result = 31 * result + key.hashCode();
    result = 31 * result + metadata.hashCode();
    return result;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    CachedContent that = (CachedContent) o;

    return contentId == that.contentId
        && key.equals(that.key)
        && spans.equals(that.spans)
        && metadata.equals(that.metadata);
  }

  /**
   * Replaces {@code cacheSpan} with a copy for the given {@code length}, renaming its file first
   * if {@code maintainFile} is set.
   */
  public CacheFileSpan upgradeSpan(CacheFileSpan cacheSpan, long length, boolean maintainFile) {
    // The span must be in the set, or checkState throws before anything changes. If the rename
    // fails, a warning is logged and the copy keeps the old file.
    Checks.checkState(spans.remove(cacheSpan));
    File file = cacheSpan.file;
    Checks.checkNotNull(file);
    if (maintainFile) {
      File newFile =
          CacheFileSpan.getCacheFile(
              Checks.checkNotNull(file.getParentFile()), contentId, cacheSpan.position, length);
      if (file.renameTo(newFile)) {
        file = newFile;
      } else {
        String valueToLog = "Failed to rename " + file + " to " + newFile;
        CacheLog.warn("CachedContent", valueToLog);
      }
    }
    CacheFileSpan newCacheSpan = cacheSpan.copyWithFile(file, length);
    spans.add(newCacheSpan);
    return newCacheSpan;
  }
}
