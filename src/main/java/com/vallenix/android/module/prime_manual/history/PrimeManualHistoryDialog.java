/*
 * Dialog that lists the user's past manual-review purchases for one course and reports which one
 * is tapped. onCreate inflates the layout, wires the tap-to-dismiss areas and an optional buy
 * button, and then requests the history. If the request fails, or returns an empty list, the
 * dialog closes; otherwise HistoryAdapter fills the list. The adapter highlights the entry whose
 * id equals selectedId. A tap hands that entry's id to the OnItemSelectListener and then closes
 * the dialog.
 */
package com.vallenix.android.module.prime_manual.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.prime_manual.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.BaseDialog;
import unnamed.Consumer;
import unnamed.PrimeManualApi;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.CollectionUtils;
import unnamed.ToastUtils;

public class PrimeManualHistoryDialog extends BaseDialog {

    /**
     * The listener is kept as the base class's callback and cast to this type when an entry is
     * picked.
     */
    public interface OnItemSelectListener extends DialogListener {
        void onItemSelected(long id);
    }

    public String tiCourse;
    public RecyclerView recyclerView;
    public HistoryAdapter adapter;
    /**
     * Id of the entry to highlight; if no history entry has this id, no row is highlighted.
     */
    public long selectedId;
    public boolean showBuy;
    /**
     * Passed on unchanged as the selectedGuideId parameter when the buy route is opened.
     */
    public int selectedGuideId;

    public PrimeManualHistoryDialog(@NonNull Context context
            , DialogManager dialogManager
            , OnItemSelectListener selectListener
            , String tiCourse
            , long id
            , boolean showBuy
            , int selectedGuideId) {
        super(context, dialogManager, selectListener);
        this.tiCourse = tiCourse;
        this.selectedId = id;
        this.showBuy = showBuy;
        this.selectedGuideId = selectedGuideId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(getContext())
                .inflate(R.layout.prime_manual_history_dialog, null);
        recyclerView = root.findViewById(R.id.recycler_view);
        // Tapping either the root or the container closes the dialog.
        root.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        root.findViewById(R.id.container)
                .setOnClickListener(v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        setContentView(root);

        View buy = root.findViewById(R.id.buy);
        // GONE removes the button from the layout, instead of leaving empty space.
        buy.setVisibility(showBuy ? View.VISIBLE : View.GONE);
        buy.setOnClickListener(v -> {
            // Opens the buy route for the same course and then closes the dialog.
            Router.getInstance().open(v.getContext(), new RouteRequest.Builder()
                    .setPath(String.format("/%s/prime_manual/buy", tiCourse))
                    .addParam("selectedGuideId", selectedGuideId)
                    .build());
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The history is fetched on every onCreate; no result from an earlier request is kept.
        PrimeManualApi.getInstance().listHistory(tiCourse)
                .subscribe(new ApiObserverNew<BaseRsp<List<PrimeManualHistoryItem>>>() {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        dismiss();
                    }

                    @Override
                    public void onData(BaseRsp<List<PrimeManualHistoryItem>> rsp) {
                        // A null or empty list shows a toast and closes the dialog, so an empty
                        // list is never shown.
                        if (CollectionUtils.isEmpty(rsp.getData())) {
                            ToastUtils.show("没有精品人工批改");
                            dismiss();
                            return;
                        }
                        // The id is forwarded only when a listener exists, but the dialog closes
                        // in either case.
                        adapter = new HistoryAdapter(rsp.getData(), selectedId, (id) -> {
                            if (callback != null) {
                                ((OnItemSelectListener) callback).onItemSelected(id);
                            }
                            dismiss();
                        });
                        recyclerView.setAdapter(adapter);
                    }
                });
    }

    /**
     * Adapter that shows one title per purchase and marks at most one row as selected.
     */
    public static class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public int selectedIndex = -1;
        public List<PrimeManualHistoryItem> items;
        public Consumer<Long> onSelect;

        public HistoryAdapter(List<PrimeManualHistoryItem> items
                , long selectedId
                , Consumer<Long> onSelect) {
            this.onSelect = onSelect;
            this.items = items;
            // The loop does not stop at the first match, so a repeated id selects its last
            // position. For example, ids [5, 7, 5] with selectedId 5 give selectedIndex 2.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getId() == selectedId) {
                    selectedIndex = i;
                }
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PrimeManualHistoryItem item = items.get(position);
            ((TextView) holder.itemView).setText(item.getManualReview().getTitle());
            // Each bind sets selected explicitly, so a recycled view never keeps the highlight
            // from an earlier row.
            holder.itemView.setSelected(position == selectedIndex);
            holder.itemView.setOnClickListener(v -> {
                onSelect.accept(item.getId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // onBindViewHolder casts itemView to TextView, so the item layout's root view must be
            // a TextView.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.prime_manual_history_item, parent, false)){};
        }
    }
}
