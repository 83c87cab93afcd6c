/*
 * Shows payment channels as a vertical list of radio rows with per-channel promotion tags. Below
 * it sits a horizontal row of instalment plans for the selected channel. Picking a channel first
 * refreshes the plan row through updateInstalments and then reports the channel. Loading the plan
 * row auto-selects a plan, and the instalment adapter's listener forwards that plan to
 * instalmentListener. Unlike the horizontal picker, the chosen plan is read straight from the
 * instalment adapter, not from a field. setChannels needs a non-empty list and also loads the
 * plans of whichever channel ends up selected.
 */
package com.vallenix.android.module.pay.huabei.view.channel;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.ui.RoundCornerButton;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseListViewHolder;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.InstalmentCallback;
import unnamed.MoneyFormatter;
import unnamed.SingleResultCallback;
import unnamed.SingleChoiceAdapter;
import unnamed.ViewHelper2;

public class PayChannelVerticalView extends LinearLayout implements IPayChannelView {

    public RecyclerView channelList;
    public ChannelAdapter channelAdapter;

    public RecyclerView instalmentList;
    public InstalmentAdapter instalmentAdapter;

    public SingleResultCallback channelSelectListener;
    public SingleResultCallback instalmentListener;

    public PayChannelVerticalView(Context context) {
        this(context, null);
    }

    public PayChannelVerticalView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so initViews runs once whichever constructor is used.
     */
    public PayChannelVerticalView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews(context);
    }

    @Override
    public void setChannels(List<DiscountInfo.ChannelInfo> channels) {
        // The first channel flagged as selected wins. If none is flagged, the first entry is
        // marked; an empty list makes get(0) throw.
        DiscountInfo.ChannelInfo selectedChannel = null;
        for (DiscountInfo.ChannelInfo channelInfo : channels) {
            if (channelInfo.selected) {
                selectedChannel = channelInfo;
                break;
            }
        }
        if (selectedChannel == null) {
            selectedChannel = channels.get(0);
            selectedChannel.selected = true;
        }

        channelAdapter.setChannels(channels);
        // Reserves 40dp per channel, so three channels give a 120dp minimum height.
        channelList.setMinimumHeight(channelAdapter.getItemCount() * DensityUtils.dp2px(40f));
        channelAdapter.notifyDataSetChanged();

        // Loading the selected channel's plans also reports a plan, or null, to instalmentListener
        // if one is set.
        updateInstalments(selectedChannel);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.pay_channel_vertical, this, true);

        channelAdapter = new ChannelAdapter();
        // The plan row is refreshed before the channel listener runs. instalmentListener therefore
        // hears the new channel's plan, or null, before channelSelectListener hears the channel.
        channelAdapter.setSelectionListener(channelInfo -> {
            updateInstalments((DiscountInfo.ChannelInfo) channelInfo);
            if (channelSelectListener != null) {
                channelSelectListener.onResult(channelInfo);
            }
        });
        channelList = findViewById(R.id.pay_channel_container);
        channelList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        channelList.setAdapter(channelAdapter);
        // Adds 17dp above every channel row except the first.
        channelList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position != 0) {
                    outRect.top = DensityUtils.dp2px(17f);
                }
            }
        });

        instalmentList = findViewById(R.id.pay_instalment_container);
        instalmentList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Plans get a 20dp margin before the first item and after the last, with 15dp between
        // items. For example, three plans get left offsets of 20, 15 and 15, and the last also
        // gets a right offset of 20. A single plan only gets the 20dp left margin, because
        // position 0 takes the first branch.
        instalmentList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.left = DensityUtils.dp2px(20f);
                } else {
                    outRect.left = DensityUtils.dp2px(15f);
                    if (position == parent.getAdapter().getItemCount() - 1) {
                        outRect.right = DensityUtils.dp2px(20f);
                    }
                }
            }
        });
        instalmentAdapter = new InstalmentAdapter();
        // Forwards both plan taps and the auto-selection made in setInstalments to
        // instalmentListener.
        instalmentAdapter.setSelectionListener(instalmentInfo -> {
            if (instalmentListener != null) {
                instalmentListener.onResult(instalmentInfo);
            }
        });
        instalmentList.setAdapter(instalmentAdapter);
    }

    public final void updateInstalments(DiscountInfo.ChannelInfo channelInfo) {
        // Channel rows are redrawn first so their radio icons follow the current selected flags.
        channelAdapter.notifyDataSetChanged();
        // A channel without plans reports a null plan, empties the adapter's list and hides the row.
        if (CollectionUtils2.isEmpty(channelInfo.instalmentFees)) {
            instalmentAdapter.instalments = new ArrayList<>();
            instalmentAdapter.notifyDataSetChanged();
            if (instalmentListener != null) {
                instalmentListener.onResult(null);
            }
            instalmentList.setVisibility(View.GONE);
        } else {
            // setInstalments auto-selects and reports a plan before the row is redrawn and shown.
            instalmentAdapter.setInstalments(channelInfo.instalmentFees);
            instalmentAdapter.notifyDataSetChanged();
            instalmentList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public DiscountInfo.InstalmentInfo getInstalmentInfo() {
        // Reads the plan adapter's current selection, returning null when there is none.
        InstalmentCallback instalmentInfo = instalmentAdapter.getSelectedItem();
        if (instalmentInfo == null) {
            return null;
        }
        return (DiscountInfo.InstalmentInfo) instalmentInfo;
    }

    @Override
    public PayApis.TradeChannel getPayChannel() {
        InstalmentCallback selectedItem = channelAdapter.getSelectedItem();
        if (selectedItem == null) {
            return null;
        }
        DiscountInfo.ChannelInfo channelInfo = (DiscountInfo.ChannelInfo) selectedItem;
        // Always false once selectedItem is non-null, since the cast keeps the same reference.
        if (channelInfo == null) {
            return null;
        }
        return channelInfo.channel;
    }

    @Override
    public void setChannelSelectListener(SingleResultCallback listener) {
        this.channelSelectListener = listener;
    }

    @Override
    public void setInstalmentListener(SingleResultCallback callback) {
        this.instalmentListener = callback;
    }

    /**
     * Holds the plan list, and getItems hands that same list to the SingleChoiceAdapter base.
     */
    public static class InstalmentAdapter extends SingleChoiceAdapter {
        public List<DiscountInfo.InstalmentInfo> instalments = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new InstalmentHolder(parent);
        }

        @Override
        public List<InstalmentCallback> getItems() {
            return SingleChoiceAdapter.toBaseList(instalments);
        }

        @Override
        public int getItemCount() {
            return instalments.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((InstalmentHolder) holder).bind(instalments.get(position));
        }

        /**
         * Keeps the list by reference and uses the first plan already flagged as selected;
         * otherwise it flags the first plan. The chosen plan is then pushed to the selection
         * listener. It does not notify the adapter, so the caller redraws. The list must be
         * non-empty, which updateInstalments ensures, because get(0) would throw.
         */
        public void setInstalments(List<DiscountInfo.InstalmentInfo> instalments) {
            this.instalments = instalments;
            DiscountInfo.InstalmentInfo selected = instalments.stream()
                    .filter(instalmentInfo -> instalmentInfo.selected)
                    .findFirst()
                    .orElse(null);
            if (selected == null) {
                selected = instalments.get(0);
                selected.selected = true;
            }
            // Because of this call, just loading a channel's plans counts as a selection for the
            // listener.
            if (selectionListener != null) {
                selectionListener.onResult(selected);
            }
        }
    }

    public static class InstalmentHolder extends BaseListViewHolder {

        public DiscountInfo.InstalmentInfo instalment;

        public InstalmentHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_channel_vertical_instalment_item, parent, false));
        }

        @Override
        public DiscountInfo.InstalmentInfo getItem() {
            return instalment;
        }

        public void bind(DiscountInfo.InstalmentInfo instalment) {
            this.instalment = instalment;

            ViewHelper2 helper2 = new ViewHelper2(itemView);
            // The first line shows the per-period total with two decimals and then the period
            // count through the "¥%s*%s期" pattern. The second line shows the per-period service
            // fee.
            helper2.setText(R.id.instalment_item_price, String.format("¥%s*%s期", MoneyFormatter.formatFloat(instalment.periodTotalPayFee, 2), instalment.period));
            helper2.setText(R.id.instalment_item_service_charge, String.format("含手续费¥%s/期", MoneyFormatter.formatFloat(instalment.periodServiceFee, 2)));
            updateSelection(instalment.selected);
        }

        /**
         * Sets the selected state on the row and on both texts, so each can switch its own
         * selected-state drawable or color.
         */
        public final void updateSelection(boolean selected) {
            itemView.setSelected(selected);
            itemView.findViewById(R.id.instalment_item_price).setSelected(selected);
            itemView.findViewById(R.id.instalment_item_service_charge).setSelected(selected);
        }
    }

    /**
     * Unlike the horizontal adapter, setChannels stores the list exactly as given, with no null or
     * empty replacement.
     */
    public static class ChannelAdapter extends SingleChoiceAdapter {
        public List<DiscountInfo.ChannelInfo> channels = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new ChannelHolder(parent);
        }

        @Override
        public List<InstalmentCallback> getItems() {
            return SingleChoiceAdapter.toBaseList(channels);
        }

        @Override
        public int getItemCount() {
            return channels.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ChannelHolder viewHolder = (ChannelHolder) holder;
            viewHolder.bind(channels.get(position));
        }

        public void setChannels(List<DiscountInfo.ChannelInfo> channels) {
            this.channels = channels;
        }

    }

    public static class ChannelHolder extends BaseListViewHolder {

        public DiscountInfo.ChannelInfo channelInfo;

        public ChannelHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_channel_vertical_item, parent, false));
        }

        @Override
        public DiscountInfo.ChannelInfo getItem() {
            return channelInfo;
        }

        /**
         * Stores the channel so getItem can return it, then fills the icon and the full channel
         * name from the shared maps.
         */
        public void bind(DiscountInfo.ChannelInfo channelInfo) {
            this.channelInfo = channelInfo;

            ViewHelper2 helper = new ViewHelper2(itemView);
            helper.setImageResource(R.id.pay_channel_image, channelIcons.get(channelInfo.channel));
            helper.setText(R.id.pay_channel_text, channelNames.get(channelInfo.channel));
            setSelectedIcon(channelInfo.selected);
            bindPromotionHints(channelInfo, helper);
        }

        /**
         * Hides the tag row when a channel has no hints. Otherwise it rebuilds the tag list from
         * this channel's hints on every bind.
         */
        public final void bindPromotionHints(DiscountInfo.ChannelInfo channelInfo, ViewHelper2 helper) {
            helper.setVisible(R.id.promotion_hints, CollectionUtils2.isNotEmpty(channelInfo.promotionHints));
            if (CollectionUtils2.isEmpty(channelInfo.promotionHints)) {
                return;
            }

            RecyclerView promotionHintsView = (RecyclerView) helper.getView(R.id.promotion_hints);

            // The 5dp gap is added only once per view. Rebinding a recycled row reuses the same
            // RecyclerView, and decorations would otherwise stack.
            if (promotionHintsView.getItemDecorationCount() <= 0) {
                promotionHintsView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.left = DensityUtils.dp2px(5f);
                    }
                });
            }

            // A new layout manager and adapter are set on each bind, so a recycled row shows the
            // hints of the channel it was last bound to.
            promotionHintsView.setLayoutManager(new LinearLayoutManager(promotionHintsView.getContext(), RecyclerView.HORIZONTAL, false));
            promotionHintsView.setAdapter(new RecyclerView.Adapter() {
                @Override
                public int getItemCount() {
                    // The adapter captures channelInfo from this bind call, so it always counts
                    // that channel's hints.
                    return channelInfo.promotionHints.size();
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    // Each hint is a RoundCornerButton styled in code with text size 10, a 0.5dp
                    // border, 2.5dp corners and 5dp by 2dp padding.
                    RoundCornerButton button = (RoundCornerButton) holder.itemView;
                    button.setText(channelInfo.promotionHints.get(position));
                    button.setTextSize(10);
                    button.withBorderColor(0xFFFFB490);
                    button.withBorderWidth(DensityUtils.dp2px(0.5f));
                    button.withRadius(DensityUtils.dp2px(2.5f));
                    button.setTextColor(0xFFFF5400);
                    button.setPadding(
                            DensityUtils.dp2px(5f),
                            DensityUtils.dp2px(2f),
                            DensityUtils.dp2px(5f),
                            DensityUtils.dp2px(2f)
                    );
                }

                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    // Items are buttons built in code, so no item layout is inflated.
                    RoundCornerButton roundCornerButton = new RoundCornerButton(parent.getContext());
                    return new RecyclerView.ViewHolder(roundCornerButton) {
                    };
                }
            });
        }

        /**
         * Picks the checked or unchecked radio drawable from the selected flag.
         */
        public final void setSelectedIcon(boolean selected) {
            ImageView selectIcon = itemView.findViewById(R.id.pay_channel_select);
            selectIcon.setImageResource(selected ? R.drawable.pay_radio_checked : R.drawable.pay_radio_normal);
        }
    }

}
