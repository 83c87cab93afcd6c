/*
 * Shared single ExtractorsFactory that offers ExoPlayer only the FLV extractor. The URI form
 * ignores its arguments and gives the same result as the plain form.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public final class MoreRouteProvider implements ExtractorsFactory {

    public static final MoreRouteProvider instance = new MoreRouteProvider();

    private MoreRouteProvider() {
    }

    @Override
    public final Extractor[] createExtractors() {
        // Each call gets fresh extractor instances from FlvExtractor.FACTORY.
        return FlvExtractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> map) {
        // The uri and the header map are ignored.
        return createExtractors();
    }
}
