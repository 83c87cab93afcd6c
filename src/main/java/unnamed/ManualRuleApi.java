/*
 * A Retrofit endpoint that fetches the page-area metadata for a sheet as an Observable, sending
 * sheetId as a query parameter.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.smartpen.data.PageAreaInfo;

import io.reactivex.Observable;
import java.util.List;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ManualRuleApi {
    @GET("manual-rule/manualPageInfoMeta")
    Observable<BaseRsp<List<PageAreaInfo>>> getManualPageInfo(@Query("sheetId") long sheetId);
}
