/*
 * RxJava Function that merges the pay channels of the response it receives into the response
 * captured at construction, through OrderDetailViewModel.mergePayChannels, and then returns the
 * captured response.
 */
package unnamed;

import io.reactivex.functions.Function;

import com.vallenix.android.module.pay.orderdetail.OrderDetailViewModel;
import com.vallenix.android.retrofit.data.BaseRsp;

public final class RspMergeFunction implements Function {
    public final BaseRsp response;

    public RspMergeFunction(BaseRsp response) {
        this.response = response;
    }

    @Override
    public final Object apply(Object channelRsp) throws Exception {
        // The input must be a BaseRsp, or the cast throws ClassCastException.
        OrderDetailViewModel.mergePayChannels(this.response, (BaseRsp) channelRsp);
        return this.response;
    }
}
