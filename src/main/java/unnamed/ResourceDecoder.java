package unnamed;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Decodes a source of type {@code T} into a resource of type {@code Z}.
 *
 * @param <T> The type of the source to decode.
 * @param <Z> The type of resource returned by this class.
 */
public interface ResourceDecoder<T, Z> {

    /**
     * Returns true if this decoder can decode the given source.
     *
     * @param source The source of the data to decode.
     * @param options The options specified for this decode.
     */
    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    /**
     * Returns a decoded resource or {@code null} if no resource could be decoded.
     *
     * @param source The source of the data to decode.
     * @param width The requested width of the output resource.
     * @param height The requested height of the output resource.
     * @param options The options specified for this decode.
     */
    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options) throws IOException;
}
