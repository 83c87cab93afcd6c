package unnamed;

import com.bumptech.glide.load.Options;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Writes a value of type T to a file using the given options; the result reports whether the write
 * completed.
 */
public interface FileEncoder<T> {
  /**
   * Writes data to the given file and returns true if the write completed successfully.
   *
   * @param data The data to write.
   * @param file The File to write the data to.
   */
  boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
