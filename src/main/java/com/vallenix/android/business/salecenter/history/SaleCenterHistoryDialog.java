/*
 * Loads a purchase history list from a HistorySource and shows it as a pick list. fetchAndShow
 * shows a loading dialog, runs source.loadHistory() on an IO thread and handles the result on the
 * main thread. It then either shows a toast saying no courses have been bought or calls
 * showHistory, which goes through showDialog. showDialog builds a dialog titled with
 * source.getLectureName() and filled by a HistoryAdapter, whose row text comes from
 * source.getLabel. Tapping a row dismisses the dialog before passing that item to
 * source.onSelected.
 */
package com.vallenix.android.business.salecenter.history;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ui.RoundCornerButton;
import com.vallenix.android.module.yiliao.keypoint.common.HeightLimitRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.BaseDialog;
import unnamed.Callback3;
import unnamed.ClickLogFunction;
import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import unnamed.HistorySource;
import unnamed.MainThreadScheduler;
import io.reactivex.schedulers.Schedulers;
import unnamed.ScreenUtils;
import unnamed.ToastUtils;

public class SaleCenterHistoryDialog {

    /**
     * The list is a raw type, so nothing checks that its elements match the source's type
     * parameter; a mismatch only fails later, inside getLabel or onSelected.
     */
    public static void showHistory(FbActivity fbActivity, HistorySource source, List list) {
        showDialog(fbActivity, source, list);
    }

    public static <T> void fetchAndShow(FbActivity fbActivity, HistorySource<T> source) {
        // A null source returns before the loading dialog is shown, so there is nothing to
        // dismiss.
        if (source == null) {
            return;
        }
        fbActivity.getDialogManager().showDialog(fbActivity, "");
        // Work runs on an IO scheduler, while results come back on the main thread, so the dialog
        // and toast calls below touch views on the UI thread.
        source.loadHistory().subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getScheduler()).subscribe(new ApiObserverNew<List<T>>(fbActivity) {
            @Override
            public void handleError(Throwable e) {
                // The loading dialog is dismissed on the error path too; otherwise it would stay
                // up after a failed load.
                super.handleError(e);
                fbActivity.getDialogManager().dismissDialog();
            }

            @Override
            public void onData(List<T> list) {
                fbActivity.getDialogManager().dismissDialog();
                // An empty result opens no history dialog; the user sees only the toast.
                if (CollectionUtils.isEmpty(list)) {
                    ToastUtils.show("没有购买过课程");
                } else {
                    showHistory(fbActivity, source, list);
                }
            }
        });
    }

    public static <T> void showDialog(FbActivity fbActivity, HistorySource<T> source, List<T> data) {
        new BaseDialog(fbActivity, fbActivity.getDialogManager(), null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.sale_center_history_dialog);
                // A click on the history_container view dismisses the whole dialog.
                findViewById(R.id.history_container).setOnClickListener(v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                String lectureName = source.getLectureName();
                TextView lectureNameView = findViewById(R.id.lecture_name);
                lectureNameView.setText(lectureName);
                // The list may be at most 68% of the screen height minus 120dp. For example, a
                // 2000px screen at density 3 gives 1360 − 360 = 1000px.
                int maxMaxHeight = Math.round(ScreenUtils.getScreenHeight() * 0.68F) - DensityUtils.dpToPx(120);
                HeightLimitRecyclerView historyList = findViewById(R.id.history_list);
                historyList.setMaxHeight(maxMaxHeight);
                historyList.setLayoutManager(new LinearLayoutManager(historyList.getContext()));
                // The row callback dismisses first and then calls onSelected, so whatever
                // onSelected opens does not sit under this dialog.
                historyList.setAdapter(new HistoryAdapter<T>(data, source::getLabel, t -> {
                    dismiss();
                    source.onSelected(fbActivity, t);
                }));
                historyList.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int position = parent.getChildAdapterPosition(view);
                        // The first row gets no top gap and every later row gets 10dp, so the gaps
                        // fall only between rows. A view with no adapter position (-1) also gets
                        // 10dp.
                        outRect.top = (position == 0) ? 0 : DensityUtils.dpToPx(10);
                        outRect.left = outRect.right = DensityUtils.dpToPx(15);
                    }
                });
            }
        }.show();
    }

    /**
     * Builds each row in code as a RoundCornerButton instead of inflating a layout. It holds no
     * selection state; clicks go straight to onItemClick.
     */
    public static class HistoryAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final List<T> data;
        public final ClickLogFunction<T, String> labeler;
        public final Callback3<T> onItemClick;

        public HistoryAdapter(List<T> data, ClickLogFunction<T, String> labeler, Callback3<T> onItemClick) {
            this.data = data;
            this.labeler = labeler;
            this.onItemClick = onItemClick;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
            // wrap the button.
            return new RecyclerView.ViewHolder(new RoundCornerButton(parent.getContext())) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RoundCornerButton itemView = (RoundCornerButton) holder.itemView;
            // The -1 width is MATCH_PARENT and the height is fixed at 60dp. All styling is
            // reapplied on every bind because holders are recycled across positions.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(-1, DensityUtils.dpToPx(60)));
            itemView.setPadding(DensityUtils.dpToPx(15), 0, DensityUtils.dpToPx(15), 0);
            itemView.setGravity(Gravity.CENTER_VERTICAL);
            itemView.setTextColor(itemView.getResources().getColor(R.color.fb_black));
            itemView.setTextSize(14);
            itemView.setMaxLines(2);
            itemView.setEllipsize(TextUtils.TruncateAt.END);
            itemView.setText(labeler.apply(data.get(position)));
            itemView.withBackgroundColor(0xFFF3F4F8);
            itemView.withRadius(DensityUtils.dpToPx(6));

            itemView.setOnClickListener(v -> {
                // The item is looked up by the position captured at bind time, when the click
                // happens.
                onItemClick.accept(data.get(position));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
