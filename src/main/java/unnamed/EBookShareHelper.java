/*
 * Builds the share link of an e-book from the depot host, with the id as a query parameter.
 */
package unnamed;

/**
 * Web pages of member e-books for sharing.
 */
public class EBookShareHelper {

    /**
     * The e-book's detail page on the web.
     */
    public static String buildShareUrl(long ebookId) {
        return String.format("%s/vallenix-ebook/index.html?ebookId=%s", HostUrls.getDepotHost(), ebookId);
    }
}
