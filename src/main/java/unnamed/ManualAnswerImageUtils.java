/*
 * Finds which image answer, if any, refers to a given picked image; containsImage is the same
 * search reduced to a boolean.
 */
package unnamed;

import com.vallenix.android.essay.feature.manual.data.ManualUserAnswer;
import com.vallenix.android.pickimage.Image;

import java.util.List;

public class ManualAnswerImageUtils {

    public static ManualUserAnswer.ImageAnswer findImageAnswer(Image targetImage, List<ManualUserAnswer.ImageAnswer> images) {
        if (CollectionUtils.isEmpty(images))
            return null;

        // An answer matches by equal id or, if it holds a local image, by equal path; the first
        // match wins. The path check needs targetImage.getPath() to be non-null.
        for (ManualUserAnswer.ImageAnswer image : images) {

            // 上传成功后的图片
            if (targetImage.getId() == image.getId())
                return image;

            // 上传的图片
            if (image.getImage() != null
                    && targetImage.getPath().equals(image.getImage().getPath()))
                return image;
        }
        return null;
    }

    public static boolean containsImage(Image targetImage, List<ManualUserAnswer.ImageAnswer> images) {
        return findImageAnswer(targetImage, images) != null;
    }
}
