/*
 * Builds a dialog for reporting another user. It shows that user's avatar and name above a
 * two-column grid of reason labels, and passes the chosen reason and the user id to an
 * InformListener. The nested ReasonAdapter holds the single selection, and the confirm button
 * reads it back through getSelectedReason, so nothing reaches the listener until a reason has been
 * tapped. Cancel always dismisses the dialog, and confirm dismisses it only after a reason has
 * been sent.
 */
package com.vallenix.android.module.zixi.gridroom.inform;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.zixi.R;
import com.joooonho.SelectableRoundedImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils2;
import com.bumptech.glide.Glide;
import unnamed.ToastUtils;

public class InformUserDialog extends BaseDialog {

    @BindView(R.id.avatar_shadow)
    public View avatarShadow;
    @BindView(R.id.avatar)
    public SelectableRoundedImageView avatarView;
    @BindView(R.id.name)
    public TextView nameView;
    @BindView(R.id.prime_room_inform_reason_recycler)
    public RecyclerView informReasonRecycler;
    @BindView(R.id.inform_user_cancel)
    public View cancelBtn;
    @BindView(R.id.inform_user_confirm)
    public View confirmBtn;

    /**
     * Reason labels handed to the adapter; null makes the adapter keep its built-in six labels.
     */
    public String[] reasons;
    public ReasonAdapter adapter;
    public long userId;
    public final String avatarUrl;
    public final String userName;
    public InformListener listener;

    public InformUserDialog(@NonNull Context context, DialogManager dialogManager, long userId,
                            String avatarUrl, String name, String[] reasons, @Nullable InformListener listener) {
        super(context, dialogManager, null);
        this.userId = userId;
        this.listener = listener;
        this.avatarUrl = avatarUrl;
        this.userName = name;
        this.reasons = reasons;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.zixi_inform_user_dialog, null);
        setContentView(contentView);
        // Binding must come after inflating, because ButterKnife looks up each @BindView id inside
        // contentView.
        ButterKnife.bind(this, contentView);
        // The default avatar is shown while loading and also replaces the image if the load fails.
        Glide.with(getContext())
                .load(avatarUrl)
                .placeholder(R.drawable.user_avatar_default)
                .error(R.drawable.user_avatar_default)
                .into(avatarView);
        // When this check rejects userName, nameView keeps whatever text the layout gives it.
        if (CollectionUtils2.isNotEmpty(userName)) {
            nameView.setText(userName);
        }
        informReasonRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        adapter = new ReasonAdapter(reasons);
        informReasonRecycler.setAdapter(adapter);
        informReasonRecycler.addItemDecoration(new SpaceItemDecoration());
        // Cancel always closes the dialog, after telling the listener if there is one.
        cancelBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Confirm needs both a listener and a selected reason. Without a listener the tap is only
        // tracked and the dialog stays open; with no reason picked, a toast asks for one and the
        // dialog also stays open.
        confirmBtn.setOnClickListener(view -> {
            if (listener != null) {
                if (CollectionUtils2.isNotEmpty(adapter.getSelectedReason())) {
                    listener.onConfirm(userId, adapter.getSelectedReason());
                    dismiss();
                } else {
                    ToastUtils.show("请先选择举报原因");
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });


    }

    /**
     * Keeps the one selected reason as both its index and its text; selectedPosition -1 means
     * nothing is picked yet, and selectedReason stays null until the first tap.
     */
    public static class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder> {
        public String[] reasons = new String[]{"反动发言", "谩骂、骚扰", "涉黄发言", "画面不雅", "遮挡镜头", "其他"};
        public int selectedPosition = -1;
        public String selectedReason;

        /**
         * An empty array gives a grid with no items, so confirm can never pass its check.
         */
        public ReasonAdapter(String[] reasons) {
            if (reasons != null) {
                this.reasons = reasons;
            }
        }

        @Override
        public int getItemCount() {
            return this.reasons.length;
        }

        public String getSelectedReason() {
            return selectedReason;
        }

        @Override
        public void onBindViewHolder(@NonNull ReasonViewHolder holder, int position) {
            holder.bindReason(reasons[position], position);
        }

        @NonNull
        @Override
        public ReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ReasonViewHolder(parent);
        }

        public class ReasonViewHolder extends RecyclerView.ViewHolder {
            public TextView reasonText;

            public ReasonViewHolder(@NonNull ViewGroup parent) {
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.zixi_inform_reason_item, parent, false));

                reasonText = itemView.findViewById(R.id.inform_reason);
                // A tap records the new reason and index, then redraws both the previous and the
                // new cell so only one stays highlighted: tapping cell 3 after cell 1 rebinds cell
                // 1 as normal and cell 3 as selected.
                itemView.setOnClickListener(view -> {
                    selectedReason = reasons[getLayoutPosition()];
                    int lastSelectedPosition = selectedPosition;
                    selectedPosition = getLayoutPosition();
                    notifyItemChanged(lastSelectedPosition);
                    notifyItemChanged(selectedPosition);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }

            public void bindReason(String reason, int position) {
                reasonText.setText(reason);
                // The selected state and the text color both come from comparing against
                // selectedPosition, so every rebind reflects the current choice; the selected cell
                // gets one opaque ARGB text color and the others get another.
                reasonText.setSelected(position == selectedPosition);
                if (position == selectedPosition) {
                    reasonText.setTextColor(0xFFFFFFFF);
                } else {
                    reasonText.setTextColor(0xFF3C464F);
                }
            }
        }
    }

    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * With 5 dp spacing, left-column cells get 5 dp on their right and right-column cells get
         * 5 dp on their left, so the columns sit 10 dp apart; positions 2 and up get 10 dp above
         * them, so the rows also sit 10 dp apart.
         */
        public int spacing = DensityUtils2.dp(5.0f);

        // Two columns: gap on the inner side of each cell, double gap above every row after the first.
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            // Parity matches the two-column span set in onCreate, so changing that span count
            // means changing this test as well.
            if (childAdapterPosition % 2 == 0) {
                outRect.right = spacing;
            } else {
                outRect.left = spacing;
            }
            if (childAdapterPosition >= 2) {
                outRect.top = spacing << 1;
            }

        }
    }

    /**
     * onCancel has an empty default, so implementers only need onConfirm, which receives the
     * userId given to the dialog's constructor.
     */
    public interface InformListener {
        void onConfirm(long userId, String reason);
        default void onCancel() {
        }
    }
}
