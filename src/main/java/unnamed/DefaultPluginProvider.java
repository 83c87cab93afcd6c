/*
 * Shared ExtractorsFactory singleton. Both of its methods build a fresh DefaultExtractorsFactory
 * and return its extractors, so the extractor set always matches the library's default
 * configuration.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public final class DefaultPluginProvider implements ExtractorsFactory {
    /**
     * Only instance; the private constructor blocks any other.
     */
    public static final DefaultPluginProvider INSTANCE = new DefaultPluginProvider();

    private DefaultPluginProvider() {
    }

    @Override
    public final Extractor[] createExtractors() {
        return new DefaultExtractorsFactory().createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> map) {
        // The URI-and-headers variant delegates to DefaultExtractorsFactory.
        return new DefaultExtractorsFactory().createExtractors(uri, map);
    }
}
