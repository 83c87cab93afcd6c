/*
 * Row holder whose item view is a PayChannelVerticalView made from the parent's context.
 * bindChannels hides the view when ListUtils.isEmpty reports no channels, and otherwise shows it
 * with the channels and the instalment listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.huabei.view.channel.PayChannelVerticalView;

import java.util.List;

public class PayChannelViewHolder extends RecyclerView.ViewHolder {
    public PayChannelViewHolder(@NonNull ViewGroup parent) {
        super(new PayChannelVerticalView(parent.getContext()));
    }

    public void bindChannels(List<DiscountInfo.ChannelInfo> channels, SingleResultCallback<InstalmentCallback> instalmentListener) {
        PayChannelVerticalView channelView = (PayChannelVerticalView)this.itemView;
        // When the view is hidden, the channels and listener it already has are left on it, so a
        // recycled row keeps them until it is bound with a non-empty list.
        if (ListUtils.isEmpty(channels)) {
            channelView.setVisibility(View.GONE);
        } else {
            channelView.setVisibility(View.VISIBLE);
            channelView.setChannels(channels);
            ((PayChannelVerticalView)this.itemView).setInstalmentListener(instalmentListener);
        }

    }
}
