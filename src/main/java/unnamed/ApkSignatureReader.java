/*
 * Reads the ID-value pairs stored in an APK's signing block and returns one pair's value as bytes
 * or as a UTF-8 string. Each lookup opens the file read-only, locates and parses the block, then
 * closes the file. Every failure path yields null instead of throwing, so callers get the same
 * null whether the block is unreadable or the id is absent.
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

/**
 * APK签名块Map读取
 */
public final class ApkSignatureReader {

    /**
     * 根据id读取字节流
     * @param apk         文件
     * @param id          键值
     * @return byte[]
     */
    public static byte[] readPairBytes(File apk, int id) {
        // The whole block is located and parsed again on each call, so reading several ids means
        // several passes over the file.
        Map<Integer, ByteBuffer> readIdValuePairs = readIdValuePairs(apk);
        if (readIdValuePairs == null) {
            return null;
        }
        ByteBuffer buffer = readIdValuePairs.get(id);
        if (buffer == null) {
            return null;
        }
        return toByteArray(buffer);
    }

    /**
     * 读取APK签名块中的ID-值对
     * @param apk 文件
     * @return ID-值对, 读取失败时为null
     */
    public static Map<Integer, ByteBuffer> readIdValuePairs(File apk) {
        RandomAccessFile file = null;
        FileChannel apkChannel = null;
        try {
            file = new RandomAccessFile(apk, "r");
            apkChannel = file.getChannel();
            // find throws SignatureNotFoundException when there is no signing block; that and any
            // IOException fall through to the final return null.
            ByteBuffer apkSigningBlock = ApkSigningBlock.find(apkChannel).getBuffer();
            return ApkSigningBlock.parseIdValuePairs(apkSigningBlock);
        } catch (IOException e) {
            // 读取失败, 返回null
        } catch (SignatureNotFoundException e) {
            // APK签名未找到
        } finally {
            // Each close has its own try, so a failing channel close still lets the file close.
            try {
                if (apkChannel != null) {
                    apkChannel.close();
                }
            } catch (IOException e) {}
            try {
                if (file != null) {
                    file.close();
                }
            } catch (IOException e) {}
        }
        return null;
    }

    /**
     * 将字节流从position到limit的内容复制为byte[]
     * @param buffer  字节流
     * @return byte[]
     */
    public static byte[] toByteArray(ByteBuffer buffer) {
        // Needs a buffer with an accessible backing array, since array() throws otherwise. The
        // copy runs from position to limit shifted by arrayOffset: offset 8, position 2 and limit
        // 6 copy array[10..14).
        byte[] array = buffer.array();
        int pos = buffer.arrayOffset();
        return Arrays.copyOfRange(array, buffer.position() + pos, pos + buffer.limit());
    }

    public static String readPairString(File apk, int id) {
        byte[] bytes = readPairBytes(apk, id);
        if (bytes == null) {
            return null;
        }
        try {
            // UTF-8 is a charset every Java platform must support, so this catch is not reached in
            // practice.
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
