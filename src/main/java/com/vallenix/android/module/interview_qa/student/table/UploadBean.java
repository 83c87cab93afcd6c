/*
 * Holds one answer video's upload record, with public fields and setters for size and progress.
 * equals and hashCode use only exerciseId, questionId and index. Two beans for the same answer
 * therefore match in sets and maps, whatever their kePrefix, path, status or progress.
 */
package com.vallenix.android.module.interview_qa.student.table;

import java.io.Serializable;

/**
 * One recorded answer video waiting for, or done with, its upload. Status: 1 waiting, 2 paused
 * (no Wi-Fi), 3 paused by the user, 10 uploading, 50 uploaded, 51 failed, 100 file lost.
 */
public class UploadBean implements Serializable {
    public String kePrefix;
    public long exerciseId;
    public long questionId;
    public int index;
    public String filePath;
    public boolean onlyWifi;
    public int status;
    public long fileSize;
    public long uploadBytes;

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setUploadBytes(long uploadBytes) {
        this.uploadBytes = uploadBytes;
    }

    /** One bean per answer: the same exercise, question and index. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UploadBean)) {
            return false;
        }
        UploadBean other = (UploadBean) o;
        return exerciseId == other.exerciseId && questionId == other.questionId && index == other.index;
    }

    @Override
    public int hashCode() {
        // Example: exerciseId 1, questionId 2 and index 3 give 961 + 62 + 3 = 1026.
        return (int) (exerciseId * 31 * 31 + questionId * 31 + index);
    }
}
