/*
 * Requests the smart-paper exercise of a course and parses the JSON body into an ExerciseInfo with
 * the shared Gson.
 */
package unnamed;

import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.exception.DecodeResponseException;
import com.vallenix.android.ti.paperlist.data.ExerciseInfo;

/**
 * The exercise a course's smart paper would give now, whose questions can be downloaded as a pdf.
 */
public class DownloadExerciseApi extends AbstractApi<RequestParams.FormBody, ExerciseInfo> {

    public DownloadExerciseApi(String tiCourse) {
        // The path prefix is derived from tiCourse; the form body is empty.
        super(PathUtils.getApiPrefix(tiCourse) + "/smartpaper/exercise", RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public ExerciseInfo parseBody(String body) throws DecodeResponseException {
        try {
            return GsonProvider.getGson().fromJson(body, ExerciseInfo.class);
        } catch (RuntimeException e) {
            // Gson parse errors are RuntimeExceptions; wrapping them means callers handle only
            // DecodeResponseException.
            throw new DecodeResponseException("smartpaper exercise", e);
        }
    }
}
