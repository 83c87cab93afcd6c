/*
 * Makes article content urls absolute. Null and empty input come back unchanged, as do urls that
 * already carry a scheme or that start with neither slash form.
 */
package unnamed;

/**
 * Article content urls as the server sends them: protocol-relative or host-relative ones are made
 * absolute on the hera host.
 */
public class ArticleContentHelper {

    public static String formatContentUrl(String url) {
        if (url == null || url.isEmpty()) {
            return url;
        }
        // "//" is tested before "/" because it also starts with "/". The two slashes are dropped
        // and getScheme's result is put in front.
        if (url.startsWith("//")) {
            return ApiEnvironment.getScheme() + url.substring(2);
        }
        if (url.startsWith("/")) {
            return HeraApi.getHeraHost() + url;
        }
        return url;
    }
}
