/*
 * A user's note on a question, made of text content and image accessories. An id of -1 marks a
 * question with no saved note, and emptyNote builds such a placeholder. isEmpty checks only that
 * marker, while isContentEmpty checks that the text is blank and there are no accessories.
 */
package com.vallenix.android.question.common.data;

import com.vallenix.android.common.data.BaseData;

import unnamed.CollectionUtils2;

public class Note extends BaseData {

    public static final int TYPE_IMAGE = 1;
    public int id, userId, questionId;
    public ImageAccessary[] accessories;
    public String content;

    /**
     * The long id is narrowed with an int cast and then passed to the int overload.
     */
    public static Note emptyNote(long questionId) {
        return emptyNote((int) questionId);
    }

    public static Note emptyNote(int questionId) {
        Note note = new Note();
        note.setId(-1);
        note.setQuestionId(questionId);
        return note;
    }

    /**
     * Depends only on the -1 marker, so a saved note whose text and images were removed still
     * counts as not empty.
     */
    public boolean isEmpty() {
        return this.id == -1;
    }

    public boolean isContentEmpty() {
        return CollectionUtils2.isBlank(getContent()) &&
                CollectionUtils2.isEmpty(getAccessories());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public ImageAccessary[] getAccessories() {
        return accessories;
    }

    public void setAccessories(ImageAccessary[] accessories) {
        this.accessories = accessories;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Image attached to a note, referenced by image id; type defaults to TYPE_IMAGE.
     */
    public static class ImageAccessary extends BaseData {

        public String imageId;
        public int type = TYPE_IMAGE;

        public String getImageId() {
            return imageId;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }
    }
}
