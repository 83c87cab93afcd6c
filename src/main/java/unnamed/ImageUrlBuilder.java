/*
 * Returns URLs that start with "http" unchanged. Any other value becomes an image path under
 * KeApiConfig's base URL, sized 160 by 160.
 */
package unnamed;

import android.text.TextUtils;

public class ImageUrlBuilder {

    public static String buildImageUrl(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            return url;
        }
        return String.format("%s/api/images/%s?width=%d&height=%d", KeApiConfig.getBaseUrl(), url, 160, 160);
    }
}
