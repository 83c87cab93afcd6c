/*
 * Plugs into Glide's AssetPathFetcher, which calls loadResource to open the asset and close to
 * release it, and reports ParcelFileDescriptor as the data class.
 */
package unnamed;

import com.bumptech.glide.load.data.AssetPathFetcher;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Opens an {@link ParcelFileDescriptor} from a local asset path.
 */
public class ParcelFileDescriptorFetcher extends AssetPathFetcher<ParcelFileDescriptor> {
  public ParcelFileDescriptorFetcher(AssetManager assetManager, String assetPath) {
    super(assetManager, assetPath);
  }

  @Override
  public ParcelFileDescriptor loadResource(AssetManager assetManager, String path) throws IOException {
    // openFd works only for assets stored uncompressed in the package and throws an IOException
    // otherwise.
    return assetManager.openFd(path).getParcelFileDescriptor();
  }

  @Override
  public void close(ParcelFileDescriptor data) throws IOException {
    data.close();
  }

  @NonNull
  @Override
  public Class<ParcelFileDescriptor> getDataClass() {
    return ParcelFileDescriptor.class;
  }
}
