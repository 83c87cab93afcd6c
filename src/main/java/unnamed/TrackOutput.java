package unnamed;
import com.google.android.exoplayer2.util.ParsableByteArray;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import java.io.IOException;
import java.util.Arrays;

/** Receives the data of a track. */
public interface TrackOutput {

    /** Holds the crypto data of a sample. */
    final class CryptoData {

        /**
         * The fields are final, but key is a mutable array held by reference.
         */
        public final int mode;
        public final byte[] key;
        public final int encryptedBlocks;
        public final int clearBlocks;

        /**
         * The key array is stored as given, not copied. Changing it afterwards changes this
         * object's equality and hash.
         */
        public CryptoData(
                int mode, byte[] key, int encryptedBlocks, int clearBlocks) {
            this.mode = mode;
            this.key = key;
            this.encryptedBlocks = encryptedBlocks;
            this.clearBlocks = clearBlocks;
        }

        /**
         * Equality needs exactly the same class and compares key contents, not array identity.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || CryptoData.class != obj.getClass()) {
                return false;
            }
            CryptoData other = (CryptoData) obj;
            return mode == other.mode
                    && encryptedBlocks == other.encryptedBlocks
                    && clearBlocks == other.clearBlocks
                    && Arrays.equals(key, other.key);
        }

        /**
         * The hash combines the same four fields that equals uses, with key hashed by content, so
         * equal objects hash equally.
         */
        @Override
        public int hashCode() {
            int result = mode;
            result = 31 * result + Arrays.hashCode(key);
            result = 31 * result + encryptedBlocks;
            result = 31 * result + clearBlocks;
            return result;
        }
    }

    /**
     * @param format The new format.
     */
    void setFormat(Format format);

    /**
     * @param input The input from which to read the sample data.
     * @param length The maximum length to read from the input.
     * @param allowEndOfInput Whether reaching the end of the input is allowed.
     * @param sampleDataType The type of the sample data being read.
     * @return The number of bytes appended.
     * @throws IOException If an error occurs reading from the input.
     */
    int readSampleData(ByteReader input, int length, boolean allowEndOfInput,
                       int sampleDataType) throws IOException;

    /**
     * @param input The input from which to read the sample data.
     * @param length The maximum length to read from the input.
     * @param allowEndOfInput Whether reaching the end of the input is allowed.
     * @return The number of bytes appended.
     * @throws IOException If an error occurs reading from the input.
     */
    int readSampleData(ByteReader input, int length, boolean allowEndOfInput)
            throws IOException;

    /**
     * @param data The data from which to read the sample data.
     * @param length The number of bytes to read.
     */
    void appendSampleData(ParsableByteArray data, int length);

    /**
     * This is the same as the two-argument form, but it also passes the sample data type.
     */
    void appendSampleData(ParsableByteArray data, int length, int sampleDataType);

    /**
     * @param timeUs The sample time stamp.
     * @param flags Flags that accompany the sample.
     * @param size The size of the sample data, in bytes.
     * @param offset The offset of the sample data.
     * @param cryptoData The encryption data of the sample. May be null.
     */
    void sampleMetadata(
            long timeUs,
            int flags,
            int size,
            int offset,
            @Nullable CryptoData cryptoData);

}
