/*
 * Shows payment channels as a one-row grid with one column per channel, and switches to a compact
 * item layout when there are more than two channels. Tapping a channel redraws the grid and
 * reports it to the channel listener. Choosing the instalment channel then opens a dialog, whose
 * pick is stored in selectedInstalment and forwarded to the instalment listener. Any other channel
 * clears the stored plan and reports null. setChannels must run before getPayChannel can return a
 * channel, and a listener set later only hears about later taps.
 */
package com.vallenix.android.module.pay.huabei.view.channel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.pay.data.DiscountInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.BaseListViewHolder;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.InstalmentCallback;
import unnamed.InstalmentDialog;
import unnamed.SingleResultCallback;
import unnamed.SingleChoiceAdapter;
import unnamed.ViewHelper2;

public class PayChannelHorizontalView extends FbLinearLayout implements IPayChannelView {

    public RecyclerView recyclerView;
    public ChannelAdapter adapter;
    /**
     * True when more than two channels were last set. getItemOffsets reads it at layout time to
     * choose a 10dp or 15dp gap.
     */
    public boolean hasManyChannels;

    public SingleResultCallback channelSelectListener;
    public SingleResultCallback instalmentListener;

    /**
     * The plan picked in the instalment dialog. It is null before any pick and after a
     * non-instalment channel is chosen.
     */
    public DiscountInfo.InstalmentInfo selectedInstalment;

    public PayChannelHorizontalView(Context context) {
        super(context, null);
    }

    public PayChannelHorizontalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public PayChannelHorizontalView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initLayout(@NonNull Context context, @NonNull LayoutInflater inflater, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.pay_channel_horizontal, this, true);
        recyclerView = findViewById(R.id.pay_channel_container);
        adapter = new ChannelAdapter();
        // The listener gets the tapped ChannelInfo. notifyDataSetChanged rebinds every cell, so
        // each one redraws from its own selected flag.
        adapter.setSelectionListener(channelInfo -> {
            adapter.notifyDataSetChanged();
            if (channelSelectListener != null) {
                channelSelectListener.onResult(channelInfo);
            }
            // The channel listener has already been told by this point, so it always hears about
            // the channel before any instalment result for it.
            PayApis.TradeChannel channel = ((DiscountInfo.ChannelInfo) channelInfo).channel;
            if (channel == PayApis.TradeChannel.ALIPAY_HB) {
                // A dialog manager is passed only when the context resolves to an FbActivity;
                // otherwise the dialog gets null.
                Activity activity = ActivityUtils.getActivityFromContext(context);
                DialogManager dialogManager = activity instanceof FbActivity ? ((FbActivity) activity).getDialogManager() : null;
                InstalmentDialog instalmentDialog = new InstalmentDialog(context, dialogManager, ((DiscountInfo.ChannelInfo) channelInfo).instalmentFees, instalmentInfo -> {
                    // selectedInstalment changes only inside this callback. Until the dialog
                    // reports a plan, getInstalmentInfo keeps returning the earlier value.
                    selectedInstalment = instalmentInfo;
                    if (instalmentListener != null) {
                        instalmentListener.onResult(instalmentInfo);
                    }
                });
                instalmentDialog.show();
            } else {
                // Leaving the instalment channel drops the stored plan and tells the listener
                // there is none.
                selectedInstalment = null;
                if (instalmentListener != null) {
                    instalmentListener.onResult(null);
                }
            }
        });

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The first cell gets no offset and every later cell gets a left gap. For example,
                // three channels give cells 1 and 2 a 10dp gap each, and two channels give cell 1
                // a 15dp gap.
                int position = parent.getChildAdapterPosition(view);
                if (position != 0) {
                    outRect.left = DensityUtils.dp2px(isManyChannels() ? 10.0f : 15.0f);
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    public final boolean isManyChannels() {
        return hasManyChannels;
    }

    @Override
    public void setChannels(List<DiscountInfo.ChannelInfo> channels) {
        // If no channel is flagged as selected, the first one is marked. An empty list makes
        // get(0) throw, and a null list fails in the loop.
        boolean hasSelectedChannel = false;
        for (DiscountInfo.ChannelInfo channelInfo : channels) {
            if (channelInfo.selected) {
                hasSelectedChannel = true;
                break;
            }
        }
        if (!hasSelectedChannel) {
            channels.get(0).selected = true;
        }

        // The span count equals the list size, so every channel fits in one row. For example,
        // three channels give three equal columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), channels.size());
        recyclerView.setLayoutManager(layoutManager);
        adapter.setChannels(channels);
        adapter.notifyDataSetChanged();
        // Holders pick their layout from the adapter's list size with the same more-than-two test,
        // so cell layout and gap width agree.
        hasManyChannels = channels.size() > 2;
    }

    @Override
    public DiscountInfo.InstalmentInfo getInstalmentInfo() {
        return selectedInstalment;
    }

    @Override
    public PayApis.TradeChannel getPayChannel() {
        // Reads the single-choice adapter's current selection; it is null when nothing is
        // selected.
        DiscountInfo.ChannelInfo channelInfo = (DiscountInfo.ChannelInfo) adapter.getSelectedItem();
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
    public void setInstalmentListener(SingleResultCallback listener) {
        this.instalmentListener = listener;
    }

    /**
     * Keeps the channel list, and getItems hands that same list to the SingleChoiceAdapter base.
     */
    public static class ChannelAdapter extends SingleChoiceAdapter {
        public List<DiscountInfo.ChannelInfo> channels = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            // The compact layout is chosen from the list size at the time the holder is created.
            return new ChannelHolder(parent, channels.size() > 2);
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
            ChannelHolder channelHolder = (ChannelHolder) holder;
            channelHolder.bind(channels.get(position));
        }

        public void setChannels(List<DiscountInfo.ChannelInfo> channels) {
            // A null or empty list is replaced with a fresh empty list, so getItemCount and
            // onBindViewHolder never touch null.
            if (CollectionUtils2.isEmpty(channels)) {
                this.channels = new ArrayList<>();
            } else {
                this.channels = channels;
            }
        }
    }

    public static class ChannelHolder extends BaseListViewHolder {
        public DiscountInfo.ChannelInfo channelInfo;

        public ChannelHolder(ViewGroup parent, boolean isManyChannels) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(isManyChannels ? R.layout.pay_channel_horizontal_item_3 : R.layout.pay_channel_horizontal_item_2,
                            parent,
                            false)
            );
        }

        @Override
        public InstalmentCallback getItem() {
            return channelInfo;
        }

        public void bind(DiscountInfo.ChannelInfo channelInfo) {
            // A channel with no icon entry is skipped, and the holder keeps its previous
            // channelInfo and views.
            if (!channelIcons.containsKey(channelInfo.channel)) {
                return;
            }
            this.channelInfo = channelInfo;

            ViewHelper2 helper = new ViewHelper2(itemView);
            helper.setImageResource(R.id.pay_channel_image, channelIcons.get(channelInfo.channel));
            helper.setText(R.id.pay_channel_text, channelShortNames.get(channelInfo.channel));
            // The ChannelInfo's selected flag drives both the check mark and the cell background.
            helper.setVisibility(R.id.pay_channel_select, channelInfo.selected ? View.VISIBLE : View.GONE);
            itemView.setBackgroundResource(channelInfo.selected ? R.drawable.pay_product_item_bg_selected : R.drawable.pay_product_item_bg_normal);
        }
    }
}
