/*
 * Decodes an SCTE-35 splice information section into ExoPlayer Metadata. A bit reader walks the
 * section header to pull out pts_adjustment, splice_command_length and splice_command_type. A byte
 * reader over the same bytes is moved to the command body and handed to the parser for that
 * command type. The timestamp adjuster is shared across calls and rebuilt when the input's offset
 * changes.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;

import java.nio.ByteBuffer;

public final class Scte35MetadataDecoder extends BufferMetadataDecoder {

    public final Metadata2 payloadBuffer;
    public final BitReader bitBuffer;

    public TimestampOffsetAdjuster timestampAdjuster;

    public Scte35MetadataDecoder() {
        payloadBuffer = new Metadata2();
        bitBuffer = new BitReader();
    }

    @Override
    public Metadata decode(MetadataInput inputBuffer, ByteBuffer buffer) {
        // Built on first use or when offsetUs differs from the adjuster's, then fed the sample
        // time minus the offset.
        if (timestampAdjuster == null
                || inputBuffer.offsetUs != timestampAdjuster.getOffsetUs()) {
            timestampAdjuster = new TimestampOffsetAdjuster(inputBuffer.timeUs);
            timestampAdjuster.adjust(inputBuffer.timeUs - inputBuffer.offsetUs);
        }
        // array() needs an array-backed buffer; bytes from index 0 up to the limit are read, so
        // the section must start at index 0.
        byte[] data = buffer.array();
        int size = buffer.limit();
        payloadBuffer.reset(data, size);
        bitBuffer.reset(data, size);
        // skip the header fields before pts_adjustment
        bitBuffer.skipBits(39);
        // pts_adjustment(33)
        long ptsAdjustment = ((long) bitBuffer.readBits(1) << 32)
                | (bitBuffer.readBits(32) & 0xFFFFFFFFL);
        // skip the fields before splice_command_length
        bitBuffer.skipBits(20);
        // Skipping 39 bits, reading 33 and skipping 20 leaves the reader at the 12-bit
        // splice_command_length, followed by the 8-bit command type.
        int spliceCommandLength = bitBuffer.readBits(12);
        int spliceCommandType = bitBuffer.readBits(8);

        // 39 + 33 + 20 + 12 + 8 = 112 bits, so skipping 14 bytes puts the byte reader at the start
        // of the command body.
        payloadBuffer.skipBytes(14);
        SpliceCommand command = null;
        // Types 0, 4, 5, 6 and 255 map to the null, schedule, insert, time-signal and private
        // commands; any other type yields empty Metadata.
        switch (spliceCommandType) {
            case 0:
                command = new SpliceNullCommand();
                break;
            case 4:
                command = SpliceScheduleCommand.parseFromSection(payloadBuffer);
                break;
            case 5:
                command = SpliceInsertCommand.parseFromSection(payloadBuffer,
                        ptsAdjustment, timestampAdjuster);
                break;
            case 6:
                command = TimeSignalCommand.parseFromSection(payloadBuffer, ptsAdjustment,
                        timestampAdjuster);
                break;
            case 255:
                // Only the private command parser takes the command length.
                command = PrivateCommand.parseFromSection(payloadBuffer, spliceCommandLength,
                        ptsAdjustment);
                break;
            default:
                break;
        }
        return command == null ? new Metadata() : new Metadata(command);
    }

}
