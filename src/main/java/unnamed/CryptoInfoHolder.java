/*
 * Keeps the encryption parameters for one sample and mirrors each one into a
 * MediaCodec.CryptoInfo, so that object can be handed to a codec as is. setSampleInfo fills
 * everything at once; addClearBytes then adds unencrypted bytes to the first subsample. On API 24
 * and up, the encryption pattern goes through PatternHolder; below that no holder exists and no
 * pattern is set.
 */
package unnamed;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import android.media.MediaCodec;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public final class CryptoInfoHolder {
    /**
     * Updated in place on every call rather than replaced, so getCryptoInfo always returns the
     * same object.
     */
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();

    public int numSubSamples;

    @Nullable
    public int[] numBytesOfClearData;

    @Nullable
    public int[] numBytesOfEncryptedData;

    @Nullable
    public byte[] key;

    @Nullable
    public byte[] iv;

    public int mode;

    @Nullable
    public final CryptoInfoHolder.PatternHolder patternHolder;

    public int patternEncryptedBlocks;
    public int patternClearBlocks;

    public CryptoInfoHolder() {
        this.patternHolder = (Util.SDK_INT >= 24) ? new CryptoInfoHolder.PatternHolder(this.cryptoInfo) : null;
    }

    public MediaCodec.CryptoInfo getCryptoInfo() {
        return this.cryptoInfo;
    }

    public void addClearBytes(int clearBytes) {
        // Zero is a no-op, so no array is allocated for samples with no clear bytes.
        if (clearBytes == 0) {
            return;
        }

        // The single-entry array is shared with cryptoInfo, so later additions show up there too;
        // adding 5 and then 3 leaves entry 0 at 8.
        if (this.numBytesOfClearData == null) {
            this.numBytesOfClearData = new int[1];
            this.cryptoInfo.numBytesOfClearData = this.numBytesOfClearData;
        }
        this.numBytesOfClearData[0] += clearBytes;
    }

    public void setSampleInfo(final int numSubSamples, final int[] numBytesOfClearData, final int[] numBytesOfEncryptedData, final byte[] key, final byte[] iv, final int mode, final int patternEncryptedBlocks, final int patternClearBlocks) {
        this.numSubSamples = numSubSamples;
        this.numBytesOfClearData = numBytesOfClearData;
        this.numBytesOfEncryptedData = numBytesOfEncryptedData;
        this.key = key;
        this.iv = iv;
        this.mode = mode;
        this.patternEncryptedBlocks = patternEncryptedBlocks;
        this.patternClearBlocks = patternClearBlocks;

        this.cryptoInfo.numSubSamples = numSubSamples;
        this.cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        this.cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
        this.cryptoInfo.key = key;
        this.cryptoInfo.iv = iv;
        this.cryptoInfo.mode = mode;

        // The same SDK check created the holder in the constructor, so it also guarantees the
        // holder is non-null here.
        if (Util.SDK_INT >= 24) {
            PatternHolder patternHolder = this.patternHolder;
            Assertions.checkNotNull(patternHolder);
            PatternHolder.setPattern(patternHolder, patternEncryptedBlocks, patternClearBlocks);
        }
    }

    @RequiresApi(24)
    public static final class PatternHolder {
        public final MediaCodec.CryptoInfo cryptoInfo;
        public final MediaCodec.CryptoInfo.Pattern pattern;

        /**
         * Only forwards to updatePattern on the given holder.
         */
        public static void setPattern(PatternHolder pattern, int encryptedBlocks, int clearBlocks) {
            pattern.updatePattern(encryptedBlocks, clearBlocks);
        }

        public PatternHolder(MediaCodec.CryptoInfo cryptoInfo) {
            this.cryptoInfo = cryptoInfo;
            // One Pattern object is reused: set changes it in place, and setPattern attaches it to
            // cryptoInfo again each time.
            this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
        }

        public final void updatePattern(final int encryptedBlocks, final int clearBlocks) {
            this.pattern.set(encryptedBlocks, clearBlocks);
            this.cryptoInfo.setPattern(this.pattern);
        }
    }
}
