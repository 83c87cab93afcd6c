/*
 * Shows a RecyclerView list of addresses. Tapping a row makes it the one selected row, and tapping
 * the row's edit icon passes that row's address to an OnAddressClickListener. The adapter holds
 * the list and the selected position. Each holder keeps the address it last bound and compares its
 * own layout position with the selected position to pick its icon. Callers read the choice back
 * through getSelectedAddress.
 */
package com.vallenix.android.module.address.dialog;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.address.R;
import com.vallenix.android.module.address.data.Address;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.DimenUtils;
import unnamed.LabelSpan;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressItemViewHolder> {

    /**
     * Static bridge that lets a holder change the adapter's private selection.
     */
    private static void selectItem(AddressListAdapter adapter, int adapterPosition) {
        adapter.setSelectedPosition(adapterPosition);
    }

    public static class AddressItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.address_select_icon)
        ImageView selectView;

        @BindView(R.id.address_name)
        TextView nameView;
        @BindView(R.id.address_phone)
        TextView phoneView;
        @BindView(R.id.address_detail)
        TextView addressView;

        @BindView(R.id.address_action_icon)
        ImageView actionImageView;

        private Address address;

        /**
         * The adapter and listener are captured once when the holder is created, so a listener set
         * on the adapter afterwards does not reach holders that already exist.
         */
        public AddressItemViewHolder(final @NonNull ViewGroup parent, final AddressListAdapter adapter,
                final OnAddressClickListener clickListener) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.address_select_item, parent, false));
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                // The position is read at tap time, so the row's current layout position is the
                // one that gets selected.
                selectItem(adapter, getLayoutPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            actionImageView.setOnClickListener((v) -> {
                if (clickListener != null) {
                    // Sends the address stored by the latest bind, which is null if the row was
                    // last bound with null.
                    clickListener.onAddressSelected(address);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void bind(Address address, long selectedPosition) {

            this.address = address;
            // A null address is stored before returning, so the edit icon then reports null while
            // the text views keep their previous contents.
            if (address == null) {
                return;
            }

            nameView.setText(address.getName());
            phoneView.setText(address.getPhone());
            addressView.setText(formatAddress(address));
            actionImageView.setVisibility(android.view.View.VISIBLE);
            actionImageView.setImageResource(R.drawable.address_edit);
            // 更新选中状态
            if (getLayoutPosition() == selectedPosition) {
                selectView.setImageResource(R.drawable.address_selected);
            } else {
                selectView.setImageResource(R.drawable.address_unselected);
            }
        }

        /**
         * For a default address, puts the two-character label 默认 and a space before the full
         * address, and draws a label span over those two characters with a 4 dp corner radius
         * converted to pixels. Other addresses show the full address text unchanged.
         */
        private CharSequence formatAddress(Address address) {
            if (address.isDefaultAddress()) {
                SpannableStringBuilder builder = new SpannableStringBuilder("默认 " + address.getFullyAddress());
                int radius = DimenUtils.dp2px(4);
                builder.setSpan(new LabelSpan(0xFFE5F1FF, 0xFF3C7CFC, radius), 0, 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return builder;
            } else {
                return address.getFullyAddress();
            }
        }
    }

    private List<Address> addresses;

    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    public Address getSelectedAddress() {
        // Returns null for -1 and for any position past the end, for example after setAddresses
        // installs a shorter list.
        if (selectedPosition < 0 || selectedPosition >= getItemCount()) {
            return null;
        }

        return addresses.get(selectedPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressItemViewHolder holder, int position) {
        holder.bind(addresses.get(position), selectedPosition);
    }

    @Override
    public @NonNull AddressItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressItemViewHolder(parent, this, listener);
    }

    /**
     * Stores the given list reference and keeps selectedPosition, then redraws every row.
     */
    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    private OnAddressClickListener listener;

    public AddressListAdapter setOnAddressClickListener(OnAddressClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Selecting the row that is already selected does nothing. Otherwise both rows are rebound;
     * for example, moving from 2 to 5 redraws row 2 as unselected and row 5 as selected.
     */
    private void setSelectedPosition(int position) {
        if (position == selectedPosition) {
            return;
        }

        int oldPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
    }

    public interface OnAddressClickListener {
        void onAddressSelected(Address address);
    }
}
