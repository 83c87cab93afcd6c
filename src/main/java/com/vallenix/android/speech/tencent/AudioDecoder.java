/*
 * Reads the file's first audio track with MediaExtractor and runs its samples through a MediaCodec
 * decoder, collecting all output PCM in memory. It then puts a WAV header in front, built from the
 * track's sample rate and channel count. Decoding is synchronous: one loop alternates between
 * feeding input and draining output until the decoder flags end of stream.
 */
package com.vallenix.android.speech.tencent;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Decodes a recorded audio file (m4a/aac) into a 16-bit PCM WAV, as the speech service takes it.
 */
public class AudioDecoder {

    public static byte[] decode(String path) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(path);
        MediaFormat format = null;
        // Only the first audio track is used; non-audio tracks and any later audio tracks are
        // skipped.
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat trackFormat = extractor.getTrackFormat(i);
            String mime = trackFormat.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("audio/")) {
                extractor.selectTrack(i);
                format = trackFormat;
                break;
            }
        }
        if (format == null) {
            extractor.release();
            throw new IOException("no audio track in " + path);
        }
        int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        MediaCodec codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        codec.configure(format, null, null, 0);
        codec.start();
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        boolean outputDone = false;
        try {
            while (!outputDone) {
                if (!inputDone) {
                    // Timeouts are 10000 µs (10 ms). A negative index means no buffer was free
                    // yet, and the loop simply tries again.
                    int inIndex = codec.dequeueInputBuffer(10000);
                    if (inIndex >= 0) {
                        ByteBuffer buffer = codec.getInputBuffer(inIndex);
                        int size = extractor.readSampleData(buffer, 0);
                        // readSampleData returns a negative size at the end of the file. An empty
                        // buffer flagged END_OF_STREAM then tells the decoder to flush, and no
                        // more input is fed.
                        if (size < 0) {
                            codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(inIndex, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                // Negative results such as try-again or format-changed are ignored; only real
                // output buffers are copied.
                int outIndex = codec.dequeueOutputBuffer(info, 10000);
                if (outIndex >= 0) {
                    ByteBuffer out = codec.getOutputBuffer(outIndex);
                    byte[] chunk = new byte[info.size];
                    // Copies exactly info.size bytes starting at info.offset, then hands the
                    // buffer back to the codec.
                    out.position(info.offset);
                    out.get(chunk);
                    pcm.write(chunk);
                    codec.releaseOutputBuffer(outIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputDone = true;
                    }
                }
            }
        } finally {
            // Codec and extractor are released even when decoding throws.
            codec.stop();
            codec.release();
            extractor.release();
        }
        return toWav(pcm.toByteArray(), sampleRate, channels);
    }

    public static byte[] toWav(byte[] pcm, int sampleRate, int channels) {
        // Example: 16000 Hz mono with 32000 PCM bytes gives a RIFF size of 32036, a byte rate of
        // 32000, a block align of 2 and a 32044-byte result.
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVE".getBytes());
        // Format tag 1 means PCM. The header always declares 16 bits per sample, which matches
        // MediaCodec's default 16-bit PCM output.
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(sampleRate).putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
        header.put("data".getBytes()).putInt(pcm.length);
        byte[] wav = new byte[44 + pcm.length];
        System.arraycopy(header.array(), 0, wav, 0, 44);
        System.arraycopy(pcm, 0, wav, 44, pcm.length);
        return wav;
    }
}
