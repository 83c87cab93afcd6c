package unnamed;
import com.bumptech.glide.load.data.DataFetcher;

import android.content.res.AssetManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.IOException;

/**
 * Opens a single asset path. Subclasses decide how the data is opened and closed.
 */
public abstract class AssetPathFetcher<T> implements DataFetcher<T> {
  public final AssetManager assetManager;
  public final String assetPath;
  public T data;

  public AssetPathFetcher(AssetManager assetManager, String assetPath) {
    this.assetManager = assetManager;
    this.assetPath = assetPath;
  }

  @Override
  public void loadData(
      @NonNull Priority priority, @NonNull DataCallback<? super T> callback) {
    try {
      // The result is kept so a() can close it. If openData throws, data keeps its previous value.
      data = openData(assetManager, assetPath);
      callback.onDataReady(data);
    } catch (IOException e) {
      // The error is logged only when DEBUG is enabled for this tag, but it always reaches the
      // callback.
      if (Log.isLoggable("AssetPathFetcher", Log.DEBUG)) {
        Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
      }
      callback.onLoadFailed(e);
    }
  }

  @Override
  public void cleanup() {
    // Nothing was opened, so there is nothing to close.
    if (data == null) {
      return;
    }

    try {
      closeData(data);
    } catch (IOException e) {
      // Ignored.
    }
  }

  @Override
  public void cancel() {
    // Do nothing.
  }

  @NonNull
  @Override
  public DataSource getDataSource() {
    return DataSource.LOCAL;
  }

  /**
   * Returns the loaded data for the asset at the given assetPath found in the given
   * {@link AssetManager}.
   *
   * @param assetManager The {@link AssetManager}.
   * @param assetPath The path to the asset in the {@link AssetManager}.
   */
  public abstract T openData(AssetManager assetManager, String assetPath) throws IOException;

  /**
   * Closes the given data if necessary.
   */
  public abstract void closeData(T data) throws IOException;
}
