/*
 * Describes a VIP lecture: its id, course prefix, title, owner, evaluation, phases, study info and
 * a progress status with its hint. The PROGRESS_STATUS constants give the values progressStatus is
 * compared with. VIPLectureHomeViewModel treats an id of zero or below as meaning no lecture.
 */
package com.vallenix.android.module.vip_lecture.home.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.vip_lecture.home.exercise_evaluation.VIPLectureEvaluation;
import com.vallenix.android.module.vip_lecture.home.exercise_phase.VIPLecturePhase;

import java.util.List;

public class VIPLecture extends BaseData {

    /**
     * The five constants run 0 to 4 in order, from class test enacting through class testing, test
     * finished and learning to finished.
     */
    public static final int PROGRESS_STATUS_CLASS_TEST_ENACTING = 0;
    public static final int PROGRESS_STATUS_CLASS_TESTING = 1;
    public static final int PROGRESS_STATUS_CLASS_TEST_FINISH = 2;
    public static final int PROGRESS_STATUS_LEARNING = 3;
    public static final int PROGRESS_STATUS_FINISHED = 4;

    public VIPLectureEvaluation evaluation;
    /**
     * An id of zero or below is published as null by the view model's single-lecture loads.
     */
    public long id;
    public String kePrefix;
    public List<VIPLecturePhase> phases;
    public String progressHint;
    /**
     * Expected to hold one of the PROGRESS_STATUS constants, but nothing here checks the value.
     */
    public int progressStatus;
    public String title;
    public User user;
    public UserStudyInfo userStudyInfo;

    public VIPLectureEvaluation getEvaluation() {
        return evaluation;
    }

    public long getId() {
        return id;
    }

    public String getKePrefix() {
        return kePrefix;
    }

    public List<VIPLecturePhase> getPhases() {
        return phases;
    }

    public String getProgressHint() {
        return progressHint;
    }

    public int getProgressStatus() {
        return progressStatus;
    }

    public String getTitle() {
        return title;
    }

    public User getUser() {
        return user;
    }

    public UserStudyInfo getUserStudyInfo() {
        return userStudyInfo;
    }
}
