/*
 * Reply to remember and note requests, and also the shared holder the recite screen observes for
 * progress; fetchKeyPoints creates one when none exists and replaces only subjectRememberProcess.
 */
package com.vallenix.android.module.recite.keypoints.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.recite.home.RememberProcess;

public class ReciteRememberRet extends BaseData {

    public long nextReciteSubjectId;

    public boolean hasNextReciteSubject;

    public boolean popCongratulateWindow;

    public RememberProcess subjectRememberProcess;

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

    /**
     * The only setter; fetchKeyPoints uses it to refresh the progress on the last reply.
     */
    public void setSubjectRememberProcess(RememberProcess subjectRememberProcess) {
        this.subjectRememberProcess = subjectRememberProcess;
    }
}
