package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.huabei.view.channel.IPayChannelView;

/**
 * Fills the channel picker from the discount's trade channels. The chosen instalment plan is kept
 * on the discount, so the pay bar shows its fees. A free order shows no picker.
 */
public class PayChannelRender {
    public final IPayViewModel viewModel;
    public final IPayChannelView channelView;

    public PayChannelRender(LifecycleOwner lifecycleOwner, IPayViewModel viewModel, IPayChannelView channelView) {
        this.viewModel = viewModel;
        this.channelView = channelView;
        viewModel.getDiscountInfoLiveData().observe(lifecycleOwner, discountInfo -> {
            if (discountInfo == null) {
                return;
            }
            channelView.setVisibility(discountInfo.getPayFee() > 0 ? View.VISIBLE : View.GONE);
            channelView.setChannels(discountInfo.tradeChannels);
        });
        channelView.setInstalmentListener(result -> {
            DiscountInfo discountInfo = viewModel.getDiscountInfoLiveData().getValue();
            if (discountInfo == null || discountInfo.currInstalmentInfo == result) {
                return;
            }
            discountInfo.currInstalmentInfo = (DiscountInfo.InstalmentInfo) result;
            viewModel.getDiscountInfoLiveData().setValue(discountInfo);
        });
    }
}
