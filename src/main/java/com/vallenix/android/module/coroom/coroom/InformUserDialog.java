/*
 * Shows a dialog for reporting a user: it displays the user's avatar and name, lists fixed reasons
 * in a two-column grid and passes the chosen reason to the listener. ReasonAdapter keeps a single
 * selected reason. The confirm button reads it and calls onConfirm with userId, or shows a toast
 * while nothing is selected. Cancel calls onCancel and then closes the dialog, while confirm
 * closes it only after a reason has been sent. ButterKnife binds the views in onCreate, so they
 * are null before that.
 */
package com.vallenix.android.module.coroom.coroom;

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
import com.vallenix.android.module.coroom.R;
import com.joooonho.SelectableRoundedImageView;

import unnamed.BaseDialog;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils2;
import com.bumptech.glide.Glide;
import unnamed.ToastUtils;

public class InformUserDialog extends BaseDialog {

    public final String avatarUrl;
    public final String userName;
    public long userId;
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
    public ReasonAdapter reasonAdapter;
    @Nullable
    public OnInformListener listener;

    public interface OnInformListener {
        void onCancel();

        void onConfirm(long userId, String reason);
    }

    /**
     * The listener may be null; then cancel only dismisses the dialog, and confirm does nothing,
     * not even show the toast.
     */
    public InformUserDialog(@NonNull Context context, DialogManager dialogManager, long userId, String avatarUrl, String userName, @Nullable OnInformListener listener) {
        super(context, dialogManager, null);
        this.userId = userId;
        this.listener = listener;
        this.avatarUrl = avatarUrl;
        this.userName = userName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.coroom_study_room_inform_user_dialog, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // The default avatar drawable is shown while the image loads and if the load fails.
        Glide.with(getContext()).load(avatarUrl).placeholder(R.drawable.user_avatar_default).error(R.drawable.user_avatar_default).into(avatarView);
        if(CollectionUtils2.isNotEmpty(userName)){
            nameView.setText(userName);
        }
        // Two columns, matching ItemSpacingDecoration, which treats even positions as the left
        // column and odd positions as the right.
        informReasonRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
        reasonAdapter = new ReasonAdapter();
        informReasonRecycler.setAdapter(reasonAdapter);
        informReasonRecycler.addItemDecoration(new ItemSpacingDecoration());

        cancelBtn.setOnClickListener(v -> {
            if(listener != null){
                listener.onCancel();
            }
            dismiss();
        });
        confirmBtn.setOnClickListener(v -> {
            if(listener != null){
                // A reason must be picked first; otherwise a toast is shown and the dialog stays
                // open.
                if(CollectionUtils2.isNotEmpty(reasonAdapter.getSelectedReason())){
                    listener.onConfirm(userId, reasonAdapter.getSelectedReason());
                    dismiss();
                }else {
                    ToastUtils.show("\u8bf7\u5148\u9009\u62e9\u4e3e\u62a5\u539f\u56e0");
                }
            }
        });

    }

    /**
     * Spaces the two-column grid: even positions get spacing on their right and odd positions on
     * their left, so the gap between columns is twice spacing, and every row after the first gets
     * twice spacing above it. For position 3: left = spacing, top = 2 × spacing.
     */
    public static class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

        /**
         * 5 dp converted to pixels once for each decoration instance.
         */
        public int spacing = DensityUtils2.dp2px(5);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            if(position % 2 == 0){
                outRect.right = spacing;
            }else {
                outRect.left = spacing;
            }
            if(position >= 2){
                outRect.top = spacing << 1;
            }
        }
    }

    public static class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder>{

        /**
         * -1 means no selection yet, so no row is drawn as selected.
         */
        public int selectedIndex = -1;
        /**
         * Shown in this order, one string per row; the selected string itself is what onConfirm
         * receives.
         */
        public String[] reasons = {
                "\u53cd\u52a8\u53d1\u8a00",
                "\u8c29\u9a82\u3001\u9a9a\u6270",
                "\u6d89\u9ec4\u53d1\u8a00",
                "\u753b\u9762\u4e0d\u96c5",
                "\u906e\u6321\u955c\u5934",
                "\u5176\u4ed6"
        };

        /**
         * Null until the first tap; after that it always equals reasons[selectedIndex].
         */
        public String selectedReason;

        public String getSelectedReason(){
            return selectedReason;
        }

        @Override
        public int getItemCount() {
            return reasons.length;
        }

        @Override
        public void onBindViewHolder(@NonNull ReasonAdapter.ReasonViewHolder holder, int position) {
            holder.bindReason(reasons[position], position);
        }

        @NonNull
        @Override
        public ReasonAdapter.ReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ReasonViewHolder(parent);
        }

        public class ReasonViewHolder extends RecyclerView.ViewHolder{

            public TextView reasonView;

            public ReasonViewHolder(@NonNull ViewGroup viewGroup) {
                super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.coroom_study_room_inform_reason_item, viewGroup, false));
                reasonView = itemView.findViewById(R.id.inform_reason);
                // A tap records the reason and its index, then redraws the previously selected row
                // and the new one so that only one row appears selected; tapping the selected row
                // again keeps it selected.
                itemView.setOnClickListener(v -> {
                    selectedReason = reasons[getLayoutPosition()];
                    int lastSelectedIndex = selectedIndex;
                    selectedIndex = getLayoutPosition();
                    notifyItemChanged(lastSelectedIndex);
                    notifyItemChanged(selectedIndex);
                });
            }

            public void bindReason(String reason, int position){
                reasonView.setText(reason);
                // Rows are recycled, so every bind resets both the selected state and the text
                // colour.
                reasonView.setSelected(position == selectedIndex);
                if(position == selectedIndex){
                    reasonView.setTextColor(0xFFFFFFFF);
                }else {
                    reasonView.setTextColor(0xFF3C464F);
                }
            }
        }
    }
}
