package unnamed;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.retrofit.data.BaseRsp;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface TeacherApi2 {
    /**
     * Fetches one teacher's summary; the id fills the path placeholder.
     */
    @GET("/android/v3/teachers/{teacherId}/summary")
    Observable<BaseRsp<Teacher>> fetchSummary(@Path("teacherId") int teacherId);
}
