/*
 * A metadata decoder input buffer that uses the normal replacement mode and carries an extra
 * timeUs field.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

/**
 * 元数据解码的输入缓冲
 */
public final class MetadataInput extends DecoderInputBuffer {

    public long timeUs;

    public MetadataInput() {
        super(BUFFER_REPLACEMENT_MODE_NORMAL);
    }
}
