/*
 * Binds one UserOrder to the header row of an order detail list, inflated from order_detail_head
 * and filled through a ViewHelper2 whose setters chain. bindOrder first picks between a status
 * label and a price block, then fills the totals, the optional instalment line, the id, time and
 * title, and last the discount section with its dialog.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.pay.orderlist.UserOrder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

public class OrderDetailViewHolder extends RecyclerView.ViewHolder {

    public ViewHelper2 viewHelper;


    public OrderDetailViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_detail_head,
                parent, false));
        viewHelper = new ViewHelper2(itemView);
    }

    public void bindOrder(UserOrder order) {
        // Only status 1 shows the payable price; any other status shows the order's status text
        // and hides the price group.
        if(order.getStatus() != 1){
            viewHelper.setText(R.id.paid_status, order.getStatusStr())
                    .setVisibility(R.id.paid_status, View.VISIBLE)
                    .setVisibility(R.id.price_group, View.GONE);
        }
        else{
            // Two decimals in the default locale, so a payFee of 12.5 becomes 12.50, or 12,50
            // where the locale uses a decimal comma.
            String price = String.format(Locale.getDefault(), "%.2f", order.getPayFee());
            viewHelper.setText(R.id.price, price)
                    .setTextColor(R.id.price, 0xFFFF9319)
                    .setVisibility(R.id.paid_status, View.GONE)
                    .setVisibility(R.id.price_group, View.VISIBLE);
        }
        viewHelper
                .setVisibility(R.id.divider_line, View.VISIBLE)
                .setVisibility(R.id.total, View.VISIBLE)
                .setVisibility(R.id.total_title, View.VISIBLE)
                .setVisibility(R.id.discount, View.VISIBLE)
                .setVisibility(R.id.discount_title, View.VISIBLE)
                .setVisibility(R.id.view_more, View.GONE);

        if (order.instalmentInfo != null) {
            String payInstallmentFee = "\u00a5%s*%s\u671f(\u542b\u624b\u7eed\u8d39\u00a5%s/\u671f)";
            // The template takes three %s values: the per-period payment, then the number of
            // periods, then the per-period service fee, with both amounts cut to two decimals by
            // MoneyFormatter.
            payInstallmentFee = String.format(payInstallmentFee,
                    MoneyFormatter.formatFloat(order.instalmentInfo.periodTotalPayFee, 2),
                    order.instalmentInfo.period,
                    MoneyFormatter.formatFloat(order.instalmentInfo.periodServiceFee, 2));
            viewHelper.setText(R.id.pay_instalment_fee, payInstallmentFee)
                    .setVisibility(R.id.pay_instalment_tip, View.VISIBLE)
                    .setVisibility(R.id.pay_instalment_fee, View.VISIBLE);
        } else {
            viewHelper.setVisibility(R.id.pay_instalment_tip, View.GONE)
                    .setVisibility(R.id.pay_instalment_fee, View.GONE);
        }

        // The order name reads the first item's title, so the order is expected to carry at least
        // one item.
        viewHelper.setText(R.id.order_id,
                String.format(Locale.getDefault(), "\u8ba2\u5355\u7f16\u53f7\uff1a%d", order.getId()))
                .setText(R.id.order_time, "\u4e0b\u5355\u65f6\u95f4\uff1a" + OrderFormatUtils.formatDateTime(order.getCreatedTime()))
                .setText(R.id.total, String.format(Locale.getDefault(), "%.2f", order.getTotalFee()))
                .setText(R.id.order_name, order.getItems().get(0).getContentTitle());


        if(order.getDiscount() != null && order.getDiscount().getDiscountItems() != null){
            // Built only when discount details exist; the click casts the item's context to
            // FbActivity to get its dialog manager, so the row must be hosted in one.
            View.OnClickListener dialogOnclickListener = view -> {
                DiscountDetailDialog discountDetailDialog = new DiscountDetailDialog(itemView.getContext(), (
                        (FbActivity)itemView.getContext()).getDialogManager(), null , order.getDiscount());
                discountDetailDialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            };
            viewHelper.setOnClickListener(R.id.discount_unfold_icon, dialogOnclickListener);

            // The price text is written again here with the same payFee format, and the unfold
            // icon is shown only when the total discount is above zero, so a discount of 0 hides
            // it.
            viewHelper.setText(R.id.discount, String.format(Locale.getDefault(), "%.2f",
                    order.getDiscount().getTotalDiscountFee()))
            .setText(R.id.price, String.format(Locale.getDefault(), "%.2f", order.getPayFee()))
            .setVisibility(R.id.discount_unfold_icon, order.getDiscount().getTotalDiscountFee() > 0 ?
                    View.VISIBLE : View.GONE);
        }
    }
}
