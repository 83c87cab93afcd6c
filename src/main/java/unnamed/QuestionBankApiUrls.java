/*
 * Builds the question bank address and Retrofit service for a course, and turns a mixed response
 * into a plain question list. getApi derives the base URL from getBaseUrl and takes the
 * QuestionApi service for it from the shared RetrofitServiceCache. toQuestionList maps each
 * response, attaching shared materials to questions by index.
 */
package unnamed;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.question.common.data.MixQuestionWrapper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/** Base address of a course's (tiCourse prefix) question bank API, with the trailing slash Retrofit needs. */
public class QuestionBankApiUrls {

    public static String getBaseUrl(String tiCourse) {
        // A base B and course "c" give "B/c/".
        return String.format("%s/%s/", ApiConfig.getAndroidBaseUrl(), tiCourse);
    }

    /**
     * The questions of a mixed response, each with its materials taken from the shared list by
     * index.
     */
    public static Observable<List<Question>> toQuestionList(Observable<MixQuestionWrapper> observable) {
        return observable.map(wrapper -> {
            List<Question> questions = new ArrayList<>();
            // A response without questions maps to an empty list, not null.
            if (wrapper.questions == null) {
                return questions;
            }
            for (MixQuestionWrapper.MixQuestion question : wrapper.questions) {
                // Each MixQuestion is changed in place and added as a Question. Indexes [0, 2]
                // give materials 0 and 2 of the shared list, in that order, and one Material
                // object can end up on several questions. Without shared materials or indexes, the
                // question keeps whatever materials it already had.
                if (wrapper.materials != null && !CollectionUtils.isEmpty(question.materialIndexes)) {
                    List<Material> materials = new ArrayList<>();
                    for (Integer index : question.materialIndexes) {
                        materials.add(wrapper.materials.get(index));
                    }
                    question.materials = materials;
                }
                questions.add(question);
            }
            return questions;
        });
    }

    /**
     * The question bank service of a course.
     */
    public static QuestionApi getApi(String tiCourse) {
        return RetrofitServiceCache.getDefault().getService(getBaseUrl(tiCourse), QuestionApi.class);
    }
}
