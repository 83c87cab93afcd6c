/*
 * Collects recorded answer parts for one exercise and decides what happens to each part and when
 * the exercise ends. create maps mode 2 to a session that only gathers parts, and every other mode
 * to one that submits each part and queues its upload at once. Every session appends parts to the
 * shared submitParts list in call order. endExercise then either opens the upload screen, or
 * passes the gathered list and the exercise's create mode to the preview route, where
 * PreviewActivity reads them as submitParts and exerciseMode. The class and SubmitPart are
 * Serializable so the part list can travel as a route parameter.
 */
package com.vallenix.android.module.interview_qa.student.exercise;

import unnamed.InterviewQaService;
import unnamed.InterviewQaApis;
import android.content.Context;

import androidx.annotation.NonNull;

import com.vallenix.android.module.interview_qa.data.ExerciseDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitServiceCache;
import unnamed.RouteRequest;
import unnamed.Router;
import io.reactivex.Observable;
import unnamed.UploadManager;

public abstract class SubmitSession implements Serializable {
    public List<SubmitPart> submitParts = new ArrayList<>();
    /**
     * Only the value 2 selects the gathering session; any other value, including unknown ones,
     * falls back to immediate submission.
     */
    public static SubmitSession create(int exerciseMode) {
        if (exerciseMode == 2) {
            return createRemarkSession();
        }

        return createHomeworkSession();
    }
    /**
     * Emits an Integer once the part has been handled; both built-in sessions emit 1.
     */
    public abstract Observable<Integer> submitAnswer(SubmitPart submitPart);
    public abstract void endExercise(Context context, ExerciseDetail exercise, String kePrefix);

    public SubmitSession addPart(SubmitPart part) {
        submitParts.add(part);
        return this;
    }

    public List<SubmitPart> getSubmitParts() {
        return submitParts;
    }

    @NonNull
    public static SubmitSession createHomeworkSession() {
        return new SubmitSession() {
            @Override
            public Observable<Integer> submitAnswer(SubmitPart part) {
                // The part is recorded before the request is made, so it stays in submitParts even
                // if the submit fails.
                addPart(part);

                final String apiBaseUrl = InterviewQaApis.getBaseUrl(part.getKePrefix());
                // 提交
                return RetrofitServiceCache.getDefault().getService(apiBaseUrl, InterviewQaService.class)
                        .submitAnswer(part.getExerciseId(), part.getQuestionId(),
                                part.getAnswerTime(), System.currentTimeMillis())
                        .flatMap(rsp -> {
                            UploadManager.getInstance().addUploadTask(part.getKePrefix(), part.getExerciseId(), part.getQuestionId(), part.getIndex(),
                                    part.getFilePath(), part.isOnlyWifi());
                            return Observable.just(1);
                        });
            }

            @Override
            public void endExercise(Context context, ExerciseDetail exercise, String kePrefix) {
                // Parts were already submitted and queued one by one, so ending only opens the
                // upload screen.
                Router.getInstance().open(context, String.format("/%s/mnms/student/exercise/%s/upload", kePrefix, exercise.getExerciseId()));
            }


        };
    }

    public static SubmitSession createRemarkSession(){
        return new SubmitSession() {

            @Override
            public Observable<Integer> submitAnswer(SubmitPart part) {
                // No network call: the part is only kept for the preview screen, and 1 is emitted
                // immediately.
                addPart(part);

                return Observable.just(1);
            }


            @Override
            public void endExercise(Context context, ExerciseDetail exercise, String kePrefix) {
                RouteRequest.RouteRequestBuilder routeRequest = new RouteRequest.RouteRequestBuilder();
                routeRequest.setPath(String.format("/%s/mnms/student/exercise/%s/preview", kePrefix, exercise.getExerciseId()));
                // Passes this session's own list, so every part added so far is sent to the
                // preview route.
                routeRequest.addParam("submitParts", getSubmitParts());
                routeRequest.addParam("exerciseMode", exercise.getCreateMode());
                RouteRequest request = routeRequest.build();
                Router.getInstance().open(context, request);
            }

        };
    }

    /**
     * Describes one recorded answer: where its video file lives, which exercise, question and
     * position it belongs to, its timing values, the route prefix and whether its upload is
     * limited to Wi-Fi.
     */
    public static class SubmitPart implements Serializable {
        public int index;
        public long exerciseId;
        public long questionId;
        public String filePath;
        public boolean onlyWifi;
        public long answerTime;
        public long currTime;
        public String kePrefix;
        public long getExerciseId() {
            return exerciseId;
        }

        public long getAnswerTime() {
            return answerTime;
        }

        public long getCurrTime() {
            return currTime;
        }

        public long getQuestionId() {
            return questionId;
        }

        public String getFilePath() {
            return filePath;
        }

        public boolean isOnlyWifi() {
            return onlyWifi;
        }

        public int getIndex() {
            return index;
        }
        public String getKePrefix() {
            return kePrefix;
        }

        public void setExerciseId(long exerciseId) {
            this.exerciseId = exerciseId;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setAnswerTime(long answerTime) {
            this.answerTime = answerTime;
        }

        public void setCurrTime(long currTime) {
            this.currTime = currTime;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setOnlyWifi(boolean onlyWifi) {
            this.onlyWifi = onlyWifi;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public void setKePrefix(String kePrefix) {
            this.kePrefix = kePrefix;
        }
    }
}
