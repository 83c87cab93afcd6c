/*
 * Thin helpers that pass sample bytes into an ExoPlayer TrackOutput, either read from a DataReader
 * or copied from a ParsableByteArray, each with 0 as the last sampleData argument.
 */
package unnamed;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class ExtractorBridge {
    public static int readFromSource(TrackOutput output,
                              DataReader source, int length, boolean allowEndOfInput) throws IOException {
        return output.sampleData(source, length, allowEndOfInput, 0);
    }

    public static void writeToSink(TrackOutput output, ParsableByteArray data, int length){
        output.sampleData(data, length, 0);
    }
}
