/*
 * Lists goods cards in a RecyclerView, each drawn from one GoodsData item. setGoodsList swaps in a
 * new list and redraws every row. Each holder fills its views in bind and picks labels, note and
 * the used marker from the concrete GoodsData subtype. Holders remember the last item bound, so a
 * tap can pass that item to the shared OnGoodsClickListener.
 */
package com.vallenix.android.module.studyroom.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.studyroom.R;
import com.vallenix.android.module.studyroom.home.data.GoodsData;
import com.vallenix.android.ui.FbFlowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.CollectionUtils2;

public class PurchaseCardAdapter extends RecyclerView.Adapter<PurchaseCardAdapter.PurchaseCardViewHolder> {

    /**
     * Kept by reference; null counts as an empty list.
     */
    public List<? extends GoodsData> goodsList;
    public OnGoodsClickListener listener;

    public PurchaseCardAdapter(OnGoodsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Zero for a null list, so onBindViewHolder only runs once goodsList is set.
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PurchaseCardViewHolder holder, int position) {
        holder.bind(goodsList.get(position));
    }

    @NonNull
    @Override
    public PurchaseCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder gets the same listener that was given to the constructor.
        return new PurchaseCardViewHolder(parent, listener);
    }

    public void setGoodsList(List<? extends GoodsData> list) {
        this.goodsList = list;
        notifyDataSetChanged();
    }

    public static class PurchaseCardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.sub_title)
        public TextView subtitle;

        @BindView(R.id.applicable_period)
        public TextView applicablePeriod;

        @BindView(R.id.price)
        public TextView price;

        @BindView(R.id.label_list)
        public FbFlowLayout labelList;

        @BindView(R.id.content)
        public TextView content;

        @BindView(R.id.card_divider_line)
        public View cardDividerLine;

        @BindView(R.id.status)
        public View status;
        public GoodsData goods;

        public PurchaseCardViewHolder(@NonNull ViewGroup parent, OnGoodsClickListener listener) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.studyroom_purchase_card, parent, false));
            ButterKnife.bind(this, itemView);

            // The click reports the item bound most recently to this holder, since holders are
            // reused across positions. Tracking runs whether or not a listener is set.
            itemView.setOnClickListener(view -> {
                if (listener == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                listener.onGoodsClick(goods);

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        public void bind(GoodsData goods) {
            this.goods = goods;
            title.setText(goods.getGoodsName());
            String subTitle = goods.getSubTitle();
            // Only null hides the subtitle; an empty string keeps it visible with no text.
            if (subTitle == null) {
                subtitle.setVisibility(View.GONE);
            } else {
                subtitle.setVisibility(View.VISIBLE);
                subtitle.setText(subTitle);
            }

            if (CollectionUtils2.isEmptyText(goods.getAdaptiveTime())) {
                applicablePeriod.setVisibility(View.GONE);
            } else {
                applicablePeriod.setVisibility(View.VISIBLE);
                applicablePeriod.setText(goods.getAdaptiveTime());
            }

            // Holders are recycled, so the previous item's labels are removed and the list hidden
            // before new labels are added.
            labelList.removeAllViews();
            labelList.setVisibility(View.GONE);

            LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            // For example, a PurchaseTimesCard with 3 uses left gets one label reading 剩余3次 (3
            // remaining).
            if (goods instanceof GoodsData.PurchaseTimesCard) {
                TextView label = (TextView) inflater.inflate(R.layout.studyroom_sales_label_item, labelList, false);
                label.setText(String.format("剩余%d次", ((GoodsData.PurchaseTimesCard) goods).getLeftTimes()));
                label.setTextColor(0xffff6d25);
                label.setBackgroundResource(R.drawable.studyroom_rounded3_orange_bg);
                labelList.addView(label);
            }

            if (goods instanceof GoodsData.TimesCard) {
                GoodsData.TimesCard timesCard = (GoodsData.TimesCard) goods;
                // This is the only place that makes the label list visible: it adds one label per
                // usable room, so two rooms give two blue labels.
                if (CollectionUtils2.isNotEmpty(timesCard.getUsableRooms())) {
                    labelList.setVisibility(View.VISIBLE);
                    for (String s : timesCard.getUsableRooms()) {
                        TextView label = (TextView) inflater.inflate(R.layout.studyroom_sales_label_item, labelList, false);
                        label.setText(s);
                        label.setTextColor(0xff3c7cfc);
                        label.setBackgroundResource(R.drawable.studyroom_rounded3_blue_bg);
                        labelList.addView(label);
                    }
                }
            }

            // A note and its divider appear only for purchased cards whose note text is not empty;
            // all other goods hide both.
            if ((goods instanceof GoodsData.PurchaseCard
                    || goods instanceof GoodsData.PurchaseTimesCard)
                    && !CollectionUtils2.isEmptyText(goods.getNote())) {
                content.setVisibility(View.VISIBLE);
                cardDividerLine.setVisibility(View.VISIBLE);
                content.setText(goods.getNote());
            } else {
                content.setVisibility(View.GONE);
                cardDividerLine.setVisibility(View.GONE);
            }

            // For purchased cards the price is hidden, and the status view shows whether the card
            // has been used.
            if (goods instanceof GoodsData.PurchaseCard) {
                GoodsData.PurchaseCard c = (GoodsData.PurchaseCard) goods;
                status.setVisibility(c.isUsed() ? View.VISIBLE : View.GONE);
                price.setVisibility(View.GONE);
            }

            if (goods instanceof GoodsData.PurchaseTimesCard) {
                GoodsData.PurchaseTimesCard c = (GoodsData.PurchaseTimesCard) goods;
                status.setVisibility(c.isUsed() ? View.VISIBLE : View.GONE);
                price.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives the GoodsData of the tapped card.
     */
    public interface OnGoodsClickListener {

        void onGoodsClick(GoodsData goods);
    }
}
