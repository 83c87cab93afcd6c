/*
 * Loads the questions for a drill room lesson in two network steps and passes them to the
 * inherited setQuestions. First the lesson's question list is fetched in UBB format for the lesson
 * and start time. Its tiku question ids are then used to fetch full question bodies and materials
 * from the bank API chosen by the tiku prefix. If questions are already held, the network is
 * skipped and the held list is reused. This method itself never assigns that field.
 */
package com.vallenix.android.module.zixi.gridroom.drill;

import android.app.Application;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.module.zixi.gridroom.RoomViewModel;
import com.vallenix.android.module.zixi.gridroom.data.LessonQuestions;
import com.vallenix.android.module.zixi.gridroom.data.Question;
import com.vallenix.android.question.common.data.MixQuestionWrapper;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.List;

import unnamed.QuestionBankApiUrls;
import unnamed.CollectionUtils2;
import unnamed.CollectionUtils;
import unnamed.KeApiFactory;

public class DrillRoomViewModel extends RoomViewModel {
    public DrillRoomViewModel(Application application, boolean showRedPoint) {
        super(application, showRedPoint);
    }

    @Override
    public void loadQuestions(Boolean[] cached, boolean refreshScreen) {
        if (questions == null) {
            // lessonId and startTime are inherited fields and must be set before this call.
            KeApiFactory.createKeApi().getLessonQuestions(lessonId, startTime, "UBB")
                    .flatMap(lessonQuestionsRsp -> {
                        final LessonQuestions data = lessonQuestionsRsp.getData();
                        if (data == null || !CollectionUtils2.isNotEmpty(data.getQuestions())) {
                            return null;
                        }
                        // The ids keep the lesson's question order. For example, ids 12 and 34 are
                        // joined into "12,34" for a single bank request.
                        int[] questionIdList = new int[data.getQuestions().size()];
                        String tikuPrefix = data.getTikuPrefix();
                        for (int i = 0; i < data.getQuestions().size(); i++) {
                            Question question = data.getQuestions().get(i);
                            questionIdList[i] = question.getTikuQuestionId();
                        }
                        return QuestionBankApiUrls.getApi(tikuPrefix)
                                .getMixQuestionsByIds(CollectionUtils.join(questionIdList, ","))
                                .<List<Question>>map(mixQuestionWrapper -> {
                                    List baseQuestions = new ArrayList<>();
                                    com.vallenix.android.business.question.data.Question baseQuestion;
                                    List<Material> materialList;
                                    Material material;
                                    // The result follows the order of the bank response, not the
                                    // lesson list, and each bank question is wrapped in the drill
                                    // Question subclass so its labelled getContent applies.
                                    for (MixQuestionWrapper.MixQuestion mixQuestion : mixQuestionWrapper.questions) {
                                        baseQuestion = new Question(mixQuestion);

                                        if (CollectionUtils2.isNotEmpty(mixQuestion.materialIndexes)) {
                                            materialList = new ArrayList<>();
                                            for (Integer index : mixQuestion.materialIndexes) {
                                                // Material indexes point into the response's shared
                                                // materials list. The same Material object can end
                                                // up in several questions, and its index field is
                                                // overwritten with the same value each time.
                                                material = mixQuestionWrapper.materials.get(index);
                                                material.index = index;
                                                materialList.add(material);
                                            }
                                            baseQuestion.materials = materialList;
                                        }

                                        baseQuestions.add(baseQuestion);
                                    }

                                    return baseQuestions;
                                });
                    })
                    .subscribe(new ApiObserverNew<List<Question>>() {
                        @Override
                        public void onData(List<Question> data) {
                            setQuestions(cached, data, refreshScreen);
                        }

                        // Failures are dropped, so setQuestions is not called and no error reaches
                        // the UI.
                        @Override
                        public void handleError(Throwable e) {
                        }
                    });

        } else {
            // The cached list is passed through with the same flags, so callers get the same
            // setQuestions path either way.
            setQuestions(cached, questions, refreshScreen);
        }
    }
}
