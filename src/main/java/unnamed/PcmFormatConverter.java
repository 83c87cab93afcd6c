/*
 * Serves as an ExoPlayer audio processor. onConfigure accepts six PCM encodings and reports 16-bit
 * output for every one except plain 16-bit. queueInput then sizes one output buffer from the input
 * encoding and writes two little-endian bytes per input sample into it.
 */
package unnamed;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Converts PCM input of other encodings to 16-bit PCM.
 */
public final class PcmFormatConverter extends BaseAudioProcessor {

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    int size = limit - position;

    int resampledSize;
    switch (inputAudioFormat.encoding) {
      case C.ENCODING_PCM_24BIT:
        // Output size per encoding: 24-bit maps 3 bytes to 2 (12 in, 8 out), 32-bit and float map
        // 4 to 2, 8-bit maps 1 to 2, and big-endian 16-bit is unchanged.
        resampledSize = (size / 3) * 2;
        break;
      case C.ENCODING_PCM_32BIT:
        resampledSize = size / 2;
        break;
      case C.ENCODING_PCM_FLOAT:
        resampledSize = size / 2;
        break;
      case C.ENCODING_PCM_8BIT:
        resampledSize = size * 2;
        break;
      case C.ENCODING_PCM_16BIT_BIG_ENDIAN:
        resampledSize = size;
        break;
      default:
        throw new IllegalStateException();
    }

    ByteBuffer buffer = replaceOutputBuffer(resampledSize);
    switch (inputAudioFormat.encoding) {
      case C.ENCODING_PCM_24BIT:
        // Only the top two bytes of each little-endian 24-bit sample are kept, dropping the least
        // significant byte.
        for (int i = position; i < limit; i += 3) {
          buffer.put(inputBuffer.get(i + 1));
          buffer.put(inputBuffer.get(i + 2));
        }
        break;
      case C.ENCODING_PCM_32BIT:
        for (int i = position; i < limit; i += 4) {
          // For 32-bit samples, bytes 2 and 3 hold the high half, which is kept.
          buffer.put(inputBuffer.get(i + 2));
          buffer.put(inputBuffer.get(i + 3));
        }
        break;
      case C.ENCODING_PCM_FLOAT:
        for (int i = position; i < limit; i += 4) {
          // 转换浮点 [-1.0, 1.0] 到位 [-32767, 32767]
          int floatVal = (int) (Util.constrainValue(inputBuffer.getFloat(i), -1.0f, 1.0f)
              * Short.MAX_VALUE);
          // The low byte is written first: 0.5 becomes 16383, stored as 0xFF then 0x3F, and -1.0
          // becomes -32767.
          buffer.put((byte) (floatVal & 0xFF));
          buffer.put((byte) ((floatVal >> 8) & 0xFF));
        }
        break;
      case C.ENCODING_PCM_8BIT:
        for (int i = position; i < limit; i++) {
          // 转换PCM8到位16
          buffer.put((byte) 0);
          // The unsigned byte becomes the high byte of a signed sample over a zero low byte: 200
          // becomes 72 (0x4800), and the midpoint 128 becomes 0.
          buffer.put((byte) ((inputBuffer.get(i) & 0xFF) - 128));
        }
        break;
      case C.ENCODING_PCM_16BIT_BIG_ENDIAN:
        for (int i = position; i < limit; i += 2) {
          // Swapping each pair of bytes turns big-endian samples into little-endian ones.
          buffer.put(inputBuffer.get(i + 1));
          buffer.put(inputBuffer.get(i));
        }
        break;
      default:
        throw new IllegalStateException();
    }
    ((Buffer) inputBuffer).position(inputBuffer.limit());
    ((Buffer) buffer).flip();
  }

  @Override
  public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
      throws AudioProcessor.UnhandledAudioFormatException {
    int encoding = inputAudioFormat.encoding;
    if (encoding != C.ENCODING_PCM_8BIT
        && encoding != C.ENCODING_PCM_16BIT
        && encoding != C.ENCODING_PCM_16BIT_BIG_ENDIAN
        && encoding != C.ENCODING_PCM_24BIT
        && encoding != C.ENCODING_PCM_32BIT
        && encoding != C.ENCODING_PCM_FLOAT) {
      throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
    }
    // NOT_SET for plain 16-bit input marks the processor inactive, so that input passes through
    // unchanged.
    return encoding != C.ENCODING_PCM_16BIT
        ? new AudioProcessor.AudioFormat(inputAudioFormat.sampleRate, inputAudioFormat.channelCount, C.ENCODING_PCM_16BIT)
        : AudioProcessor.AudioFormat.NOT_SET;
  }
}
