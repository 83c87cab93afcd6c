/*
 * Defines the Retrofit service for a course's smart pen sheet data. create first registers the
 * PageAreaInfo deserializer, once per process, and then fetches a cached service rooted at the
 * course base URL plus "smartpen/". Because of that order, the abstract area type can always be
 * parsed by the time any call returns.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.smartpen.data.PageAreaInfo;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Smart pen data of a course's exercises: the page areas of an exercise sheet.
 */
public interface SmartpenApi {

    /**
     * Areas of every type; each arrives as the subclass its bookType names, already in millimetres.
     */
    @GET("sheet/page-areas")
    Observable<BaseRsp<List<PageAreaInfo>>> getPageAreas(@Query("sheetId") long sheetId);

    /**
     * The relative path "sheet/page-areas" resolves under this root, so the request goes to
     * <course base>smartpen/sheet/page-areas?sheetId=<id>.
     */
    static SmartpenApi create(String tiCourse) {
        Holder.registerAdapter();
        return RetrofitServiceCache.getDefault().getService(QuestionBankApiUrls.getBaseUrl(tiCourse) + "smartpen/", SmartpenApi.class);
    }

    class Holder {
        /**
         * Read and set only inside the synchronized registerAdapter, so the deserializer is added
         * at most once.
         */
        static boolean registered;

        // PageAreaInfo is abstract; the shared Gson needs the deserializer before the service is built.
        static synchronized void registerAdapter() {
            if (!registered) {
                GsonProvider.registerTypeAdapter(PageAreaInfo.class, new PageAreaInfo.PageAreaInfoDeserializer());
                registered = true;
            }
        }
    }
}
