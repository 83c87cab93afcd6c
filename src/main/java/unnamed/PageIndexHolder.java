package unnamed;

import java.util.List;

/**
 * A page with a title, a settable index and a list of timestamps.
 */
public interface PageIndexHolder {
    /** The course (prefix) the pages belong to. */
    String getTiCourse();

    String getTitle();

    void setIndex(int index);

    int getIndex();

    List<Long> getTimestamps();

    void notifyPlayback(boolean isPaused, long paused);
}
