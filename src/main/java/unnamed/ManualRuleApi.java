package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.smartpen.data.PageAreaInfo;

import io.reactivex.Observable;
import java.util.List;

public interface ManualRuleApi {
    /**
     * Page area info for one sheet, with sheetId sent as the "sheetId" query parameter.
     */
    @GetRequest("manual-rule/manualPageInfoMeta")
    Observable<BaseRsp<List<PageAreaInfo>>> getManualPageInfo(@QueryParam("sheetId") long sheetId);
}
