package unnamed;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/**
 * Shared single factory. The plain form delegates to FeatureRoutes; the URI form passes this
 * instance to ExtractorUtil.
 */
public final class FeatureRouteProvider implements ExtractorsFactory {

    public static final FeatureRouteProvider instance = new FeatureRouteProvider();

    private FeatureRouteProvider() {
    }

    @Override
    public final Extractor[] createExtractors() {
        return new DefaultExtractorsFactory().createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> map) {
        return createExtractors();
    }
}
