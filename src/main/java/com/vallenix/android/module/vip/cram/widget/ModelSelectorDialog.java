/*
 * Lists the difficulties of a template item, marks one as chosen and reports the confirmed choice.
 * showDialog passes the list and the preselected difficulty to selectDifficulty, which flags each
 * entry by type and refreshes DifficultyAdapter, and then shows the dialog. Tapping a row only
 * moves the mark. The confirm button hands selectedDifficulty to the listener and closes the
 * dialog, while cancel just closes it. Locked entries (status 0) are drawn in their own colour and
 * disabled.
 */
package com.vallenix.android.module.vip.cram.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.cram.data.CramItemBean.DifficultyBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.VipRouter;

public class ModelSelectorDialog extends BaseDialog {
    public OnDifficultySelectListener listener;
    /**
     * A non-null list from selectDifficulty replaces this one. The chosen flags written on its
     * items are what each row reads in bind.
     */
    public List<DifficultyBean> difficultys = new ArrayList<>();
    public DifficultyAdapter adapter = new DifficultyAdapter();
    /**
     * The pending choice; confirm passes it on even when the user changed nothing since
     * showDialog.
     */
    public DifficultyBean selectedDifficulty;
    /**
     * Fixed height for the list when it has more than six entries.
     */
    public int maxHeight = DensityUtils.dp2px(288.0F);

    public ModelSelectorDialog(@NonNull Context context, DialogManager dialogManager, OnDifficultySelectListener listener) {
        super(context, dialogManager, null);

        this.listener = listener;
    }

    /**
     * Flags as chosen every entry whose type equals difficultyBean's type and clears the rest. For
     * example, types [1, 2, 3] with chosen type 2 give false, true, false. difficultyBean must be
     * non-null whenever the list has entries. A null list keeps the previous list.
     */
    public final void selectDifficulty(List<DifficultyBean> difficultys, DifficultyBean difficultyBean) {
        selectedDifficulty = difficultyBean;
        if (difficultys != null) {
            this.difficultys = difficultys;
        }
        for (int i = 0; i < this.difficultys.size(); i++) {
            DifficultyBean item = this.difficultys.get(i);
            item.setLocalIsChosen(item.getType() == difficultyBean.getType());
        }
        // Receives the argument itself; when that is null, the adapter keeps its own list and only
        // refreshes.
        adapter.setDifficultys(difficultys);
    }

    public void showDialog(List<DifficultyBean> difficultys, DifficultyBean difficultyBean) {
        selectDifficulty(difficultys, difficultyBean);
        // The list is set before show, because show runs onCreate on first display and onCreate
        // sizes the list and builds the description from it.
        super.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_cram_model_selector_dialog);

        findViewById(R.id.cancelBtn).setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        findViewById(R.id.confirmBtn).setOnClickListener(view -> {
            // The listener receives the pending choice before the dialog closes.
            listener.onDifficultySelected(selectedDifficulty);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        LinearLayout.LayoutParams recyclerViewLayoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // More than six entries get a fixed height so the list scrolls; for example, seven entries
        // are capped at maxHeight. Six or fewer wrap their content.
        if (difficultys != null && difficultys.size() > 6) {
            recyclerViewLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            recyclerViewLayoutParams.height = maxHeight;
        } else {
            recyclerViewLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            recyclerViewLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        recyclerView.setLayoutParams(recyclerViewLayoutParams);

        // Row taps reuse selectDifficulty with the dialog's current list, so only the chosen flags
        // and the pending choice change.
        adapter.setListener(difficultyBean -> {
            this.selectedDifficulty = difficultyBean;
            this.selectDifficulty(this.difficultys, difficultyBean);
        });

        String contentDescStr = VipRouter.getCardContentDesc(difficultys);
        TextView contentDesc = findViewById(R.id.contentDesc);
        // The description appears only when non-empty; otherwise its visibility stays as the
        // layout sets it.
        if (CollectionUtils2.isNotEmpty(contentDescStr)) {
            contentDesc.setText(contentDescStr);
            contentDesc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows one row per difficulty. Rows report taps through the listener the dialog sets in
     * onCreate.
     */
    public static final class DifficultyAdapter extends RecyclerView.Adapter {
        public List<DifficultyBean> difficultys = new ArrayList<>();
        public OnDifficultySelectListener listener;

        public DifficultyAdapter() {

        }

        @Override
        public int getItemCount() {
            return difficultys.size();
        }

        /**
         * A null list keeps the current entries but still refreshes the rows.
         */
        public void setDifficultys(List<DifficultyBean> difficultys) {
            if (difficultys != null) {
                this.difficultys = difficultys;
            }
            notifyDataSetChanged();
        }

        public void setListener(OnDifficultySelectListener listener) {
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ItemHolder) {
                ItemHolder itemHolder = (ItemHolder) holder;
                itemHolder.bind(difficultys.get(position), listener);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(parent);
        }
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;
        public OnDifficultySelectListener listener;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Reads the bean from the tag set in bind. Disabled (locked) rows do not fire clicks.
            name.setOnClickListener(view -> {
                DifficultyBean difficultyBean = (DifficultyBean) itemView.getTag();
                listener.onDifficultySelected(difficultyBean);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        public ItemHolder(@NonNull ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_cram_model_selector_dialog_item, parent, false));
        }

        /**
         * Draws the name, the selected state and the enabled state from the bean. A locked row
         * uses its own colour whatever its chosen flag; unlocked rows get one colour when chosen
         * and another when not. A null item leaves the row unchanged.
         */
        public void bind(DifficultyBean item, OnDifficultySelectListener listener) {
            if (item == null) {
                return;
            }

            boolean chosen = item.isLocalIsChosen();
            boolean lock = item.getStatus() == 0;
            String difficultyName = VipRouter.getDifficultyName(item);
            name.setText(difficultyName);
            name.setSelected(chosen);
            name.setEnabled(!lock);
            if (lock) {
                name.setTextColor(0x668a9095);
            } else {
                name.setTextColor(chosen ? 0xff3c7cfc : 0xff8a9095);
            }
            // The tag and listener are stored for the click handler set up in the constructor.
            this.itemView.setTag(item);
            this.listener = listener;
        }
    }

    public interface OnDifficultySelectListener {
        void onDifficultySelected(DifficultyBean difficultyBean);
    }
}
