/*
 * Turns an array of paths into a list of images, using each path as both the image and its
 * thumbnail.
 */
package unnamed;

import com.vallenix.android.pickimage.Image;

import java.util.LinkedList;
import java.util.List;

public class ImageListFactory {
    public static List<Image> createImageList(String[] paths) {
        // A null or empty array yields null rather than an empty list.
        if (paths == null || paths.length <= 0) {
            return null;
        }
        List<Image> linkedList = new LinkedList<>();
        for (int i = 0; i < paths.length; i++) {
            String path = paths[i];
            if (!CollectionUtils2.isEmpty(path)) {
                Image image = new Image();
                image.setPath(path);
                image.setThumbnail(path);
                // The index is the position in the input array, so skipped paths leave gaps: for
                // "a", "", "b" the indexes are 0 and 2.
                image.setIndex(i);
                linkedList.add(image);
            }
        }
        return linkedList;
    }
}
