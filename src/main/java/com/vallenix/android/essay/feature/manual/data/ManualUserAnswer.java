/*
 * Models one user's answer to a question on an exercise sheet together with the teacher's review
 * of it: the user's answer images, the review images, the review text and the total score. Both
 * image lists use the nested ImageAnswer, which pairs a stored image's id, URL, thumbnail, key,
 * format and size with an optional local pickimage Image. The answer panels turn each ImageAnswer
 * into an Image for display, and the editable panel prefers the attached local Image when one is
 * present. ManualUserAnswerRequest reuses ImageAnswer for the list it submits.
 */
package com.vallenix.android.essay.feature.manual.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.pickimage.Image;
import com.google.gson.annotations.Expose;

import java.util.List;

public class ManualUserAnswer extends BaseData {

    public long createTime;
    public int elapsedTime;
    public int exerciseId;
    public int questionId;
    public String reviewText;
    /**
     * Images attached by the reviewer; the review view falls back to its no-review text only when
     * this list is empty and reviewText is blank as well.
     */
    public List<ImageAnswer> reviews;
    // 点评总分
    public double score;
    public int sheetId;
    public int status;
    public int teacherId;
    public long updateTime;
    /**
     * Images submitted by the user; the read-only answer view shows its no-answer text when this
     * list is null or empty.
     */
    public List<ImageAnswer> userAnswers;
    public int userId;

    public long getCreateTime() {
        return createTime;
    }

    public int getElapsedTime() {
        return elapsedTime;
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getReviewText() {
        return reviewText;
    }

    public List<ImageAnswer> getReviews() {
        return reviews;
    }

    public double getScore() {
        return score;
    }

    public int getSheetId() {
        return sheetId;
    }

    public int getStatus() {
        return status;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public List<ImageAnswer> getUserAnswers() {
        return userAnswers;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setElapsedTime(int elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    public void setReviews(List<ImageAnswer> reviews) {
        this.reviews = reviews;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSheetId(int sheetId) {
        this.sheetId = sheetId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserAnswers(List<ImageAnswer> userAnswers) {
        this.userAnswers = userAnswers;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * One stored image in an answer or a review. Besides the stored fields it can hold a local
     * Image; EssayImageAnswerPanel uses that Image as it is when set, and otherwise builds one
     * from id, url and thumbnail.
     */
    public static class ImageAnswer extends BaseData {
        public String format;
        public int height;
        public long id;
        public String ossKey;
        public String thumbnail;
        public String url;
        public int width;

        @Expose(deserialize = false, serialize = false)
        public Image image;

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


        public String getThumbnail() {
            return thumbnail;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setOssKey(String ossKey) {
            this.ossKey = ossKey;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public Image getImage() {
            return image;
        }

        public void setImage(Image image) {
            this.image = image;
        }
    }
}
