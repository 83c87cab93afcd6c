/*
 * Endpoints of the medical keypoint book, resolved against the Android base URL plus
 * /yiliao/keypoint_book/, so every relative path below lands under that segment. Chapter lists
 * come in a full form and a marked form, each with its own per-chapter detail. Marking is a POST
 * and unmarking a DELETE on the same keypoint path. The reading position is saved as a section and
 * keypoint pair.
 */
package unnamed;

import com.vallenix.android.module.yiliao.keypoint.analysis.Section;
import com.vallenix.android.module.yiliao.keypoint.chapter.ChapterDetail;
import com.vallenix.android.module.yiliao.keypoint.chapter.marked.MarkedChapterDetail;
import com.vallenix.android.module.yiliao.keypoint.home.ChaptersAll;
import com.vallenix.android.module.yiliao.keypoint.home.ChaptersMarked;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The medical keypoint book: its chapters, the user's marked keypoints grouped by chapter, and
 * the sections of one chapter with their keypoint analyses, marking keypoints and the reading
 * position.
 */
public interface KeypointApi {

    static KeypointApi getInstance() {
        // The trailing slash keeps the keypoint_book segment when Retrofit resolves the relative
        // paths against it.
        return RetrofitServiceCache.getDefault().getService(PathUtils.getAndroidBaseUrl() + "/yiliao/keypoint_book/", KeypointApi.class);
    }

    @GET("chapters")
    Observable<BaseRsp<ChaptersAll>> getAllChapters();

    @GET("chapters/marked")
    Observable<BaseRsp<ChaptersMarked>> getMarkedChapters();

    @GET("chapters/{chapterId}")
    Observable<BaseRsp<ChapterDetail>> getChapterDetail(@Path("chapterId") long chapterId);

    @GET("chapters/{chapterId}/marked")
    Observable<BaseRsp<MarkedChapterDetail>> getMarkedChapterDetail(@Path("chapterId") long chapterId);

    @GET("sections/{sectionId}")
    Observable<BaseRsp<Section>> getSection(@Path("sectionId") long sectionId);

    /**
     * Same path as unmark; only the HTTP method differs.
     */
    @POST("keypoints/{keypointId}/mark")
    Observable<BaseRsp<Boolean>> mark(@Path("keypointId") long keypointId);

    @DELETE("keypoints/{keypointId}/mark")
    Observable<BaseRsp<Boolean>> unmark(@Path("keypointId") long keypointId);

    /**
     * Both ids go in the query string of a POST that has no body.
     */
    @POST("read_position")
    Observable<BaseRsp<Boolean>> updateReadPosition(@Query("sectionId") long sectionId, @Query("keypointId") long keypointId);
}
