/*
 * Turns closed-caption user data from a transport stream into CEA-608 or CEA-708 caption samples.
 * createTracks must run first: it registers one track per configured Format with the extractor
 * output and fills outputs in the same order as formats. consumeCcData then checks each buffer's
 * user data header and hands the rest of the bytes and the presentation time to CeaUtil, which
 * writes samples to those tracks.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.extractor.CeaUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;

import com.google.android.exoplayer2.Format;

import java.util.List;

/**
 * Extracts individual samples from a closed caption user data stream.
 */
public final class ClosedCaptionReader {
    public final List<Format> formats;
    /**
     * Sized to formats at construction, but entries stay null until createTracks fills them, so
     * createTracks must be called before consumeCcData.
     */
    public final TrackOutput[] outputs;

    public ClosedCaptionReader(List<Format> formats) {
        this.formats = formats;
        outputs = new TrackOutput[formats.size()];
    }

    public void consumeCcData(long pesTimeUs, ParsableByteArray ccDataBuffer) {
        // The header below reads two ints and one byte, 9 bytes in all; shorter buffers are
        // dropped without reading anything.
        if (ccDataBuffer.bytesLeft() < 9) {
            return;
        }

        // User data header: start code, identifier and type code.
        int userDataStartCode = ccDataBuffer.readInt();
        int userDataIdentifier = ccDataBuffer.readInt();
        int userDataTypeCode = ccDataBuffer.readUnsignedByte();
        // Only this exact start code, identifier and type code mark caption data; any other user
        // data is ignored after its 9 header bytes are consumed.
        if (userDataStartCode == 434 && userDataIdentifier == 1195456820 && userDataTypeCode == 3) {
            CeaUtil.consume(pesTimeUs, ccDataBuffer, outputs);
        }
    }

    public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator trackIdGenerator) {
        for (int i = 0; i < outputs.length; i++) {
            // A fresh id per format gives each caption stream its own track id and format id.
            trackIdGenerator.generateNewId();
            final TrackOutput output = extractorOutput.track(trackIdGenerator.getTrackId(), 3);
            Format format = formats.get(i);
            String formatMimeType = format.sampleMimeType;
            // Rejects any format whose sample MIME type is neither CEA-608 nor CEA-708, with a
            // message naming the offending type.
            Assertions.checkArgument("application/cea-608".equals(formatMimeType) || "application/cea-708".equals(formatMimeType),
                    "Invalid closed caption mime type provided: " + formatMimeType);
            // The track format copies only the MIME type, selection flags, language, accessibility
            // channel and initialization data, with the id replaced by the generator's format id.
            Format.Builder formatBuilder = new Format.Builder();
            formatBuilder.setId(trackIdGenerator.getFormatId());
            formatBuilder.setSampleMimeType(formatMimeType);
            formatBuilder.setSelectionFlags(format.selectionFlags);
            formatBuilder.setLanguage(format.language);
            formatBuilder.setAccessibilityChannel(format.accessibilityChannel);
            formatBuilder.setInitializationData(format.initializationData);
            output.format(formatBuilder.build());
            outputs[i] = output;
        }
    }

}
