/*
 * Holds the record returned for one uploaded answer image, tied to its course, exercise, question,
 * sheet and user, with its size, format, storage key and URL. It can also carry a pickimage Image
 * through setImage.
 */
package com.vallenix.android.essay.feature.manual.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.pickimage.Image;

public class ManualUploadImageResult extends BaseData {

    public int courseId;
    public long createTime;
    public int exerciseId;
    public String format;
    public int height;
    public long id;
    /**
     * A pickimage Image kept next to the returned fields; getImage returns whatever setImage last
     * stored, or null if nothing was set.
     */
    public Image image;

    public void setImage(Image image) {
        this.image = image;
    }

    public Image getImage() {
        return image;
    }

    public String ossKey;
    public int questionId;
    public int sheetId;
    public String url;
    public int userId;
    public int width;

    public int getCourseId() {
        return courseId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public String getFormat() {
        return format;
    }

    public int getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public String getOssKey() {
        return ossKey;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getSheetId() {
        return sheetId;
    }

    public String getUrl() {
        return url;
    }

    public int getUserId() {
        return userId;
    }

    public int getWidth() {
        return width;
    }
}
