/*
 * RxJava mapping step that attaches a content detail response to the SaleContent captured at
 * construction and emits that same SaleContent object.
 */
package unnamed;

import com.vallenix.android.business.salecenter.ContentSPUViewModel;
import com.vallenix.android.business.salecenter.data.SaleContent;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.functions.Function;

public final class SaleContentMapper implements Function {
    public final SaleContent saleContent;

    public SaleContentMapper(SaleContent saleContent) {
        this.saleContent = saleContent;
    }

    @Override
    public final Object apply(Object contentSPUDetail) throws Exception {
        SaleContent saleContent = this.saleContent;
        ContentSPUViewModel.attachContentDetail(saleContent, (BaseRsp) contentSPUDetail);
        return saleContent;
    }
}
