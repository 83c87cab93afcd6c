/*
 * Loads one camp exercise's questionnaire and submits the chosen answers, reporting each through
 * LiveData that the screen observes. The static create method uses Factory to build the view model
 * with the course prefix, product id and extreme id that every API call needs. getQuestionnaire
 * fetches at most once per stored value and caches the result in questionnaireLiveData.
 * submitOptions turns the picked options into a comma-separated id string and posts true or false
 * to submitLiveData when the request ends.
 */
package com.vallenix.android.training_camp.home.questionnaire;

import androidx.lifecycle.ViewModel;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.training_camp.home.CampExercise;

import java.util.Collection;
import java.util.List;

import unnamed.CampApi;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

public class QuestionnaireViewModel extends ViewModel {
    public final String coursePrefix;
    public final int productId;
    public final long extremeId;
    public final MutableLiveData<Questionnaire> questionnaireLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> submitLiveData = new MutableLiveData<>();

    public QuestionnaireViewModel(String coursePrefix, int productId, long extremeId) {
        this.coursePrefix = coursePrefix;
        this.productId = productId;
        this.extremeId = extremeId;
    }

    /**
     * The key joins all three identifiers, so each exercise gets its own instance in the
     * activity's store, e.g. prefix "abc", product 12, extreme 345 gives
     * "questionnaire-abc-12-345".
     */
    public static QuestionnaireViewModel create(FragmentActivity activity, String coursePrefix, CampExercise campExercise) {
        return new ViewModelProvider(activity, new Factory(coursePrefix, campExercise.getProductId(), campExercise.getExtremeId()))
                .get(String.format("questionnaire-%s-%s-%s", coursePrefix, campExercise.getProductId(), campExercise.getExtremeId()), QuestionnaireViewModel.class);
    }

    public MutableLiveData<Questionnaire> getQuestionnaire() {
        // A request is started only while no questionnaire is stored; a second call before the
        // first response arrives still sees null and starts another request.
        if (questionnaireLiveData.getValue() == null) {
            CampApi.getInstance().getQuestionnaire(coursePrefix, productId, extremeId).subscribe(new ApiObserverNew<Questionnaire>() {
                @Override
                public void onData(Questionnaire questionnaire) {
                    questionnaireLiveData.setValue(questionnaire);
                }
            });
        }
        return questionnaireLiveData;
    }

    public MutableLiveData<Boolean> getSubmitResult() {
        return submitLiveData;
    }

    /**
     * Ids are joined in iteration order, e.g. options 3 and 7 give "3,7"; callers must pass at
     * least one option, because with none the buffer is empty and deleteCharAt(-1) throws.
     */
    public void submitOptions(Collection<Questionnaire.Option> options) {
        StringBuilder idStr = new StringBuilder();
        for (Questionnaire.Option option : options) {
            idStr.append(option.getId());
            idStr.append(',');
        }
        idStr.deleteCharAt(idStr.length() - 1);
        CampApi.getInstance().submitQuestionnaire(coursePrefix, productId, extremeId, idStr.toString())
                .subscribe(new ApiObserverNew<List<CampExercise.SubExercise>>() {
                    @Override
                    public void handleError(Throwable e) {
                        // The base handler runs first, then the failure is reported to observers
                        // as false.
                        super.handleError(e);
                        submitLiveData.setValue(false);
                    }

                    @Override
                    public void onData(List<CampExercise.SubExercise> subExercises) {
                        // The returned sub-exercises are ignored; only the fact of success is
                        // posted.
                        submitLiveData.setValue(true);
                    }
                });
    }

    public static class Factory implements ViewModelProvider.Factory {
        public final String prefix;
        public final int productId;
        public final long extremeId;


        public Factory(String prefix, int productId, long extremeId) {
            this.prefix = prefix;
            this.productId = productId;
            this.extremeId = extremeId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> viewModelClazz) {
            // The requested class is not checked, so this factory only serves
            // QuestionnaireViewModel and the cast is unchecked.
            return (T) new QuestionnaireViewModel(prefix, productId, extremeId);
        }
    }
}
