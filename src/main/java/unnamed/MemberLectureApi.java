package unnamed;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.vip.course.data.MemberEpisode;
import com.vallenix.android.module.vip.course.data.MemberLecture;
import com.vallenix.android.module.vip.course.data.MemberLectureFilterLabel;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;
import retrofit2.http.GET;

public interface MemberLectureApi {
    String baseUrl = ApiEnvironment.getUrlPrefix() + (FbAppConfig.getInstance().isDevServer() ? "lessons-test.example" : "lessons.example") + "/android/" + AppPathInfo.getSegment() + "/";

    @GET("member_lectures/{id}/filtrate_labels")
    Observable<BaseRsp<List<MemberLectureFilterLabel>>> getFilterLabels(@UrlPathParam("id") int id);

    @GET("member_lectures/{id}/episodes")
    Observable<BaseRsp<List<MemberEpisode>>> getEpisodes(@UrlPathParam("id") int id, @UrlQueryParam("filtrate_values") String filtrateValues, @UrlQueryParam("start") int start, @UrlQueryParam("len") int len);

    @GET("member_lectures")
    Observable<BaseRsp<MemberLecture>> getLectures(@UrlQueryParam("course_id") int courseId);
}
