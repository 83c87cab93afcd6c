package unnamed;

import com.vallenix.android.module.yiliao.keypoint.chapter.ChapterDetail;
import com.vallenix.android.module.yiliao.keypoint.chapter.marked.MarkedChapterDetail;
import com.vallenix.android.module.yiliao.keypoint.home.ChaptersAll;
import com.vallenix.android.module.yiliao.keypoint.home.ChaptersMarked;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The medical keypoint book: its chapters, the user's marked keypoints grouped by chapter, and
 * the sections of one chapter.
 */
public interface KeypointApi {

    static KeypointApi getInstance() {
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
}
