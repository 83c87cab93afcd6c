/*
 * Builds per-user file paths under the PDF cache directory.
 */
package unnamed;

/**
 * Files that belong to the signed-in user.
 */
public class UserEbookPaths {

    /**
     * The local PDF of a member e-book: the user's e-book folder, one folder per content id, the
     * title as file name.
     */
    public static String buildFilePath(long contentId, String title) {
        // A signed-out user has id 0, so their files go under the "0" folder. For example, user 42
        // and content 7 give <cache>/ebook/42, then the content folder 7, then the title with the
        // PDF extension.
        String userDir = String.format("%s/ebook/%s", PdfPathUtils.getCacheDirectory(), UserManager.getInstance().getUserIdOrZero());
        return PdfPathUtils.buildFilePath(userDir, String.valueOf(contentId), title, PdfPathUtils.pdfExtension);
    }
}
