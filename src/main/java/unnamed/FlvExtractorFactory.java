/*
 * Singleton ExtractorsFactory whose two methods both return a fresh array from the library's
 * DefaultExtractorsFactory; the Uri and response headers are not consulted.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public final class FlvExtractorFactory implements ExtractorsFactory {

  public static final FlvExtractorFactory INSTANCE = new FlvExtractorFactory();

  /**
   * The private constructor leaves INSTANCE as the only instance.
   */
  private FlvExtractorFactory() {}

  @Override
  public final Extractor[] createExtractors() {
      return new DefaultExtractorsFactory().createExtractors();
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
    return createExtractors();
  }
}
