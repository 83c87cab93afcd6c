package unnamed;

/**
 * A Vertex with a counter that starts at 0 and a Marker.
 */
public final class CountedTask extends Vertex {
    /**
     * This is not synchronized. Increments from several threads can be lost.
     */
    public int count;
    public final Marker callback;

    /**
     * zoom and tileSize are passed to Vertex unchanged.
     */
    public CountedTask(int zoom, int tileSize, Marker callback) {
        super(zoom, tileSize);
        this.callback = callback;
    }

    public int getCount() {
        return this.count;
    }

    public Marker getCallback() {
        return this.callback;
    }

    /**
     * This only ever goes up. No reset is shown.
     */
    public void increment() {
        ++this.count;
    }
}
