package unnamed;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

/**
 * A DataCharacter with a counter that starts at 0 and a FinderPattern.
 */
public final class CountedTask extends DataCharacter {
    /**
     * This is not synchronized. Increments from several threads can be lost.
     */
    public int count;
    public final FinderPattern callback;

    /**
     * zoom and tileSize are passed to DataCharacter unchanged.
     */
    public CountedTask(int zoom, int tileSize, FinderPattern callback) {
        super(zoom, tileSize);
        this.callback = callback;
    }

    public int getCount() {
        return this.count;
    }

    public FinderPattern getCallback() {
        return this.callback;
    }

    /**
     * This only ever goes up. No reset is shown.
     */
    public void increment() {
        ++this.count;
    }
}
