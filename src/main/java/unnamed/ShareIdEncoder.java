/*
 * Turns a share id into its UTF-8 bytes, then into URL-safe Base64 with no padding and no line
 * breaks; a null id gives an empty string.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Share ids go into share image urls url-safe base64 encoded.
 */
public class ShareIdEncoder {

    public static String encode(String shareId) {
        if (shareId == null) {
            return "";
        }
        return Base64.encodeToString(shareId.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
