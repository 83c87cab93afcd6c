/*
 * Data holder for a saved note. getImages turns the raw image entries into Image objects for
 * display and keeps their order.
 */
package com.vallenix.android.training_camp.summary.note;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.pickimage.Image;

import java.util.ArrayList;
import java.util.List;

import unnamed.PathUtils;

/**
 * The user's note on a level of the camp: text and images (image ids of the course's image
 * service, or full urls).
 */
public class CampNote extends BaseData {
    public long id;
    public String content;
    public List<String> images;

    public String getContent() {
        return content;
    }

    public List<Image> getImages(String tiCourse) {
        List<Image> result = new ArrayList<>();
        // A note without images yields an empty list, never null.
        if (images == null) {
            return result;
        }
        for (int i = 0; i < images.size(); i++) {
            String image = images.get(i);
            Image item = new Image();
            // Entries starting with "http" are used as they are. Any other entry is treated as an
            // id under the course's api prefix, so id abc becomes prefix/images/abc.
            item.setPath(image.startsWith("http") ? image : String.format("%s/images/%s", PathUtils.getApiPrefix(tiCourse), image));
            // Records the entry's position in the raw list.
            item.index = i;
            result.add(item);
        }
        return result;
    }
}
