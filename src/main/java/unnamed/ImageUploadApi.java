package unnamed;

import io.reactivex.Observable;
import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ImageUploadApi {

    /**
     * Posts one image part to the given upload address; the answer is the list of stored image ids.
     */
    @Multipart
    @POST
    Observable<List<String>> uploadImages(@Url String url, @Part MultipartBody.Part image);
}
