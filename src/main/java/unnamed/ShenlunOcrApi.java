/*
 * Declares the Retrofit endpoint that uploads an answer photo as a multipart part and returns the
 * recognition result for one question of one course.
 */
package unnamed;

import com.vallenix.android.module.ocr.shenlun.ShenlunRecognitionResult;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Recognises the text of a photographed essay answer.
 */
public interface ShenlunOcrApi {

    static ShenlunOcrApi getInstance() {
        // The service comes from the shared cache under the server base plus a trailing slash, and
        // Retrofit needs that slash on a base URL.
        return RetrofitServiceCache.getDefault().getService(ApiConfig.getServerBase() + "/", ShenlunOcrApi.class);
    }

    @Multipart
    @POST("/android/{tiCourse}/ocr/questions/{questionId}")
    Observable<ShenlunRecognitionResult> recognize(@Part MultipartBody.Part file,
                                                   @Path("tiCourse") String tiCourse,
                                                   @Path("questionId") long questionId);
}
