/*
 * Decodes a Bitmap from an InputStream through the Downsampler, wrapping the source in a pooled
 * buffered stream and in a stream that records read exceptions. The callback object links these
 * streams to the Downsampler. After bounds are read it fixes the buffered stream's mark limit, and
 * after decoding it rethrows any recorded exception, first returning the decoded bitmap to the
 * pool. Wrappers made here are released whether decode returns or throws.
 */
package unnamed;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * 默认的Bitmap解码器实现，是ResourceDecoder<InputStream, Bitmap>的一个具体实现：{@link ResourceDecoder}.
 */
public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    public final Downsampler downsampler;
    public final ArrayPool byteArrayPool;

    public StreamBitmapDecoder(Downsampler downsampler, ArrayPool byteArrayPool) {
        this.downsampler = downsampler;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height,
            @NonNull Options options) throws IOException {
        final RecyclableBufferedInputStream bufferedStream;
        final boolean ownsBufferedStream;
        // An incoming RecyclableBufferedInputStream is reused and stays owned by the caller.
        // Otherwise a new one backed by byteArrayPool is made here and must be released here.
        if (source instanceof RecyclableBufferedInputStream) {
            bufferedStream = (RecyclableBufferedInputStream) source;
            ownsBufferedStream = false;
        } else {
            bufferedStream = new RecyclableBufferedInputStream(source, byteArrayPool);
            ownsBufferedStream = true;
        }

        RecyclableInputStream exceptionStream = RecyclableInputStream.obtain(bufferedStream);
        LimitedInputStream invalidatingStream = new LimitedInputStream(exceptionStream);
        BitmapDecodeCallback callbacks = new BitmapDecodeCallback(bufferedStream, exceptionStream);
        // The finally block always releases exceptionStream, and releases the buffered stream only
        // when this method created it.
        try {
            return downsampler.decode(invalidatingStream, width, height, options, callbacks);
        } finally {
            exceptionStream.release();
            if (ownsBufferedStream) {
                bufferedStream.release();
            }
        }
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        // Acceptance is left entirely to the Downsampler, and options are not consulted.
        return downsampler.handles(source);
    }

    public static class BitmapDecodeCallback
            implements Downsampler.DecodeCallbacks {
        public final RecyclableBufferedInputStream bufferedStream;
        public final RecyclableInputStream exceptionStream;

        public BitmapDecodeCallback(
                RecyclableBufferedInputStream bufferedStream, RecyclableInputStream exceptionStream) {
            this.bufferedStream = bufferedStream;
            this.exceptionStream = exceptionStream;
        }

        @Override
        public void onObtainBounds() {
            bufferedStream.fixMarkLimit();
        }

        @Override
        public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled)
                throws IOException {
            // A read exception can be recorded while the decoder still returns a bitmap. That
            // bitmap goes back to the pool before the exception is rethrown, so it is not held by
            // anyone.
            IOException e = exceptionStream.getException();
            if (e != null) {
                if (downsampled != null) {
                    bitmapPool.put(downsampled);
                }
                throw e;
            }
        }
    }
}
