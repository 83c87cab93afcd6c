/*
 * Holds the data for one interview room and loads it as a chain of three requests. The chain
 * fetches the room, then the room's interview jam questions, then the full question bodies. The
 * results go into two LiveData fields that the UI observes. Once the ViewModel is built through
 * its Factory with a room id, a caller starts everything with loadRoomInfo. The questions field
 * ends as either the loaded wrapper or null on failure.
 */
package com.vallenix.android.module.interview_jams.leader_less.view_model;

import androidx.lifecycle.ViewModel;
import androidx.annotation.NonNull;

import com.vallenix.android.module.interview_jams.data.InterviewQuestion;
import com.vallenix.android.module.interview_jams.interview.data.InterviewRoomInfo;
import com.vallenix.android.question.common.data.MixQuestionWrapper;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.QuestionBankApiUrls;
import unnamed.CollectionUtils;
import unnamed.InterviewJamApi;
import unnamed.QuestionApi;
import unnamed.RetrofitServiceCache;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

public class InterviewRoomInfoViewModel extends ViewModel {
    /**
     * Set as soon as the room request succeeds, so it can hold a value even when the later
     * question steps fail.
     */
    public MutableLiveData<InterviewRoomInfo> roomInfo = new MutableLiveData<>();
    /**
     * Receives the final question wrapper, or null when any step of the chain fails.
     */
    public MutableLiveData<MixQuestionWrapper> questions = new MutableLiveData<>();
    public long roomId;

    public MutableLiveData<InterviewRoomInfo> getRoomInfo() {
        return roomInfo;
    }

    public MutableLiveData<MixQuestionWrapper> getQuestions() {
        return questions;
    }

    public InterviewRoomInfoViewModel(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Callers observe roomInfo and questions for the results, because nothing is returned here.
     */
    public void loadRoomInfo() {
        InterviewJamApi api = InterviewJamApi.getService();
        api.getRoomInfo(roomId)
                .flatMap(rsp -> {
                    InterviewRoomInfo info = rsp.getData();
                    roomInfo.setValue(info);
                    // The room's interview jam id keys the second request, so the room must load
                    // before its questions can be asked for.
                    return api.getQuestions(info.interviewJam.id);
                })
                .flatMap(rsp -> {
                    InterviewQuestion question = rsp.getData();
                    // a null source makes the stream fail, which ends in handleError
                    if (CollectionUtils.isEmpty(question.questions)) {
                        return null;
                    }
                    // Only the first question's prefix picks the question bank base URL used for
                    // the whole batch.
                    String tikuPrefix = question.questions.get(0).tikuPrefix;
                    StringBuilder questionIds = new StringBuilder();
                    // Joins the ids with commas and no trailing separator; for ids 11, 12 and 13
                    // the loop builds "11,12,13".
                    for (int i = 0; i < question.questions.size(); i++) {
                        if (i > 0) {
                            questionIds.append(',');
                        }
                        questionIds.append(question.questions.get(i).tikuQuestionId);
                    }
                    return RetrofitServiceCache.getDefault().getService(QuestionBankApiUrls.getBaseUrl(tikuPrefix), QuestionApi.class)
                            .getMixQuestionsByIds(questionIds.toString());
                })
                .subscribe(new ApiObserverNew<MixQuestionWrapper>() {
                    @Override
                    public void onData(MixQuestionWrapper data) {
                        questions.setValue(data);
                    }

                    @Override
                    public void handleError(Throwable t) {
                        super.handleError(t);
                        // Clearing to null after the default handling lets observers tell a failed
                        // load from one still pending.
                        questions.setValue(null);
                    }
                });
    }




    public static class Factory implements ViewModelProvider.Factory {
        public final long roomId;

        public Factory(long roomId) {
            this.roomId = roomId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The requested class is not checked: every call builds an InterviewRoomInfoViewModel
            // for the stored room id.
            return (T) new InterviewRoomInfoViewModel(roomId);
        }
    }
}
