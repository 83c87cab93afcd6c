/*
 * Declares a Retrofit GET that creates an exercise for a course, plus a form type that gathers
 * exercise parameters as name/value pairs. Each gen* factory starts a fresh form and adds a fixed
 * or caller-given type along with keypoint, paper, sheet or limit values. writeJson turns the
 * collected params into a JSON array of InnerNameValuePair, and fromJson reads that array back
 * into a new form.
 */
package com.vallenix.android.question.common;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.network.IJsonable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Query;
import unnamed.RequestParams;
import unnamed.PlainJson;
import unnamed.StringUtils2;
import unnamed.FormParam;
import retrofit2.http.GET;
import io.reactivex.Observable;
import unnamed.GsonProvider;
import retrofit2.http.Path;

public interface CreateExerciseApi {
    /**
     * tiCourse fills the path segment; the keypoint ids and time range go out under the query
     * names "ids" and "timeRange", shared with the form constants.
     */
    @PlainJson
    @GET("/android/{tiCourse}/exercises")
    Observable<Exercise> createExercise(
            @Path("tiCourse") String tiCourse,
            @Query("type") int type,
            @Query(CreateExerciseForm.PARAM_KEYPOINT_IDS) String pointIds,
            @Query(CreateExerciseForm.PARAM_TIME_RANGE) int forecastTime,
            @Query("order") String order);


    class CreateExerciseForm extends RequestParams implements IJsonable {
        public static final String PARAM_KEYPOINT_IDS = "ids";

        public static final String PARAM_KEYPOINT_ID = "keypointId";

        public static final String PARAM_TYPE = "type";
        public static final String PARAM_CATEGORY_ID = "categoryId";

        public static final String PARAM_PAPER_ID = "paperId";

        public static final String PARAM_LIMIT = "limit";

        public static final String PARAM_SHEET_ID = "sheetId";
        public static final String PARAM_SPRINT_ID = "sprintId";
        public static final String PARAM_TIME_RANGE = "timeRange";

        public static CreateExerciseForm genKeypointForm(int pointId,
                                                         int quickExerciseType,
                                                         int limit) {
            CreateExerciseForm form = new CreateExerciseForm();
            form.addParam(PARAM_KEYPOINT_ID, pointId);
            // Type and limit are optional: zero or negative leaves that parameter out, so only
            // keypointId is always sent.
            if (quickExerciseType > 0) {
                form.addParam(PARAM_TYPE, quickExerciseType);
            }
            if (limit > 0) {
                form.addParam(PARAM_LIMIT, limit);
            }
            return form;
        }

        public static CreateExerciseForm genKeypointForm(int pointId) {
            // Defaults to type 3 with limit 0, so no limit parameter is added.
            return genKeypointForm(pointId, 3, 0);
        }

        public static CreateExerciseForm genPaperForm(int paperId) {
            CreateExerciseForm form = new CreateExerciseForm();
            form.addParam(PARAM_TYPE, 1);
            form.addParam(PARAM_PAPER_ID, paperId);
            return form;
        }

        public static CreateExerciseForm genTemplateForm() {
            CreateExerciseForm form = new CreateExerciseForm();
            form.addParam(PARAM_TYPE, 2);
            return form;
        }

        public static CreateExerciseForm genHomeNewUserGuide(int keypointId, Map<String, String> params) {
            CreateExerciseForm form = new CreateExerciseForm();
            form.addParam(PARAM_KEYPOINT_ID, keypointId);
            // Type 150 is added before the caller's entries, which follow in the map's iteration
            // order.
            form.addParam(PARAM_TYPE, 150);
            for (String key : params.keySet()) {
                form.addParam(key, params.get(key));
            }
            return form;
        }

        public static CreateExerciseForm genCommonForm(int sheetId, int type) {
            CreateExerciseForm form = new CreateExerciseForm();
            // This literal key is the same string as PARAM_SHEET_ID.
            form.addParam("sheetId", sheetId);
            form.addParam(PARAM_TYPE, type);
            return form;
        }

        public static CreateExerciseForm fromJson(String json) {
            // A null or empty string gives null rather than an empty form.
            if (StringUtils2.isEmpty(json)) {
                return null;
            }
            CreateExerciseForm form = new CreateExerciseForm();
            InnerNameValuePair[] pairs = GsonProvider.fromJson(json, InnerNameValuePair[].class);
            for (InnerNameValuePair pair : pairs) {
                form.addParam(pair.name, pair.value);
            }
            return form;
        }

        @Override
        public String writeJson() {
            List<InnerNameValuePair> list = new ArrayList<>();
            // Each FormParam becomes one name/value pair; for example, genPaperForm(7) yields two
            // pairs, type and paperId, with FormParam's string values.
            for (FormParam param : params) {
                list.add(new InnerNameValuePair(param));
            }
            return GsonProvider.toJson(list.toArray());
        }
    }

    class InnerNameValuePair extends BaseData {
        public String name;
        public String value;

        /**
         * The no-argument constructor lets Gson create instances when fromJson parses the array.
         */
        public InnerNameValuePair() {
        }

        public InnerNameValuePair(FormParam original) {
            this.name = original.getName();
            this.value = original.getValue();
        }
    }
}
