/*
 * Wraps another extractor output and passes every call straight through, except that the seek map
 * it receives is rewrapped. The wrapped map moves every seek point's byte position by a fixed
 * amount. This lets positions found in a sub-range of a stream be reported against the whole
 * stream.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.TrackOutput;

// Forwards everything to the wrapped output, adding a fixed offset to the seek points of the seek map it receives.
public final class OffsetExtractor implements ExtractorOutput {

    /**
     * Added to byte positions, not to times, despite the name.
     */
    public final long offsetUs;
    public final ExtractorOutput delegate;

    public OffsetExtractor(long offsetUs, ExtractorOutput delegate) {
        this.offsetUs = offsetUs;
        this.delegate = delegate;
    }

    @Override
    public void seekMap(final SeekMap seekMap) {
        this.delegate.seekMap(new SeekMap() {
            @Override
            public SeekMap.SeekPoints getSeekPoints(long timeUs) {
                SeekMap.SeekPoints points = seekMap.getSeekPoints(timeUs);
                // Both seek points keep their times, and only their positions shift. With offset
                // 50, a point at position 100 becomes position 150.
                return new SeekMap.SeekPoints(new SeekPoint(points.first.timeUs, points.first.position + OffsetExtractor.this.offsetUs), new SeekPoint(points.second.timeUs, points.second.position + OffsetExtractor.this.offsetUs));
            }

            @Override
            public boolean isSeekable() {
                // Seekability and duration are taken unchanged from the original map.
                return seekMap.isSeekable();
            }

            @Override
            public long getDurationUs() {
                return seekMap.getDurationUs();
            }
        });
    }

    @Override
    public void endTracks() {
        this.delegate.endTracks();
    }

    @Override
    public TrackOutput track(int id, int type) {
        return this.delegate.track(id, type);
    }
}
