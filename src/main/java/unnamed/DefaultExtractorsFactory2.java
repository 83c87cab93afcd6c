/*
 * Singleton ExtractorsFactory that passes both creation calls to a new ExoPlayer
 * DefaultExtractorsFactory on each call, so it yields the same extractors as the default factory.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public final class DefaultExtractorsFactory2 implements ExtractorsFactory {
    public static final DefaultExtractorsFactory2 INSTANCE =
            new DefaultExtractorsFactory2();

    /**
     * The private constructor keeps INSTANCE the only instance.
     */
    private DefaultExtractorsFactory2() {}

    @Override
    public final Extractor[] createExtractors() {
        return new DefaultExtractorsFactory().createExtractors();
    }

    @Override
    public Extractor[] createExtractors(
            Uri uri, Map<String, List<String>> responseHeaders) {
        // Detection receives the URI and response headers.
        return new DefaultExtractorsFactory().createExtractors(uri, responseHeaders);
    }
}
