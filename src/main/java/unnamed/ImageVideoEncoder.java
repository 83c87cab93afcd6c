/*
 * Runs one synchronous loop that feeds decoded frames into a MediaCodec H.264 encoder and drains
 * its output into a MediaMuxer. Each pass queues the next readable image as a YUV frame, or
 * end-of-stream once images run out, then takes at most one output buffer. The muxer track is
 * added on the encoder's format-change signal, and the loop ends when the end-of-stream buffer
 * comes out.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Encodes a list of still images into an H.264 mp4, one image per frame.
 */
public class ImageVideoEncoder {
    private static final String MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final long TIMEOUT_US = 10000L;

    /**
     * The frame size is the first image's, rounded down to even numbers; other images are scaled
     * to it and unreadable ones are skipped. On failure the output file is deleted and false is
     * returned.
     */
    public static boolean encode(List<File> images, File output, int frameRate) {
        if (images == null || images.isEmpty() || frameRate <= 0) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(images.get(0).getAbsolutePath(), options);
        // Only the first image's bounds are read; clearing the low bit gives the even sizes 4:2:0
        // chroma needs, e.g. 1081x721 becomes 1080x720.
        int width = options.outWidth & ~1;
        int height = options.outHeight & ~1;
        if (width <= 0 || height <= 0) {
            return false;
        }
        MediaCodec codec = null;
        MediaMuxer muxer = null;
        boolean muxerStarted = false;
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MIME, width, height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            // Two bits per pixel per second, e.g. 1,555,200 bps for 1080x720, with a key frame
            // every second.
            format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 2);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            codec = MediaCodec.createEncoderByType(MIME);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            // Created now but started only once the encoder reports its output format.
            muxer = new MediaMuxer(output.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int track = -1;
            int next = 0;
            int frame = 0;
            boolean inputDone = false;
            boolean outputDone = false;
            while (!outputDone) {
                if (!inputDone) {
                    Bitmap bitmap = null;
                    // Unreadable files are skipped here; a null bitmap after this loop means the
                    // list is exhausted.
                    while (bitmap == null && next < images.size()) {
                        bitmap = decode(images.get(next++), width, height);
                    }
                    int inIndex = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (inIndex >= 0) {
                        // Presentation time in microseconds from the count of frames queued, e.g.
                        // frame 3 at 30 fps is 100000.
                        long pts = frame * 1000000L / frameRate;
                        if (bitmap == null) {
                            // An empty buffer flagged end-of-stream makes the encoder flush;
                            // draining goes on until that flag comes out.
                            codec.queueInputBuffer(inIndex, 0, 0, pts, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            Image image = codec.getInputImage(inIndex);
                            fill(image, bitmap);
                            // One 4:2:0 frame takes 1.5 bytes per pixel, e.g. 1,166,400 for
                            // 1080x720.
                            codec.queueInputBuffer(inIndex, 0, width * height * 3 / 2, pts, 0);
                            frame++;
                        }
                    } else if (bitmap != null) {
                        // No input buffer was free: step back so the same file is decoded again on
                        // the next pass, because this bitmap is recycled below.
                        next--;
                    }
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
                int outIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The track can only be added once the encoder's actual output format is
                    // known, and no sample can be written before start.
                    track = muxer.addTrack(codec.getOutputFormat());
                    muxer.start();
                    muxerStarted = true;
                } else if (outIndex >= 0) {
                    ByteBuffer data = codec.getOutputBuffer(outIndex);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        // Codec-config data already travels in the track format, so it is not
                        // written as a sample.
                        info.size = 0;
                    }
                    if (info.size > 0 && muxerStarted && data != null) {
                        data.position(info.offset);
                        data.limit(info.offset + info.size);
                        muxer.writeSampleData(track, data, info);
                    }
                    // Each dequeued output buffer is handed back, written or not, so the encoder
                    // can reuse it.
                    codec.releaseOutputBuffer(outIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputDone = true;
                    }
                }
            }
            // False when no image could be decoded into a frame.
            return frame > 0;
        } catch (Exception e) {
            e.printStackTrace();
            // Cleared so the finally block releases the muxer without stopping it.
            muxerStarted = false;
            FileUtils3.delete(output);
            return false;
        } finally {
            // Clean-up errors are only logged, so they never replace the result already returned.
            try {
                if (codec != null) {
                    codec.stop();
                    codec.release();
                }
                if (muxer != null) {
                    if (muxerStarted) {
                        muxer.stop();
                    }
                    muxer.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static Bitmap decode(File file, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        // Images of another size are stretched to the frame size without keeping their aspect
        // ratio, and the decoded original is recycled.
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            bitmap.recycle();
            bitmap = scaled;
        }
        return bitmap;
    }

    /** ARGB to YUV 4:2:0 (BT.601), written through the image's planes whatever their layout. */
    private static void fill(Image image, Bitmap bitmap) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer yBuffer = planes[0].getBuffer();
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();
        int yRowStride = planes[0].getRowStride();
        int yPixelStride = planes[0].getPixelStride();
        int uRowStride = planes[1].getRowStride();
        int uPixelStride = planes[1].getPixelStride();
        int vRowStride = planes[2].getRowStride();
        int vPixelStride = planes[2].getPixelStride();
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int c = argb[j * width + i];
                int r = (c >> 16) & 0xff;
                int g = (c >> 8) & 0xff;
                int b = c & 0xff;
                // Integer BT.601 conversion: Y spans 16 for black to 235 for white, clamped to a
                // byte regardless.
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                // Offsets use each plane's row and pixel stride, so both planar and interleaved
                // chroma layouts are written correctly.
                yBuffer.put(j * yRowStride + i * yPixelStride, (byte) Math.max(0, Math.min(255, y)));
                // Chroma comes from the top-left pixel of each 2x2 block, not an average.
                if ((j & 1) == 0 && (i & 1) == 0) {
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    uBuffer.put((j / 2) * uRowStride + (i / 2) * uPixelStride, (byte) Math.max(0, Math.min(255, u)));
                    vBuffer.put((j / 2) * vRowStride + (i / 2) * vPixelStride, (byte) Math.max(0, Math.min(255, v)));
                }
            }
        }
    }
}
