/*
 * Bundles an exercise id, a question id and two file ids into one data object that is filled in by
 * its constructor.
 */
package com.vallenix.android.module.interview_qa.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class VideoUploadReportData extends BaseData {
    public VideoUploadReportData(long exerciseId, long questionId, String fileId, String cloudFileId) {
        this.exerciseId = exerciseId;
        this.questionId = questionId;
        this.fileId = fileId;
        this.cloudFileId = cloudFileId;
    }
    public long exerciseId;
    public long questionId;
    /**
     * Gson writes and reads fileId under the JSON key uploadMediaId and cloudFileId under
     * clientCloudFileId, so renaming the Java fields leaves the JSON unchanged.
     */
    @SerializedName("uploadMediaId")
    public String fileId;
    @SerializedName("clientCloudFileId")
    public String cloudFileId;
}
