package unnamed;
import kotlin.jvm.internal.Intrinsics;
import com.google.common.base.Preconditions;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetDecoder;

public final class DecoderHolder {
    public static final byte[] bytes = new byte[32];
    public static final char[] chars = new char[32];
    public static CharsetDecoder decoder;

    static {
        // the wrapped buffers are only null-checked, not kept
        Preconditions.checkNotNull(ByteBuffer.wrap(bytes), "ByteBuffer.wrap(bytes)");
        Preconditions.checkNotNull(CharBuffer.wrap(chars), "CharBuffer.wrap(chars)");
    }

    // holder is unused; the decoder is static and must have been set before
    public static final CharsetDecoder getDecoder(DecoderHolder holder) {
        CharsetDecoder decoder = DecoderHolder.decoder;
        if (decoder == null) {
            // The helper throws; the following throw null only tells the compiler this path never
            // returns.
            Intrinsics.throwUninitializedPropertyAccessException("decoder");
            throw null;
        }
        return decoder;
    }

    /**
     * The holder argument is ignored; the decoder is shared by every caller.
     */
    public static final void setDecoder(DecoderHolder holder, CharsetDecoder decoder) {
        DecoderHolder.decoder = decoder;
    }
}
