/*
 * Wraps a non-null byte array as a Glide Resource whose size is the array length; get returns the
 * same array, and recycle leaves it untouched.
 */
package unnamed;
import com.google.common.base.Preconditions;
import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;

/**
 * A {@link Resource} wrapping a byte array.
 */
public class ByteArrayResource implements Resource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public int getSize() {
        return data.length;
    }

    @Override
    @NonNull
    public byte[] get() {
        return data;
    }

    @Override
    @NonNull
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
