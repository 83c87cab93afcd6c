/*
 * Singleton ExoPlayer extractors factory that returns a fresh set of default extractors on every
 * call. It ignores the URI and response headers, so each source is probed with the same format
 * list.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public final class StaticExtractorsFactory implements ExtractorsFactory {
    public static final StaticExtractorsFactory INSTANCE = new StaticExtractorsFactory();

    private StaticExtractorsFactory() {
    }

    @Override
    public final Extractor[] createExtractors() {
        // A new DefaultExtractorsFactory on each call means its default settings are used every
        // time.
        return new DefaultExtractorsFactory().createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> map) {
        return createExtractors();
    }
}
