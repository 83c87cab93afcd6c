/*
 * Supplies one LiveData per course, sheet and exercise for a question, filling in plugin data for
 * three question types before publishing. obtainLiveData resolves the course and sheet id, gets
 * the activity-scoped instance for that combination and passes the question to loadQuestion.
 * Questions of other types are published as they are. For types 78, 88 and 90, loadQuestion
 * publishes right away only if the needed accessory is already present; otherwise it fetches the
 * sheet's plugins, merges each into the question and then publishes.
 */
package com.vallenix.android.question.common.viewmodel;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.PluginAccessory;
import com.vallenix.android.question.common.data.QuestionPlugin;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.Collections;
import java.util.List;

import unnamed.AccessoryUtils;
import unnamed.QuestionBankApiUrls;
import unnamed.CollectionUtils2;
import unnamed.QuestionApi;
import unnamed.RetrofitServiceCache;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

public class QuestionVM extends ViewModel {
    public final String tiCourse;
    public final long sheetId;
    public final long exerciseId;
    public final MutableLiveData<Question> questionLiveData = new MutableLiveData<>();

    public LiveData<Question> getLiveData() {
        return questionLiveData;
    }

    /**
     * Null input is ignored, and a non-plugin question is not reposted when the same instance is
     * already held.
     */
    public final void loadQuestion(Question question) {
        if (question == null) {
            return;
        }
        if (!isPluginType(question.getType())) {
            if (questionLiveData.getValue() == question) {
                return;
            }
            questionLiveData.postValue(question);
            return;
        }

        // Once the held question passes needsPluginData, later plugin-type questions passed here
        // are not published.
        if (needsPluginData(questionLiveData.getValue())) {
            return;
        }

        if (needsPluginData(question)) {
            questionLiveData.postValue(question);
            return;
        }

        QuestionApi questionApi = RetrofitServiceCache.getDefault().getService(
                QuestionBankApiUrls.getBaseUrl(tiCourse), QuestionApi.class);
        // The request covers the whole sheet; mergePlugin copies accessories and the answer only
        // from the plugin whose question id matches.
        questionApi.getSheetQuestionPlugins(
                String.valueOf(exerciseId), sheetId).subscribe(new ApiObserverNew<List<QuestionPlugin>>() {

            @Override
            public void onData(List<QuestionPlugin> plugins) {
                for (QuestionPlugin plugin : plugins) {
                    applyPlugin(question, plugin);
                }
                // Posted after every plugin has been merged, so observers see the completed
                // question once.
                questionLiveData.postValue(question);
            }
        });
    }

    /**
     * Returns true when the question is not a plugin type or already carries its accessory: type
     * 101 for question type 78, and 115 for 88 and 90. Returns false for null or for a plugin-type
     * question still lacking it.
     */
    public static boolean needsPluginData(Question question) {
        if (question == null) {
            return false;
        }
        if (!isPluginType(question.getType())) {
            return true;
        }
        switch (question.getType()) {
            case 78:
                return AccessoryUtils.findByType(question.getAccessories(), 101) != null;
            case 88:
                return AccessoryUtils.findByType(question.getAccessories(), 115) != null;
            case 90:
                return AccessoryUtils.findByType(question.getAccessories(), 115) != null;
            default:
                return true;
        }
    }

    public static boolean isPluginType(int type) {
        return type == 78 || type == 88 || type == 90;
    }

    public static void applyPlugin(Question question, QuestionPlugin plugin) {
        mergePlugin(question, plugin);
    }

    public static void mergePlugin(Question question, QuestionPlugin plugin) {
        if (plugin.getQuestionId() == question.getId()) {
            question.setAccessories(plugin.getAccessories());
            question.setCorrectAnswer(plugin.getCorrectAnswer());
        }
        // For type 90, the 115 accessory becomes a single material whose id is the question id
        // cast to int, and its desc replaces the question content.
        if (question.getType() == 90) {
            PluginAccessory rawMaterial = (PluginAccessory) AccessoryUtils.findByType(question.getAccessories(), 115);
            if (rawMaterial != null) {
                Material material = new Material();
                material.setContent(rawMaterial.getContent());
                material.setId((int) question.getId());
                question.setMaterials(Collections.singletonList(material));
                question.setContent(rawMaterial.getDesc());
            }
        }
    }

    public static LiveData<Question> obtainLiveData(
            FragmentActivity activity,
            Exercise exercise,
            String tiCourse,
            long exerciseId,
            Question question) {
        // Without an activity there is no scope for a shared model, so a standalone LiveData
        // carrying just this question is returned.
        if (activity == null) {
            MutableLiveData<Question> liveData = new MutableLiveData<>();
            liveData.postValue(question);
            return liveData;
        }

        // An empty course falls back to the intent's tiCourse extra, which may itself be null.
        if (!CollectionUtils2.isNotEmpty(tiCourse)) {
            if (activity.getIntent() != null) {
                tiCourse = activity.getIntent().getStringExtra("tiCourse");
            } else {
                tiCourse = null;
            }
        }
        // A missing exercise or sheet gives sheet id 0.
        int sheetId = exercise != null && exercise.getSheet() != null ? exercise.getSheet().getId() : 0;
        ViewModelProvider provider = ViewModelProviders.of(activity,
                new QuestionVM.Factory(tiCourse, sheetId, exerciseId));
        // The string key gives each combination its own instance in the activity; course "abc",
        // sheet 12 and exercise 34 give "abc-12-34", and a null course appears as "null". The
        // factory runs only when that key has no instance yet.
        QuestionVM questionVM = provider.get(String.format("%s-%s-%s",
                tiCourse, sheetId, exerciseId), QuestionVM.class);
        questionVM.loadQuestion(question);
        return questionVM.getLiveData();
    }

    /**
     * Private, so instances come only from Factory.
     */
    private QuestionVM(String tiCourse, long sheetId, long exerciseId) {
        this.tiCourse = tiCourse;
        this.sheetId = sheetId;
        this.exerciseId = exerciseId;
    }

    public static class Factory implements ViewModelProvider.Factory {
        public final String tiCourse;
        public final long sheetId;
        public final long exerciseId;

        public Factory(String tiCourse, long sheetId, long exerciseId) {
            this.tiCourse = tiCourse;
            this.sheetId = sheetId;
            this.exerciseId = exerciseId;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds a QuestionVM from the stored values.
            return (T) new QuestionVM(tiCourse, sheetId, exerciseId);
        }
    }
}
