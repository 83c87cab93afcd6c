/*
 * Builds an image address from the base url, the course and the image id. A null id gives an
 * address ending in "notes/".
 */
package unnamed;

/**
 * Addresses of the images of question notes: the course's image directory followed by the
 * image id.
 */
public class NoteImageUrls {

    public static String getUrl(String tiCourse, String imageId) {
        return String.format("%s/%s/images/notes/%s", ApiConfig.getAndroidBaseUrl(), tiCourse, imageId == null ? "" : imageId);
    }
}
