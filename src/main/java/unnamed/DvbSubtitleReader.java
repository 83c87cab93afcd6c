/*
 * Reads DVB subtitle payloads from a transport stream and copies each packet's bytes to one text
 * track per subtitle entry. createTracks must run first, because it fills trackOutputs.
 * packetStarted then starts collection when the flag bit with value 4 is set. consume checks two
 * leading marker bytes and writes the remaining bytes to every track. packetFinished emits one
 * key-frame sample of bytesWritten bytes at the stored time, and seek drops any partly collected
 * packet.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.Collections;
import java.util.List;

/**
 * DVB 字幕流的解析
 */
public final class DvbSubtitleReader implements ElementaryStreamReader {

    public final List<TsPayloadReader.DvbSubtitleInfo> subtitleInfos;
    public final TrackOutput[] trackOutputs;

    /**
     * collecting stays true from an accepted packetStarted until packetFinished, seek or a marker
     * mismatch, and only while it is true are bytes copied.
     */
    public boolean collecting;
    public int pendingPesHeaders;
    public int bytesWritten;
    public long presentationTimeUs;

    public DvbSubtitleReader(List<TsPayloadReader.DvbSubtitleInfo> subtitleInfos) {
        this.subtitleInfos = subtitleInfos;
        trackOutputs = new TrackOutput[subtitleInfos.size()];
        presentationTimeUs = C.TIME_UNSET;
    }

    /**
     * Reads one byte, compares it with marker and counts pendingPesHeaders down. On empty data it
     * reads nothing and returns false, so the same check runs again on the next call. A mismatch
     * stops collection for the rest of the packet.
     */
    public final boolean consumeMarker(ParsableByteArray data, int marker) {
        if (data.bytesLeft() == 0) {
            return false;
        }
        // 下一个字节与期望值不符时，停止收集当前数据
        if (data.readUnsignedByte() != marker) {
            collecting = false;
        }
        pendingPesHeaders--;
        return collecting;
    }

    @Override
    public void consume(ParsableByteArray data) {
        if (collecting) {
            // The first payload byte must be 32 and the second 0. Because pendingPesHeaders falls
            // from 2 to 1 to 0, each byte is checked exactly once, even when the two bytes arrive
            // in separate calls.
            if (pendingPesHeaders == 2 && !consumeMarker(data, 32)) {
                return;
            }
            if (pendingPesHeaders == 1 && !consumeMarker(data, 0)) {
                return;
            }

            // Every track reads the same bytes, so the position is rewound before each sampleData
            // call. For example, 40 bytes left and two tracks give two 40-byte writes, but
            // bytesWritten grows by only 40.
            int position =  data.getPosition();
            int length = data.bytesLeft();
            for (TrackOutput output:trackOutputs) {
                data.setPosition(position);
                output.sampleData(data, length);
            }
            bytesWritten += length;
        }
    }

    @Override
    public void seek() {
        collecting = false;
        presentationTimeUs = C.TIME_UNSET;
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        // Index i of trackOutputs matches entry i of subtitleInfos. generateNewId must come before
        // getTrackId and getFormatId so that each track gets a fresh id.
        for (int i = 0; i < trackOutputs.length; i++) {
            TsPayloadReader.DvbSubtitleInfo subtitleInfo = subtitleInfos.get(i);
            idGenerator.generateNewId();
            TrackOutput output = extractorOutput.track(idGenerator.getTrackId(), C.TRACK_TYPE_TEXT);
            Format.Builder builder = new Format.Builder();
            builder.setId(idGenerator.getFormatId());
            builder.setSampleMimeType(MimeTypes.APPLICATION_DVBSUBS);
            builder.setInitializationData(Collections.singletonList(subtitleInfo.initializationData));
            builder.setLanguage(subtitleInfo.language);
            output.format(builder.build());
            trackOutputs[i] = output;
        }
    }

    @Override
    public void packetFinished() {
        if (collecting) {
            // With no known time, the bytes are written to the tracks but no sample metadata is
            // emitted. The offset of 0 makes the sample end at the last byte written.
            if (presentationTimeUs != C.TIME_UNSET) {
                for (TrackOutput output:trackOutputs) {
                    output.sampleMetadata(presentationTimeUs, C.BUFFER_FLAG_KEY_FRAME,
                        bytesWritten, 0, null);
                }
            }
            collecting = false;
        }
    }

    @Override
    public void packetStarted(long pesTimeUs, int flags) {
        // Packets without the flag bit with value 4 are ignored and leave the current state
        // unchanged.
        if ((flags & 4) == 0) {
            return;
        }
        collecting = true;
        // A packet without its own time keeps the previous presentationTimeUs and so reuses the
        // last known time.
        if (pesTimeUs != C.TIME_UNSET) {
            presentationTimeUs = pesTimeUs;
        }
        // The byte count and both marker checks are reset for the new packet.
        bytesWritten = 0;
        pendingPesHeaders = 2;
    }
}
