/*
 * Works as an ExoPlayer audio processor. onConfigure accepts only encodings that
 * Util.isEncodingHighResolutionPcm approves. For input that is already encoding 4 it returns
 * NOT_SET, which leaves the processor inactive; any other accepted input keeps its sample rate and
 * channel count. queueInput places each sample in the top bits of an int, and writeFloatSample
 * scales that int to a float in [-1, 1) and writes its bits.
 */
package unnamed;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;

import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;

// Converts 24-bit and 32-bit integer PCM input to float PCM (encoding 4).
public final class FloatPcmProcessor extends BaseAudioProcessor {

    public static final int CANONICAL_NAN_BITS = Float.floatToIntBits(Float.NaN);

    @Override
    public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputFormat) throws AudioProcessor.UnhandledAudioFormatException {
        if (!Util.isEncodingHighResolutionPcm(inputFormat.encoding)) {
            throw new AudioProcessor.UnhandledAudioFormatException(inputFormat);
        }
        // Any other high-resolution input is reported as float output with the same sample rate
        // and channel count.
        return inputFormat.encoding != 4 ? new AudioProcessor.AudioFormat(inputFormat.sampleRate, inputFormat.channelCount, 4) : AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int size = limit - position;

        ByteBuffer outputBuffer;
        switch (inputAudioFormat.encoding) {
        case 536870912:
            // 3 bytes per sample, little endian
            outputBuffer = replaceOutputBuffer(size / 3 * 4);
            for (int i = position; i < limit; i += 3) {
                // The three bytes fill bits 8 to 31 and the low byte stays zero, so the 24-bit
                // sign bit lands on the int's sign bit; example: bytes 00 00 80 give 0x80000000,
                // which is -1.0.
                writeFloatSample((inputBuffer.get(i) & 255) << 8 | (inputBuffer.get(i + 1) & 255) << 16 | (inputBuffer.get(i + 2) & 255) << 24, outputBuffer);
            }
            break;
        case 805306368:
            // 4 bytes per sample, little endian
            outputBuffer = replaceOutputBuffer(size);
            for (int i = position; i < limit; i += 4) {
                writeFloatSample(inputBuffer.get(i) & 255 | (inputBuffer.get(i + 1) & 255) << 8 | (inputBuffer.get(i + 2) & 255) << 16 | (inputBuffer.get(i + 3) & 255) << 24, outputBuffer);
            }
            break;
        default:
            // onConfigure has already rejected other encodings, and encoding-4 input leaves the
            // processor inactive, so this is reached only on an unexpected state.
            throw new IllegalStateException();
        }

        ((Buffer) inputBuffer).position(inputBuffer.limit());
        ((Buffer) outputBuffer).flip();
    }

    public static void writeFloatSample(int pcmSample, ByteBuffer output) {
        // Divides by 2^31; example: 0x40000000 gives 0.5, and the range is -1.0 up to just under
        // 1.0.
        float floatSample = (float) (pcmSample * 1.0d / 2147483648d);
        int floatBits = Float.floatToIntBits(floatSample);
        if (floatBits == CANONICAL_NAN_BITS) {
            floatBits = Float.floatToIntBits(0.0f);
        }
        output.putInt(floatBits);
    }
}
