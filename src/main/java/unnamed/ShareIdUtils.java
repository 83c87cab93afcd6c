/*
 * Percent-encodes a share id as UTF-8 with URLEncoder, which writes spaces as plus signs; a null
 * id gives an empty string, and the unsupported-encoding branch returns the id as given.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Share ids as they go into a share page's path.
 */
public class ShareIdUtils {

    public static String encode(String shareId) {
        if (shareId == null) {
            return "";
        }
        try {
            return URLEncoder.encode(shareId, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return shareId;
        }
    }
}
