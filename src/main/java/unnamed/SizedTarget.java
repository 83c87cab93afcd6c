package unnamed;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;

import androidx.annotation.NonNull;

/**
 * A base target with a width and height given at construction.
 *
 * @param <Z> The type of the loaded resource.
 */
@Deprecated
public abstract class SizedTarget<Z> extends BaseTarget<Z> {
    public final int width;
    public final int height;

    /**
     * Uses {@link Integer#MIN_VALUE} for both width and height.
     */
    public SizedTarget() {
        // getSize throws unless these values pass isValidDimensions.
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    /**
     * @param width  The width of the Target to load
     * @param height The height of the Target to load
     */
    public SizedTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void removeCallback(@NonNull SizeReadyCallback cb) {
        // Default empty impl.
    }

    @Override
    public final void getSize(@NonNull SizeReadyCallback cb) {
        // Checked on each request rather than in the constructor, so invalid sizes only fail when
        // a size is asked for.
        if (!Util.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL,"
                    + " but given width: " + width + " and height: " + height
                    + ", either provide dimensions in the constructor or call override()");
        }
        cb.onSizeReady(width, height);
    }
}
