/*
 * Dialog that lists instalment plans in a RecyclerView, lets the user pick one, and reports the
 * adapter's selected plan to an InstalmentSelectListener. Each dismissal path, whether through the
 * outer area, the back view or choosing an item, goes through dismiss(), which submits the
 * selection before closing. If no plan arrives marked selected, the first one is marked before the
 * adapter is built, so the list opens with a highlighted choice. InstalmentAdapter and
 * InstalmentItemViewHolder render each plan's per-period price and fee, and switch colours and
 * background on the selected flag.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class InstalmentDialog extends BaseDialog{

    /**
     * Shared with the adapter; onCreate may set selected on its first element.
     */
    public List<DiscountInfo.InstalmentInfo> instalments;
    public InstalmentAdapter adapter;

    public interface InstalmentSelectListener extends DialogListener {

        void onInstalmentSelected(DiscountInfo.InstalmentInfo paytype);
    }

    /**
     * Accepting only InstalmentSelectListener keeps the cast in submitSelection valid for the
     * callback set here.
     */
    public InstalmentDialog(Context context, DialogManager dialogManager, List<DiscountInfo.InstalmentInfo> instalments, InstalmentSelectListener callback) {
        super(context, dialogManager, callback);
        this.instalments = instalments;
    }

    @Override
    public void dismiss() {
        // Runs before the platform dismiss, so the listener receives the choice even when the user
        // closes through the outer area or the back view.
        submitSelection();
        super.dismiss();
    }

    public final void submitSelection(){
        // Sends whichever item the adapter currently reports as selected.
        if(callback != null){
            ((InstalmentSelectListener)callback).onInstalmentSelected((DiscountInfo.InstalmentInfo)adapter.getSelectedItem());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces any content view set by the base onCreate with this layout.
        setContentView(R.layout.pay_instalment_select_dialog);
        findViewById(R.id.dialog).setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Giving the content its own click listener keeps taps inside it from reaching the outer
        // dialog view that dismisses.
        findViewById(R.id.dialog_content).setOnClickListener(view -> SensorsDataAutoTrackHelper.trackViewOnClick(view));
        findViewById(R.id.back).setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final int offset = DimenUtils.dpToPx(15);
        DimenUtils.dpToPx(20);
        // Adds a 15 dp top gap above every row except the one at adapter position 0, so rows are
        // spaced without a leading gap.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = offset;
                }
            }
        });
        // Finds the first plan already marked selected.
        DiscountInfo.InstalmentInfo selected = null;
        for (DiscountInfo.InstalmentInfo instalment : instalments) {
            if (instalment.isSelected()) {
                selected = instalment;
                break;
            }
        }
        // Requires a non-empty list: when no plan is selected, the first becomes the default, and
        // an empty list would make get(0) throw.
        if(selected == null){
            instalments.get(0).selected = true;
        }
        adapter = new InstalmentAdapter(instalments);
        // Picking an item closes the dialog, and dismiss then reports that item.
        adapter.setSelectionListener(item -> dismiss());
        recyclerView.setAdapter(adapter);
    }

    public static class InstalmentAdapter extends SingleChoiceAdapter {
        public List<DiscountInfo.InstalmentInfo> instalments;

        public InstalmentAdapter(List<DiscountInfo.InstalmentInfo> instalments) {
            this.instalments = instalments;
        }


        @Override
        public int getItemCount() {
            return instalments.size();
        }

        @Override
        public List<InstalmentCallback> getItems() {
            // Converts the plan list through toBaseList, so the base adapter works on
            // InstalmentCallback items.
            return SingleChoiceAdapter.toBaseList(instalments);
        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new InstalmentItemViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((InstalmentItemViewHolder) holder).bind(instalments.get(position));
        }
    }

    public static class InstalmentItemViewHolder extends BaseListViewHolder {
        public DiscountInfo.InstalmentInfo instalment;

        public InstalmentItemViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_instalment_select_dialog_item, parent, false));
        }

        @Override
        public InstalmentCallback getItem() {
            return instalment;
        }

        /**
         * Stores the plan for getItem, then writes the price text from the per-period total and
         * the period count, and the fee text from the per-period service fee.
         */
        public void bind(DiscountInfo.InstalmentInfo instalment) {
            this.instalment = instalment;
            Resources resources = itemView.getContext().getResources();
            ViewHelper2 helper = new ViewHelper2(itemView);
            helper.setText(R.id.instalment_item_price, String.format("¥%s*%s期", MoneyFormatter.formatFloat(instalment.periodTotalPayFee, 2), instalment.period));
            helper.setTextColor(R.id.instalment_item_price,
                    resources.getColor(instalment.selected ? R.color.pay_instalment_price_select : R.color.pay_instalment_price_normal));
            helper.setText(R.id.instalment_item_service_charge, String.format("含手续费¥%s/期", MoneyFormatter.formatFloat(instalment.periodServiceFee, 2)));
            helper.setTextColor(R.id.instalment_item_service_charge,
                    resources.getColor(instalment.selected ? R.color.pay_instalment_service_select : R.color.pay_instalment_service_normal));
            // The background also follows the selected flag, so a row must be rebound for a change
            // of selection to show.
            itemView.setBackgroundResource(instalment.selected ? R.drawable.pay_product_item_bg_selected : R.drawable.pay_product_item_bg_normal);
        }
    }
}
