/*
 * Parses an FLV byte stream for ExoPlayer as a state machine. read loops through the 9-byte file
 * header, a skip over the previous-tag-size field, an 11-byte tag header and then the tag body,
 * and cycles back to the skip after each body. Audio and video bodies go to per-track readers
 * created from the header flags. Script data goes to a metadata reader, whose duration, width and
 * height are attached to the output. The seek map is always unseekable. init must supply the
 * output before read, and seek resets the state so the next read resumes correctly.
 */
package unnamed;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.Extractor;

import java.io.IOException;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

/**
 * Extracts data from the FLV container format.
 */
public final class FlvExtractor implements Extractor {

  // Extractor states.
  private static final int STATE_READ_FLV_HEADER = 1;
  private static final int STATE_SKIP_TO_TAGS = 2;
  private static final int STATE_READ_TAG_HEADER = 3;
  private static final int STATE_READ_TAG_DATA = 4;

  // Results of read().
  private static final int RESULT_CONTINUE = 0;
  private static final int RESULT_END_OF_INPUT = -1;

  /**
   * Compared against the metadata reader's duration to tell whether script data supplied one; also
   * the duration given to the unseekable seek map.
   */
  private static final long TIME_UNSET = -9223372036854775807L;
  /**
   * Passed to output.track together with the tag type, which serves as the track id.
   */
  private static final int TRACK_TYPE_AUDIO = 1;
  private static final int TRACK_TYPE_VIDEO = 2;

  // Header.
  private static final int FLV_TAG = 0x464C56; // "FLV"
  private static final int FLV_HEADER_SIZE = 9;
  private static final int PREVIOUS_TAG_SIZE_LENGTH = 4;
  private static final int TAG_HEADER_BYTES = 11;
  private static final int TAG_TYPE_AUDIO = 8;
  private static final int TAG_TYPE_VIDEO = 9;
  private static final int TAG_TYPE_SCRIPT_DATA = 18;

  public final MetadataReader metadataReader;

  // Temporary arrays.
  public final ParsableByteArray flvHeaderScratch;
  public final ParsableByteArray tagHeaderScratch;
  /**
   * Starts empty and grows in readTagData to hold the largest tag body seen so far.
   */
  public final ParsableByteArray tagDataScratch;
  public final ParsableByteArray shortScratch;

  /**
   * Set by init; read requires it non-null.
   */
  public SessionController output;

  public int state;
  public int tagType;
  public int tagDataSize;
  public long timestamp;

  public AudioTagReader audioReader;
  public VideoTagReader videoReader;
  public boolean outputFormatSent;
  public boolean timestampAdjusted;
  public long timestampOffset;
  /**
   * Bytes the next skip state discards; set by the header and tag-body readers and cleared after
   * the skip.
   */
  public int previousTagSize;

  public FlvExtractor() {
    shortScratch = new ParsableByteArray(4);
    flvHeaderScratch = new ParsableByteArray(FLV_HEADER_SIZE);
    tagHeaderScratch = new ParsableByteArray(TAG_HEADER_BYTES);
    tagDataScratch = new ParsableByteArray();
    metadataReader = new MetadataReader();
    state = STATE_READ_FLV_HEADER;
  }

  public static Extractor[] createExtractors() {
    return new Extractor[] {new FlvExtractor()};
  }

  @Override
  public void seek(long position, long timeUs) {
    // Position 0 restarts at the file header and forgets the timestamp adjustment. Any other
    // position resumes with a tag header, with nothing to skip first.
    if (position == 0) {
      state = STATE_READ_FLV_HEADER;
      timestampAdjusted = false;
    } else {
      state = STATE_READ_TAG_HEADER;
    }
    previousTagSize = 0;
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    // Peeks the first three bytes and compares them with the signature constant.
    input.peekFully(shortScratch.getData(), /* offset= */ 0, /* length= */ 3);
    shortScratch.setPosition(0);
    if (shortScratch.readUnsignedInt24() != FLV_TAG) {
      return false;
    }

    // Reserved flag bits must be zero.
    input.peekFully(shortScratch.getData(), /* offset= */ 0, /* length= */ 2);
    shortScratch.setPosition(0);

    if ((shortScratch.readUnsignedShort() & 0xFA) != 0) {
      return false;
    }

    // Read data offset.
    input.peekFully(shortScratch.getData(), /* offset= */ 0, /* length= */ 4);
    shortScratch.setPosition(0);
    int dataOffset = shortScratch.readInt();
    // Rewinds and jumps by the header's data offset, landing on the first previous-tag-size field.
    input.resetPeekPosition();
    input.advancePeekPosition(dataOffset);
    // The first previous tag size must be zero.
    input.peekFully(shortScratch.getData(), /* offset= */ 0, /* length= */ 4);
    shortScratch.setPosition(0);
    return shortScratch.readInt() == 0;
  }

  @Override
  public int read(ExtractorInput input, TimestampHolder seekPosition)
      throws IOException {
    Checks.checkNotNull(output);

    // Loops until a state returns. The header states return END_OF_INPUT on a clean end of stream,
    // and a tag body returns CONTINUE only when a reader took it; skipped tags loop straight on.
    while (true) {
      switch (state) {
        case STATE_READ_FLV_HEADER:
          if (!readFlvHeader(input)) {
            return RESULT_END_OF_INPUT;
          }
          break;
        case STATE_SKIP_TO_TAGS:
          skipPreviousTagSize(input);
          break;
        case STATE_READ_TAG_HEADER:
          if (!readTagHeader(input)) {
            return RESULT_END_OF_INPUT;
          }
          break;
        case STATE_READ_TAG_DATA:
          if (readTagBody(input)) {
            return RESULT_CONTINUE;
          }
          break;
        default:
          throw new IllegalStateException();
      }
    }
  }

  @Override
  public void init(SessionController output) {
    this.output = output;
  }

  @Override
  public void release() {
  }

  @RequiresNonNull("extractorOutput")
  public final void emitSeekMap() {
    if (!outputFormatSent) {
      output.attach(new SeekMap.UnseekableSeekMap(TIME_UNSET));
      outputFormatSent = true;
    }
  }

  /**
   * Once adjusted, this is timestamp plus offset. Without a duration the offset is minus the first
   * sample's time, so a first sample at 5,000,000 µs maps to 0. Before adjustment it is 0 when no
   * duration is known, else the raw timestamp.
   */
  public final long getCurrentTimestampUs() {
    return timestampAdjusted
        ? (timestamp + timestampOffset)
        : (metadataReader.getDuration() == TIME_UNSET ? 0 : timestamp);
  }

  public final ParsableByteArray readTagData(ExtractorInput input) throws IOException {
    // Compares against the current limit, which is the previous tag's size. A larger tag
    // reallocates to at least double that, e.g. bodies of 300 then 500 bytes give arrays of 300
    // then 600.
    if (tagDataSize > tagDataScratch.limit()) {
      tagDataScratch.reset(new byte[Math.max(tagDataScratch.limit() * 2, tagDataSize)], 0);
    } else {
      tagDataScratch.setPosition(0);
    }
    tagDataScratch.setLimit(tagDataSize);
    input.readFully(tagDataScratch.getData(), 0, tagDataSize);
    return tagDataScratch;
  }

  @RequiresNonNull("extractorOutput")
  public final boolean readFlvHeader(ExtractorInput input) throws IOException {
    // With end of input allowed, a stream ending before any header byte returns false instead of
    // throwing.
    if (!input.readFully(flvHeaderScratch.getData(), 0, FLV_HEADER_SIZE, true)) {
      // We've reached the end of the stream.
      return false;
    }

    flvHeaderScratch.setPosition(0);
    // Skip "FLV".
    flvHeaderScratch.skipBytes(4);
    int flags = flvHeaderScratch.readUnsignedByte();
    boolean hasAudio = (flags & 0x04) != 0; // 00000100
    boolean hasVideo = (flags & 0x01) != 0; // 00000001

    // The null checks keep existing readers when the header is read again after a seek to 0, so
    // tracks are not requested twice.
    if (hasAudio && audioReader == null) {
      audioReader = new AudioTagReader(output.track(TAG_TYPE_AUDIO, TRACK_TYPE_AUDIO));
    }
    if (hasVideo && videoReader == null) {
      videoReader = new VideoTagReader(output.track(TAG_TYPE_VIDEO, TRACK_TYPE_VIDEO));
    }

    output.endTracks();
    // The header's data offset gives the skip; the usual offset of 9 yields 9 - 9 + 4 = 4, exactly
    // the first previous-tag-size field.
    previousTagSize = flvHeaderScratch.readInt() - FLV_HEADER_SIZE + PREVIOUS_TAG_SIZE_LENGTH;
    state = STATE_SKIP_TO_TAGS;
    return true;
  }

  @RequiresNonNull("extractorOutput")
  public final boolean readTagBody(ExtractorInput input) throws IOException {
    boolean wasConsumed = true;
    boolean wasSampleOutput = false;
    // Taken before the body is consumed, so the sample that triggers the adjustment still uses the
    // unadjusted time.
    long timeUs = getCurrentTimestampUs();
    if (tagType == TAG_TYPE_AUDIO && audioReader != null) {
      emitSeekMap();
      wasSampleOutput = audioReader.consume(readTagData(input), timeUs);
    } else if (tagType == TAG_TYPE_VIDEO && videoReader != null) {
      emitSeekMap();
      wasSampleOutput = videoReader.consume(readTagData(input), timeUs);
    } else if (tagType == TAG_TYPE_SCRIPT_DATA && !outputFormatSent) {
      wasSampleOutput = metadataReader.consume(readTagData(input), timeUs);
      long durationUs = metadataReader.getDuration();
      if (durationUs != TIME_UNSET) {
        output.attach(new ScriptMetadata(metadataReader.getWidth(), metadataReader.getHeight(), durationUs));
        outputFormatSent = true;
      }
    } else {
      // Unknown types and tracks without a reader are skipped; returning false makes read keep
      // looping.
      input.skipFully(tagDataSize);
      wasConsumed = false;
    }
    if (!timestampAdjusted && wasSampleOutput) {
      timestampAdjusted = true;
      // The offset is fixed once, at the first emitted sample: zero when a duration is known,
      // otherwise shifting that sample to 0.
      timestampOffset = metadataReader.getDuration() == TIME_UNSET ? -timestamp : 0;
    }
    previousTagSize = 4; // There's a 4 byte previous tag size at the end of the tag.
    state = STATE_SKIP_TO_TAGS;
    return wasConsumed;
  }

  public final boolean readTagHeader(ExtractorInput input) throws IOException {
    if (!input.readFully(tagHeaderScratch.getData(), 0, TAG_HEADER_BYTES, true)) {
      return false;
    }
    tagHeaderScratch.setPosition(0);
    tagType = tagHeaderScratch.readUnsignedByte();
    tagDataSize = tagHeaderScratch.readUnsignedInt24();
    timestamp = tagHeaderScratch.readUnsignedInt24();
    // Adds the extension byte as the top 8 bits and converts milliseconds to microseconds; lower
    // bits 256 with extension 0 give 256,000 µs.
    timestamp = ((tagHeaderScratch.readUnsignedByte() << 24) | timestamp) * 1000L;
    tagHeaderScratch.skipBytes(3); // streamId
    state = STATE_READ_TAG_DATA;
    return true;
  }

  /**
   * Discards the pending bytes and moves on to the next tag header.
   */
  public final void skipPreviousTagSize(ExtractorInput input) throws IOException {
    input.skipFully(previousTagSize);
    previousTagSize = 0;
    state = STATE_READ_TAG_HEADER;
  }

}
