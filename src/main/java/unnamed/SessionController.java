/*
 * Contract for attaching a seek map, creating track outputs by id and type, and releasing. EMPTY
 * is a shared instance whose three methods each throw UnsupportedOperationException, so code that
 * holds it must not call them.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.SeekMap;

public interface SessionController {
    SessionController EMPTY = new SessionController() {
        @Override
        public void attach(SeekMap seekMap) {
            throw new UnsupportedOperationException();
        }

        @Override
        public TrackOutput createTrack(int id, int type) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void release() {
            throw new UnsupportedOperationException();
        }
    };

    void attach(SeekMap seekMap);

    TrackOutput createTrack(int id, int type);

    void release();
}
