package unnamed;
import com.google.android.exoplayer2.audio.DtsUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

/**
 * Parses a continuous DTS byte stream and extracts individual samples.
 */
public final class DtsReader implements ElementaryStreamReader {

  /**
   * States cycle in order: finding sample, then reading header, then reading sample, then back to
   * finding sample.
   */
  private static final int STATE_FINDING_SAMPLE = 0;
  private static final int STATE_READING_HEADER = 1;
  private static final int STATE_READING_SAMPLE = 2;

  private static final int HEADER_SIZE = 18;

  /**
   * Sentinel equal to Long.MIN_VALUE + 1, meaning no timestamp is known.
   */
  private static final long TIME_UNSET = -9223372036854775807L;
  private static final long MICROS_PER_SECOND = 1000000L;
  private static final int BUFFER_FLAG_KEY_FRAME = 1;
  private static final int TRACK_TYPE_AUDIO = 1;

  @Nullable public final String language;

  public final ParsableByteArray scratch;

  public String trackId;
  public TrackOutput trackOutput;

  public int state;
  public int bytesRead;

  // Used to find the header.
  public int syncCandidate;

  // Used when parsing the header.
  public @Nullable Format format;
  public int frameSize;

  // Used when reading the samples.
  public long timeUs;
  public long frameDurationUs;

  /**
   * @param language Language to associate with the output track, or null if unknown or
   *     inapplicable.
   */
  public DtsReader(@Nullable String language) {
    // scratch holds the first 18 bytes of a frame, including the 4 sync bytes.
    scratch = new ParsableByteArray(new byte[HEADER_SIZE]);
    state = STATE_FINDING_SAMPLE;
    timeUs = TIME_UNSET;
    this.language = language;
  }

  @Override
  public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
    idGenerator.generateNewId();
    trackId = idGenerator.getFormatId();
    trackOutput = extractorOutput.track(idGenerator.getTrackId(), TRACK_TYPE_AUDIO);
  }

  @Override
  public void packetFinished() {
    // Do nothing.
  }

  @Override
  public void seek() {
    state = STATE_FINDING_SAMPLE;
    bytesRead = 0;
    syncCandidate = 0;
    timeUs = TIME_UNSET;
  }

  @Override
  public void packetStarted(long pesTimeUs, int flags) {
    // An unset PES time keeps the running time, which advances by one frame duration per sample.
    if (pesTimeUs != TIME_UNSET) {
      timeUs = pesTimeUs;
    }
  }

  @Override
  public void consume(ParsableByteArray data) {
    Assertions.checkStateNotNull(trackOutput);
    // Any state may run out of input partway. state, bytesRead and syncCandidate persist, so the
    // next call resumes where this one stopped.
    while (data.bytesLeft() > 0) {
      switch (state) {
        case STATE_FINDING_SAMPLE:
          if (findNextSample(data)) {
            state = STATE_READING_HEADER;
          }
          break;
        case STATE_READING_HEADER:
          if (continueRead(data, scratch.getData(), HEADER_SIZE)) {
            parseHeader();
            scratch.setPosition(0);
            // The header is written as the start of the sample. bytesRead is then 18, so frameSize
            // counts the whole frame including the header.
            trackOutput.sampleData(scratch, HEADER_SIZE);
            state = STATE_READING_SAMPLE;
          }
          break;
        case STATE_READING_SAMPLE:
          int bytesToRead = Math.min(data.bytesLeft(), frameSize - bytesRead);
          trackOutput.sampleData(data, bytesToRead);
          bytesRead += bytesToRead;
          if (bytesRead == frameSize) {
            // Until a timestamp is known, frame data is written but no sample metadata is
            // committed.
            if (timeUs != TIME_UNSET) {
              trackOutput.sampleMetadata(timeUs, BUFFER_FLAG_KEY_FRAME, frameSize, 0, null);
              timeUs += frameDurationUs;
            }
            state = STATE_FINDING_SAMPLE;
          }
          break;
        default:
          throw new IllegalStateException();
      }
    }
  }

  /**
   * Attempts to locate the start of the next sample based on the contents of {@code data}, advancing
   * the position to the byte that immediately follows the sync sequence.
   *
   * @param data The buffer to search in.
   * @return Whether the start of a sample was found.
   */
  public boolean findNextSample(ParsableByteArray data) {
    while (true) {
      if (data.bytesLeft() == 0) {
        return false;
      }
      // Keeps the last four bytes read in the int, with older bytes shifted off the top. A sync
      // word split across two buffers is still found.
      syncCandidate = (syncCandidate << 8) | data.readUnsignedByte();
      if (DtsUtil.isSyncWord(syncCandidate)) {
        byte[] headerData = scratch.getData();
        // The sync bytes are copied into scratch so the header starts at offset 0, as it does in
        // the stream.
        headerData[0] = (byte) ((syncCandidate >> 24) & 0xFF);
        headerData[1] = (byte) ((syncCandidate >> 16) & 0xFF);
        headerData[2] = (byte) ((syncCandidate >> 8) & 0xFF);
        headerData[3] = (byte) (syncCandidate & 0xFF);
        bytesRead = 4;
        // Cleared so the matched bytes cannot combine with later bytes into a false match.
        syncCandidate = 0;
        return true;
      }
    }
  }

  /** Continues a read from the provided {@code source} into a given {@code buffer}. */
  public boolean continueRead(ParsableByteArray source, byte[] buffer, int targetLength) {
    int bytesToRead = Math.min(source.bytesLeft(), targetLength - bytesRead);
    source.readBytes(buffer, bytesRead, bytesToRead);
    bytesRead += bytesToRead;
    return bytesRead == targetLength;
  }

  @RequiresNonNull("output")
  public void parseHeader() {
    byte[] frame = scratch.getData();
    // The format is taken only from the first header. Later headers update only frame size and
    // duration.
    if (format == null) {
      format = DtsUtil.parseDtsFormat(frame, trackId, language, /* drmInitData= */ null);
      trackOutput.format(format);
    }
    frameSize = DtsUtil.getDtsFrameSize(frame);
    // The product is taken as a long before dividing. Example: 512 samples at 48000 Hz gives
    // 512000000 / 48000 = 10666 µs, truncated.
    frameDurationUs =
        (int) (MICROS_PER_SECOND * DtsUtil.parseDtsAudioSampleCount(frame) / format.sampleRate);
  }
}
