/*
 * Base for text subtitle decoders on SimpleDecoder with two input and two output buffers;
 * subclasses only implement decodeSubtitle. decode hands the input's backing array and limit to
 * decodeSubtitle, then stores the result in the output buffer together with the input's time and
 * subsample offset. Output buffers are LoadCompleteTask objects given this decoder's
 * releaseOutputBuffer as a callback.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.nio.ByteBuffer;

public abstract class TextSubtitleDecoder extends SimpleDecoder<TimedInputBuffer, OffsetSubtitle,
        SubtitleDecoderException> implements SubtitleDecoder {

    public TextSubtitleDecoder(String name) {
        super(new TimedInputBuffer[2], new OffsetSubtitle[2]);
        // Input buffers start with 1024 bytes of capacity.
        setInitialInputBufferSize(1024);
    }

    @Override
    public void setPositionUs(long positionUs) {}

    @Override
    public final TimedInputBuffer createInputBuffer() {
        return new TimedInputBuffer();
    }

    @Override
    public final OffsetSubtitle createOutputBuffer() {
        return new LoadCompleteTask(this::releaseOutputBuffer);
    }

    @Override
    public final SubtitleDecoderException createUnexpectedDecodeException(Throwable error) {
        return new SubtitleDecoderException("Unexpected decode error", error);
    }

    @Nullable
    @Override
    public final SubtitleDecoderException decode(
            TimedInputBuffer inputBuffer, OffsetSubtitle outputBuffer, boolean reset) {
        try {
            ByteBuffer inputBufferData = inputBuffer.data;
            Preconditions.checkNotNull(inputBufferData);
            ByteBuffer inputData = inputBufferData;
            SubtitleTimelineSource subtitle =
                    decodeSubtitle(inputData.array(), inputData.limit(), reset);
            outputBuffer.setSubtitle(
                    inputBuffer.subsampleOffsetUs, subtitle, inputBuffer.timeUs);
            outputBuffer.clearFlag(Integer.MIN_VALUE);
            return null;
        } catch (SubtitleDecoderException e) {
            // Failures are returned rather than thrown, matching SimpleDecoder's decode contract
            // of null on success.
            return e;
        }
    }

    /**
     * @param data The input subtitle data.
     * @param size The size of the data.
     * @param reset The reset flag passed to {@link #decode}.
     */
    public abstract SubtitleTimelineSource decodeSubtitle(byte[] data, int size, boolean reset)
            throws SubtitleDecoderException;
}
