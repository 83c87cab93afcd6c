/*
 * Turns one sample of length-prefixed boxes into a subtitle. decode walks the top-level boxes in
 * buffer, hands each cue box to parseVttCueBox and skips the rest. parseVttCueBox walks that box's
 * children to build a single Cue. Byte counts must line up, since a short header in either loop
 * throws.
 */
package unnamed;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A decoder for Mp4Webvtt.
 */
public final class Mp4WebvttDecoder extends SimpleSubtitleDecoder {

    /**
     * One instance is refilled with each sample, so every decode call shares it.
     */
    public final ParsableByteArray buffer;

    public Mp4WebvttDecoder() {
        super("Mp4WebvttDecoder");
        buffer = new ParsableByteArray();
    }

    @Override
    public Subtitle decode(byte[] data, int length, boolean reset) throws SubtitleDecoderException {
        buffer.N(data, length);
        List<Cue> cues = new ArrayList<>();
        while (buffer.a() > 0) {
            if (buffer.a() < 8) { // Not enough bytes to read size and type for the next box.
                throw new SubtitleDecoderException("Incomplete Mp4Webvtt Top Level box header found.");
            }
            // Box sizes include their 8-byte header, hence the boxSize - 8 below. A 40-byte cue
            // box leaves 32 bytes for its children.
            int boxSize = buffer.n();
            int boxType = buffer.n();
            if (boxType == 1987343459) { // 'vttc'
                cues.add(parseVttCueBox(buffer, boxSize - 8));
            } else {
                // Peers of the cue box are ignored.
                buffer.Q(boxSize - 8);
            }
        }
        return new Mp4WebvttSubtitle(cues);
    }

    public static Cue parseVttCueBox(ParsableByteArray sampleData, int remainingCueBoxBytes)
            throws SubtitleDecoderException {
        Cue.Builder cueBuilder = null;
        CharSequence cueText = null;
        while (remainingCueBoxBytes > 0) {
            if (remainingCueBoxBytes < 8) {
                throw new SubtitleDecoderException("Incomplete vtt cue box header found.");
            }
            int boxSize = sampleData.n();
            int boxType = sampleData.n();
            remainingCueBoxBytes -= 8;
            int payloadLength = boxSize - 8;
            // The payload is read and skipped before its type is checked, so child boxes of other
            // types are passed over too.
            String boxPayload = Util.B(sampleData.d(), sampleData.e(), payloadLength);
            sampleData.Q(payloadLength);
            // For example, 32 cue bytes holding a 20-byte box and then a 12-byte box fall to 12
            // and then to 0, ending the loop.
            remainingCueBoxBytes -= payloadLength;
            if (boxType == 1937011815) { // 'sttg'
                cueBuilder = WebvttCueParser.o(boxPayload);
            } else if (boxType == 1885436268) { // 'payl'
                cueText = WebvttCueParser.q(null, boxPayload.trim(), Collections.emptyList());
            }
        }
        // A cue box without a text box still yields a cue, with empty text.
        if (cueText == null) {
            cueText = "";
        }
        if (cueBuilder != null) {
            return cueBuilder.o(cueText).a();
        } else {
            return WebvttCueParser.l(cueText);
        }
    }

}
