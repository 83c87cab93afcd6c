/*
 * Wraps one frame's luminance in a ZXing bitmap with a hybrid binarizer and runs the shared reader
 * on it. A frame without a code returns null instead of throwing. The reader's decoding state is
 * reset after every attempt.
 */
package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Decodes one camera preview frame (NV21) with the given reader; null when it holds no code.
 */
public class PreviewFrameDecoder {

    public final MultiFormatReader reader;

    public PreviewFrameDecoder(MultiFormatReader reader) {
        this.reader = reader;
    }

    public Result decode(byte[] data, int width, int height) {
        if (data == null) {
            return null;
        }
        // The crop covers the whole frame and is not mirrored. Only the first width*height bytes,
        // the Y plane of NV21, are read.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                0, 0, width, height, false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            // decodeWithState reuses hints already set on the reader instead of resetting them per
            // frame.
            return reader.decodeWithState(bitmap);
        } catch (ReaderException e) {
            // Only ReaderException becomes null. Other runtime exceptions reach the caller.
            return null;
        } finally {
            // Reset runs on success and on failure, so nothing from this frame carries into the
            // next.
            reader.reset();
        }
    }
}
