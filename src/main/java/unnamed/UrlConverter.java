package unnamed;

/**
 * Normalises image urls before loading: protocol-relative urls get https, plain http stays.
 */
public final class UrlConverter {

    private UrlConverter() {
    }

    public static String convert(String url) {
        if (url == null) {
            return null;
        }
        String trimmed = url.trim();
        if (trimmed.startsWith("//")) {
            return "https:" + trimmed;
        }
        return trimmed;
    }
}
