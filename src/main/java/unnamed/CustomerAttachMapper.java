/*
 * An RxJava mapping step that merges a fetched customer response into a SaleContent fixed at
 * construction. Each apply call passes that held instance and the response to
 * ContentSPUViewModel.attachCustomer.
 */
package unnamed;

import com.vallenix.android.business.salecenter.ContentSPUViewModel;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.SaleContent;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.functions.Function;

/**
 * Puts the fetched customer pricing on the held SaleContent and returns that same instance.
 */
public final class CustomerAttachMapper implements Function<BaseRsp<Customer>, SaleContent> {
    /**
     * Every apply call receives this same object, so one mapper reused across several responses
     * routes them all into one SaleContent.
     */
    public final SaleContent saleContent;

    public CustomerAttachMapper(SaleContent saleContent) {
        this.saleContent = saleContent;
    }

    @Override
    public SaleContent apply(BaseRsp<Customer> rsp) throws Exception {
        return ContentSPUViewModel.attachCustomer(saleContent, rsp);
    }
}
