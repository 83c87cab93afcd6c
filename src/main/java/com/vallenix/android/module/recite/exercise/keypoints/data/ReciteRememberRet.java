/*
 * Holds the reply after remembering a subject: whether a next subject exists and its id, whether
 * to pop a congratulation window, and the subject's remember progress.
 */
package com.vallenix.android.module.recite.exercise.keypoints.data;

import com.vallenix.android.common.data.BaseData;

public class ReciteRememberRet extends BaseData {

    public long nextReciteSubjectId;
    public boolean popCongratulateWindow;
    public RememberProcess subjectRememberProcess;
    public boolean hasNextReciteSubject;

    /**
     * Progress as rememberCount out of totalCount. ReciteKeyPoints refers to it by this nested
     * name, while the home package has its own class with the same two fields.
     */
    public static class RememberProcess extends BaseData {

        public int rememberCount;
        public int totalCount;

        public int getRememberCount() {
            return rememberCount;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }

    public long getNextReciteSubjectId() {
        return nextReciteSubjectId;
    }

    public RememberProcess getSubjectRememberProcess() {
        return subjectRememberProcess;
    }

    public boolean isHasNextReciteSubject() {
        return hasNextReciteSubject;
    }

    public boolean isPopCongratulateWindow() {
        return popCongratulateWindow;
    }

    public void setSubjectRememberProcess(RememberProcess subjectRememberProcess) {
        this.subjectRememberProcess = subjectRememberProcess;
    }
}
