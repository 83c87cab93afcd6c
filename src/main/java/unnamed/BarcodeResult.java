/*
 * Holds one decoded barcode: its text, raw bytes, format, corner points and optional metadata.
 * Text, bytes and format are fixed at construction. Points and metadata can grow afterwards. The
 * shorter constructors fill in the current time and a bit count before chaining to the full one.
 * That constructor stores only the text, bytes, points and format, and it starts with no metadata
 * map.
 */
package unnamed;
import com.google.zxing.ResultPoint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultMetadataType;

import java.util.EnumMap;
import java.util.Map;

public final class BarcodeResult {
    public final BarcodeFormat format;
    public Map<ResultMetadataType, Object> metadata;
    public ResultPoint[] resultPoints;
    public final byte[] rawBytes;
    public final String text;

    public BarcodeResult(String text2, byte[] rawBytes2, ResultPoint[] resultPoints2, BarcodeFormat format2) {
        this(text2, rawBytes2, resultPoints2, format2, System.currentTimeMillis());
    }

    public BarcodeResult(String text2, byte[] rawBytes2, ResultPoint[] resultPoints2, BarcodeFormat format2, long timestamp) {
        // The bit count is eight per raw byte, or 0 when there are no bytes; 4 bytes give 32 bits.
        this(text2, rawBytes2, rawBytes2 == null ? 0 : rawBytes2.length * 8, resultPoints2, format2, timestamp);
    }

    public BarcodeResult(String text2, byte[] rawBytes2, int numBits, ResultPoint[] resultPoints2, BarcodeFormat format2, long timestamp) {
        this.text = text2;
        this.rawBytes = rawBytes2;
        this.resultPoints = resultPoints2;
        this.format = format2;
        // Metadata stays null until the first put, so getResultMetadata returns null for a result
        // that never had any.
        this.metadata = null;
    }

    public String getText() {
        return this.text;
    }

    public byte[] getRawBytes() {
        return this.rawBytes;
    }

    public ResultPoint[] getResultPoints() {
        return this.resultPoints;
    }

    public BarcodeFormat getBarcodeFormat() {
        return this.format;
    }

    public Map<ResultMetadataType, Object> getResultMetadata() {
        return this.metadata;
    }

    public void putMetadata(ResultMetadataType type, Object value) {
        // The EnumMap is made lazily on the first put, keyed by ResultMetadataType.
        if (this.metadata == null) {
            this.metadata = new EnumMap<>(ResultMetadataType.class);
        }
        this.metadata.put(type, value);
    }

    public void putAllMetadata(Map<ResultMetadataType, Object> metadata2) {
        // A null map is ignored. When this result has no map yet, it takes the given map object
        // itself, so later puts write into that same map.
        if (metadata2 != null) {
            if (this.metadata == null) {
                this.metadata = metadata2;
            } else {
                this.metadata.putAll(metadata2);
            }
        }
    }

    public void addResultPoints(ResultPoint[] newPoints) {
        ResultPoint[] oldPoints = this.resultPoints;
        // With no points yet, the new array is adopted as is, even if it is null. A null or empty
        // new array leaves the existing points untouched.
        if (oldPoints == null) {
            this.resultPoints = newPoints;
        } else if (newPoints != null && newPoints.length > 0) {
            // The old points come first and the new ones follow. For example, 3 old and 2 new
            // points give a 5-element array with the new points at indexes 3 and 4.
            ResultPoint[] allPoints = new ResultPoint[(oldPoints.length + newPoints.length)];
            System.arraycopy(oldPoints, 0, allPoints, 0, oldPoints.length);
            System.arraycopy(newPoints, 0, allPoints, oldPoints.length, newPoints.length);
            this.resultPoints = allPoints;
        }
    }

    @Override
    public String toString() {
        return this.text;
    }
}
