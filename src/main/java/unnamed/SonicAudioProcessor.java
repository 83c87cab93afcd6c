/*
 * Changes the speed, pitch and output sample rate of audio by passing samples through a
 * SonicStream. configure records the requested formats and marks the stream for rebuilding. flush
 * makes those formats active and builds a new stream or clears the old one, but only while the
 * processor is active. queueInput writes samples as shorts and getOutput drains them, while
 * queueEndOfStream and isEnded signal completion.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * An {@link AudioProcessor} that uses the Sonic library to modify audio speed/pitch/sample rate.
 */
public final class SonicAudioProcessor implements AudioProcessor {

  @Nullable public SonicStream sonicStream;
  public float speed = 1f;
  public float pitch = 1f;
  /**
   * These hold the formats from the last configure; only flush copies them into the active pair,
   * and the stream is built from that pair.
   */
  public AudioProcessor.AudioFormat inputFormat;
  public AudioProcessor.AudioFormat outputFormat;
  public AudioProcessor.AudioFormat activeInputFormat;
  public AudioProcessor.AudioFormat activeOutputFormat;
  public int outputSampleRate;
  public ByteBuffer buffer;
  public ShortBuffer shortBuffer;
  public ByteBuffer outputBuffer;
  public long inputBytes;
  public long outputBytes;
  public boolean inputEnded;
  public boolean needsReconfigure;


  public SonicAudioProcessor() {
    inputFormat = AudioProcessor.AudioFormat.NOT_SET;
    outputFormat = AudioProcessor.AudioFormat.NOT_SET;
    activeInputFormat = AudioProcessor.AudioFormat.NOT_SET;
    activeOutputFormat = AudioProcessor.AudioFormat.NOT_SET;
    buffer = AudioProcessor.EMPTY_BUFFER;
    shortBuffer = buffer.asShortBuffer();
    outputBuffer = AudioProcessor.EMPTY_BUFFER;
    // -1 keeps the input sample rate
    outputSampleRate = -1;
  }


  @Override
  public boolean isActive() {
    // An output rate of -1 means the processor is not configured. Otherwise it does work when
    // speed or pitch is at least 0.0001 away from 1, or when the sample rate changes.
    return outputFormat.sampleRate != -1
        && (Math.abs(speed - 1f) >= 0.0001f
            || Math.abs(pitch - 1f) >= 0.0001f
            || outputFormat.sampleRate != inputFormat.sampleRate);
  }

  @Override
  public AudioFormat configure(AudioProcessor.AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
    // Only encoding 2 is accepted. The output keeps the channel count and encoding and takes the
    // set output rate, unless that rate is -1.
    if (inputAudioFormat.encoding != 2) {
      throw new UnhandledAudioFormatException(inputAudioFormat);
    }
    int sampleRate =
        outputSampleRate == -1 ? inputAudioFormat.sampleRate : outputSampleRate;
    this.inputFormat = inputAudioFormat;
    this.outputFormat = new AudioProcessor.AudioFormat(sampleRate, inputAudioFormat.channelCount, 2);
    needsReconfigure = true;
    return outputFormat;
  }

  /**
   * A new value takes effect only when the next flush rebuilds the stream.
   */
  public void setSpeed(float speed) {
    if (this.speed != speed) {
      this.speed = speed;
      needsReconfigure = true;
    }
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    // Returning before the null check lets empty buffers through even before flush has built a
    // stream.
    if (!inputBuffer.hasRemaining()) {
      return;
    }

    SonicStream sonicStream = Assertions.checkNotNull(this.sonicStream);
    ShortBuffer shortBuffer = inputBuffer.asShortBuffer();
    // Input is counted in bytes but written through a short view, which does not move the byte
    // buffer, so the position is advanced by hand to mark the input consumed.
    int inputSize = inputBuffer.remaining();
    inputBytes += inputSize;
    sonicStream.writeInput(shortBuffer);
    ((Buffer) inputBuffer).position(inputBuffer.position() + inputSize);
  }

  @Override
  public void queueEndOfStream() {
    if (sonicStream != null) {
      sonicStream.endInput();
    }
    inputEnded = true;
  }

  @Override
  public ByteBuffer getOutput() {
    if (sonicStream != null) {
      int outputSize = sonicStream.getOutputSize();
      if (outputSize > 0) {
        // The buffer is reused when it is large enough; otherwise it is replaced by a larger
        // direct buffer in native order. Its limit is set to the bytes read.
        if (buffer.capacity() < outputSize) {
          buffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
          shortBuffer = buffer.asShortBuffer();
        } else {
          ((Buffer) buffer).clear();
          ((Buffer) shortBuffer).clear();
        }
        sonicStream.readOutput(shortBuffer);
        outputBytes += outputSize;
        ((Buffer) buffer).limit(outputSize);
        outputBuffer = buffer;
      }
    }
    // Each output is returned once: the field is emptied, so a repeat call before more output
    // returns the empty buffer.
    ByteBuffer outputBuffer = this.outputBuffer;
    this.outputBuffer = EMPTY_BUFFER;
    return outputBuffer;
  }

  @Override
  public boolean isEnded() {
    // Ends only once input has ended and the stream, if there is one, holds no output.
    return inputEnded && (sonicStream == null || sonicStream.getOutputSize() == 0);
  }

  @Override
  public void flush() {
    if (isActive()) {
      activeInputFormat = inputFormat;
      activeOutputFormat = outputFormat;
      // A change of speed, pitch or format rebuilds the stream; otherwise the existing stream is
      // only cleared.
      if (needsReconfigure) {
        sonicStream =
            new SonicStream(
                activeInputFormat.sampleRate,
                activeInputFormat.channelCount,
                speed,
                pitch,
                activeOutputFormat.sampleRate);
      } else if (sonicStream != null) {
        sonicStream.clear();
      }
    }
    outputBuffer = EMPTY_BUFFER;
    inputBytes = 0;
    outputBytes = 0;
    inputEnded = false;
  }

  @Override
  public void reset() {
    speed = 1f;
    pitch = 1f;
    inputFormat = AudioProcessor.AudioFormat.NOT_SET;
    outputFormat = AudioProcessor.AudioFormat.NOT_SET;
    activeInputFormat = AudioProcessor.AudioFormat.NOT_SET;
    activeOutputFormat = AudioProcessor.AudioFormat.NOT_SET;
    buffer = AudioProcessor.EMPTY_BUFFER;
    shortBuffer = buffer.asShortBuffer();
    outputBuffer = AudioProcessor.EMPTY_BUFFER;
    outputSampleRate = -1;
    needsReconfigure = false;
    sonicStream = null;
    inputBytes = 0;
    outputBytes = 0;
    inputEnded = false;
  }

  /**
   * After 1024 output bytes, the position is scaled by consumed input bytes over output bytes,
   * times the output-to-input rate ratio when the rates differ. For example, with equal rates,
   * 4000 bytes consumed and 2000 bytes produced, 1000 µs maps to 2000 µs. Before that point the
   * result is speed times position, so speed 1.5 maps 1000 µs to 1500 µs.
   */
  public long scaleDuration(long positionUs) {
    if (outputBytes >= 1024) {
      long byteCount =
          inputBytes - Assertions.checkNotNull(sonicStream).getPendingInputBytes();
      long scaledInputBytes =
          activeOutputFormat.sampleRate == activeInputFormat.sampleRate
              ? Util.scaleLargeTimestamp(positionUs, byteCount, outputBytes)
              : Util.scaleLargeTimestamp(
                  positionUs, byteCount * activeOutputFormat.sampleRate, outputBytes * activeInputFormat.sampleRate);
      return scaledInputBytes;
    } else {
      return (long) ((double) speed * positionUs);
    }
  }

  /**
   * As with setSpeed, only a real change marks the stream for rebuilding.
   */
  public void setPitch(float pitch) {
    if (this.pitch != pitch) {
      this.pitch = pitch;
      needsReconfigure = true;
    }
  }
}
