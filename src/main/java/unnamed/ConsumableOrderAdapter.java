/*
 * Shows a paged list of consumable orders as rows built from a purchase item layout. The adapter
 * hands each row's order to its view holder, which fills the status, amount, booking time, arrival
 * time, order time and room text, and shows or hides two action buttons by status. Each holder
 * keeps the order it last bound so that its click handlers can pass that order and the row's
 * layout position to the listener given to the adapter. Paging is left to LoadMoreAdapter through
 * the load-more listener passed to the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.studyroom.R;
import com.vallenix.android.module.studyroom.databinding.StudyroomPurchaseItemBinding;
import com.vallenix.android.module.studyroom.home.service.ConsumableOrder;
import com.vallenix.android.module.studyroom.home.service.Order;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.util.TimeUtils;

public class ConsumableOrderAdapter extends LoadMoreAdapter<ConsumableOrder, ConsumableOrderAdapter.ConsumableOrderViewHolder> {

    /**
     * The listener is read once for each holder created in createItemView, so replacing this field
     * later affects only holders created afterwards.
     */
    public OnConsumableOrderActionListener listener;

    public ConsumableOrderAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener, OnConsumableOrderActionListener listener) {
        super(loadMoreListener);
        this.listener = listener;
    }

    @Override
    public void bindItemView(@NonNull ConsumableOrderViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public ConsumableOrderAdapter.ConsumableOrderViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        return new ConsumableOrderAdapter.ConsumableOrderViewHolder(parent, listener);
    }


    public static class ConsumableOrderViewHolder extends RecyclerView.ViewHolder {
        public StudyroomPurchaseItemBinding binding;
        /**
         * Set by bind and null until the first bind, which is why both click handlers check it
         * before calling the listener.
         */
        public ConsumableOrder order;

        public ConsumableOrderViewHolder(@NonNull ViewGroup parent, OnConsumableOrderActionListener listener) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.studyroom_purchase_item, parent, false));
            binding = StudyroomPurchaseItemBinding.bind(itemView);

            // The handlers are attached once per holder and read the order field at click time, so
            // a recycled holder reports whichever order it was most recently bound to.
            binding.cancel.setOnClickListener(view -> {
                if (listener != null && order != null) {
                    listener.onUse(getLayoutPosition(), order);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            binding.forward.setOnClickListener(view -> {
                if (listener != null && order != null) {
                    listener.onCancel(getLayoutPosition(), order);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        public void bind(ConsumableOrder order) {
            this.order = order;

            // Both buttons are hidden first so that a recycled row never keeps buttons from an
            // earlier status. Status 1 turns both back on, status 3 only cancel, and statuses 4
            // and 5 leave both hidden.
            binding.cancel.setVisibility(View.GONE);
            binding.forward.setVisibility(View.GONE);
            switch (order.getOrderStatus()) {
                case 1:
                    binding.status.setText("待支付");
                    binding.status.setTextColor(0xFFFF6D25);
                    binding.cancel.setVisibility(View.VISIBLE);
                    binding.forward.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    binding.status.setText("未消费");
                    binding.status.setTextColor(0xFF47D365);
                    binding.cancel.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    binding.status.setText("已取消");
                    binding.status.setTextColor(0xFFFF6D25);
                    break;
                case 5:
                    binding.status.setText("消费中");
                    binding.status.setTextColor(0xFF47D365);
                    break;
                // Status codes other than 1, 3, 4 and 5 clear the label but keep the text colour
                // of whatever status was bound before.
                default:
                    binding.status.setText("");
            }

            // The pattern prints no decimals, so a pay amount of 12.6 shows as 13 after the
            // currency sign.
            binding.payment.setText(String.format("￥%.00f", order.getPayAmount()));

            // The start shows the full date and time but the end only hour and minute, so a
            // booking that crosses midnight shows no end date.
            binding.bookTime.setText(
                    TimeUtils.formatTime(order.getBookingStartTimeMs(), "yyyy.MM.dd HH:mm")
                            + "-"
                            + TimeUtils.formatTime(order.getBookingEndTimeMs(), "HH:mm")
            );

            // A non-positive consume start shows a fixed placeholder. A started but unfinished
            // order shows an open range ending in "~", and a finished one shows start and finish
            // like the booking range.
            if (order.getConsumeStartTimeMs() <= 0) {
                binding.arriveTime.setText("Y/N");
            } else if (order.getOrderFinishTimeMs() <= 0) {
                binding.arriveTime.setText(
                        TimeUtils.formatTime(order.getConsumeStartTimeMs(), "yyyy.MM.dd HH:mm")
                                + "~"
                );
            } else {
                binding.arriveTime.setText(
                        TimeUtils.formatTime(order.getConsumeStartTimeMs(), "yyyy.MM.dd HH:mm")
                                + "-"
                                + TimeUtils.formatTime(order.getOrderFinishTimeMs(), "HH:mm")
                );
            }

            binding.purchaseTime.setText("下单时间："
                    + TimeUtils.formatTime(order.getCreateTimeMs(), "yyyy.MM.dd HH:mm:ss"));

            // With no sub-order the title and subtitle are cleared, so a recycled row does not
            // show the previous order's room.
            if (CollectionUtils2.isNull(order.getOrder())) {
                binding.title.setText("");
                binding.subTitle.setText("");
                return;
            }
            // The title joins the room name and seat number, and the subtitle shows the place
            // name.
            Order subOrder = order.getOrder();
            binding.title.setText(
                    String.format("%s · 座号 %d", subOrder.getRoomName(), subOrder.getSeatNum())
            );
            binding.subTitle.setText(subOrder.getPlaceName());
        }
    }

    /**
     * Both callbacks receive the holder's layout position at click time together with the order
     * bound to it.
     */
    public interface OnConsumableOrderActionListener {
        void onCancel(int position, @NonNull ConsumableOrder order);

        void onUse(int position, @NonNull ConsumableOrder order);
    }

}
