package unnamed;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.NalUnitUtil;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;

import java.util.ArrayList;
import java.util.List;

/**
 * AVC configuration data.
 */
public final class AvcConfig {

  /**
   * Sequence and picture parameter set NAL units.
   */
  public final List<byte[]> nalUnits;
  /**
   * The length in bytes of the NALUnitLength field in an AVC video sample or AVC parameter set
   * sample of a associated sample entry.
   */
  public final int nalUnitLengthSize;
  /**
   * The codec part of a avc1 RFC 6381 mime type.
   */
  @Nullable
  public final String codecs;

  /**
   * Format.NO_VALUE when the record has no sequence parameter set.
   */
  public final int width;

  public final int height;

  /**
   * 1 when the record has no sequence parameter set.
   */
  public final float pixelRatio;


  /**
   * The list is stored as passed, not copied.
   */
  public AvcConfig(
      List<byte[]> nalUnits, int nalUnitLengthSize,
      int width, int height, float px,
      @Nullable String codecs) {
    this.nalUnits = nalUnits;
    this.nalUnitLengthSize = nalUnitLengthSize;
    this.width = width;
    this.height = height;
    this.pixelRatio = px;
    this.codecs = codecs;
  }

  /**
   * Parses AVC configuration data from the given buffer.
   */
  public static AvcConfig parse(ParsableByteArray data) throws ParserException {
    try {
      // Start of the AVCDecoderConfigurationRecord (defined in 14496-15)
      data.skipBytes(4); // versionByte, profile, profileCompatibility, levelIdc
      // The low two bits plus one give 1 to 4. Example: 0xFF gives 4. A size of 3 is rejected
      // below.
      int nalUnitLengthSize = (data.readUnsignedByte() & 0x03) + 1;
      if (nalUnitLengthSize == 3) {
        throw new IllegalStateException();
      }
      List<byte[]> initializationData = new ArrayList<>();
      // Only the low five bits hold the count. Example: 0xE1 gives 1.
      int numSequenceParameterSets = data.readUnsignedByte() & 0x1F;
      for (int j = 0; j < numSequenceParameterSets; j++) {
        initializationData.add(readNalUnit(data));
      }
      // The picture-set count uses the whole byte, 0 to 255.
      int numPictureParameterSets = data.readUnsignedByte();
      for (int j = 0; j < numPictureParameterSets; j++) {
        initializationData.add(readNalUnit(data));
      }

      int width = Format.NO_VALUE;
      int height = Format.NO_VALUE;
      float pixelWidthHeightRatio = 1;
      String codecs = null;
      if (numSequenceParameterSets > 0) {
        // Only the first sequence parameter set supplies width, height, ratio and codecs.
        byte[] sps = initializationData.get(0);
        NalUnitUtil.SpsData spsData = NalUnitUtil.parseSpsNalUnit(sps, NalUnitUtil.NAL_START_CODE.length, sps.length);
        width = spsData.width;
        height = spsData.height;
        pixelWidthHeightRatio = spsData.pixelWidthHeightRatio;
        codecs = CodecStrings.avcCodecString(
            spsData.profileIdc, spsData.constraintsFlagsAndReservedZero2Bits, spsData.levelIdc);
      }

      return new AvcConfig(initializationData, nalUnitLengthSize,
          width, height, pixelWidthHeightRatio, codecs);
    } catch (ArrayIndexOutOfBoundsException e) {
      throw ParserException.createForMalformedContainer("Error parsing AVC config", e);
    }
  }

  /**
   * Reads a two-byte length and then skips that many bytes. The unit's bytes are taken from the
   * backing array at the saved offset.
   */
  public static byte[] readNalUnit(ParsableByteArray data) {
    int length = data.readUnsignedShort();
    int offset = data.getPosition();
    data.skipBytes(length);
    return CodecStrings.prependStartCode(data.getData(), offset, length);
  }

}
