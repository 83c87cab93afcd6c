package unnamed;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.NalUnitUtil;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ParserException;

import java.util.Collections;
import java.util.List;

/** Stores the HEVC configuration information extracted from the stream. */
public final class HevcConfig {
  /** Initialization data for HEVC streams. Can be null if no initialization data is found. */
  @Nullable public final List<byte[]> parameterSets;
  /** The length of the NAL unit length field in the bitstream's container. */
  public final int nalUnitLengthFieldLength;
  /** Codec configuration string of the format codecs="...". */
  @Nullable public final String codecs;

  public HevcConfig(
          @Nullable List<byte[]> parameterSets,
          int nalUnitLengthFieldLength,
          @Nullable String codecs) {
    this.parameterSets = parameterSets;
    this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
    this.codecs = codecs;
  }

  /**
   * Parses the HEVC configuration from {@code data}.
   *
   * @param data A {@link ParsableByteArray}, whose position is set to the start of the HEVC
   *     configuration.
   * @return A parsed representation of the HEVC configuration.
   * @throws ParserException If an error occurred parsing the configuration.
   */
  public static HevcConfig parse(ParsableByteArray data) throws ParserException {
    // Reads the HEVC decoder configuration record in two passes: the first sums sizes to allocate
    // the buffer, and the second copies each NAL unit behind a start code.
    try {
      data.skipBytes(21); // Skip to the NAL unit length size.
      // The low two bits hold the length size minus one, so the length field is 1 to 4 bytes.
      int lengthSizeMinusOne = data.readUnsignedByte() & 0x03;

      int numberOfArrays = data.readUnsignedByte();
      int csdLength = 0;
      int csdStartPosition = data.getPosition();
      // Both passes must consume identical bytes; the first pass skips the array header byte that
      // the second pass reads.
      for (int i = 0; i < numberOfArrays; i++) {
        data.skipBytes(1);
        int numberOfNalUnits = data.readUnsignedShort();
        for (int j = 0; j < numberOfNalUnits; j++) {
          int nalUnitLength = data.readUnsignedShort();
          // Must equal NalUnitUtil.NAL_START_CODE.length, or the second pass will not fit the buffer.
          // Units of 24 and 10 bytes give 4+24+4+10 = 42.
          csdLength += 4; // Start code.
          csdLength += nalUnitLength;
          data.skipBytes(nalUnitLength);
        }
      }
      data.setPosition(csdStartPosition);
      byte[] buffer = new byte[csdLength];
      String codecs = null;
      int bufferPosition = 0;
      for (int i = 0; i < numberOfArrays; i++) {
        int nalUnitTypeAndCompleteness = data.readUnsignedByte();
        // Drops the top bit, which is the array completeness flag.
        int nalUnitType = nalUnitTypeAndCompleteness & 0x7F;
        int numberOfNalUnits = data.readUnsignedShort();
        for (int j = 0; j < numberOfNalUnits; j++) {
          int nalUnitLength = data.readUnsignedShort();
          System.arraycopy(NalUnitUtil.NAL_START_CODE, 0, buffer, bufferPosition, NalUnitUtil.NAL_START_CODE.length);
          bufferPosition += NalUnitUtil.NAL_START_CODE.length;
          System.arraycopy(data.getData(), data.getPosition(), buffer, bufferPosition, nalUnitLength);
          // Type 33 is the sequence parameter set; only the first one in its array sets codecs.
          if (nalUnitType == 33 && j == 0) {
            codecs =
                    CodecStrings.hevcCodecString(
                            new ParsableNalUnitBitArray(buffer, bufferPosition, bufferPosition + nalUnitLength));
          }
          bufferPosition += nalUnitLength;
          data.skipBytes(nalUnitLength);
        }
      }
      // When there are no NAL units, parameterSets is null rather than an empty buffer.
      List<byte[]> parameterSets = csdLength == 0 ? null : Collections.singletonList(buffer);
      return new HevcConfig(parameterSets, lengthSizeMinusOne + 1, codecs);
    } catch (ArrayIndexOutOfBoundsException e) {
      throw ParserException.createForMalformedContainer("Error parsing HEVC config", e);
    }
  }
}
