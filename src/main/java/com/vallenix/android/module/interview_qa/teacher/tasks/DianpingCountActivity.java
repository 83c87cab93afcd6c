/*
 * Lets a teacher pick a count from a server-supplied list of options, with the current value
 * marked. The options are loaded on creation. Tapping one that differs from currCount sends
 * updateApportionLimit, and when the server answers true the choice goes back to the caller under
 * the "select" extra with RESULT_OK. Tapping the current value returns it without a request, and a
 * failed load shows a toast and closes the screen.
 */
package com.vallenix.android.module.interview_qa.teacher.tasks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CorrectionApiProvider;
import unnamed.Consumer;
import io.reactivex.schedulers.Schedulers;
import unnamed.MainThreadScheduler;
import unnamed.ToastUtils;
import unnamed.ViewHelper2;
import unnamed.ViewInflater;

@Route("/mnms/teacher/dianping/count")
public class DianpingCountActivity extends BaseActivity {
    @RequestParam
    public int currCount;

    public CountAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.mnms_dianping_task_count_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDialogManager().showDialog(this, "");
        // The list is fetched on the IO scheduler and delivered on the main thread, where the
        // dialog is dismissed before the adapter is built.
        CorrectionApiProvider.getApi().getTeacherCounts()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new RspObserver<List<Integer>>() {
                    @Override
                    public void onApiException(ApiException exception) {
                        super.onApiException(exception);
                        ToastUtils.toastRes(R.string.load_data_fail);
                        finish();
                    }

                    @Override
                    public void onRspData(final @NonNull List<Integer> integers) {
                        getDialogManager().dismissDialog();
                        setupAdapter(integers);
                    }
                });
    }

    public final void setupAdapter(List<Integer> countList) {
        adapter = new CountAdapter(countList, currCount, new Consumer<Integer>() {
            @Override
            public void accept(final Integer integer) {
                // Tapping the count that is already set returns it directly without another update
                // request.
                if (currCount == integer) {
                    finishWithSelection(integer);
                    return;
                }
                // The check mark moves to the tapped row before the request is sent; if the update
                // then fails, that row stays checked while currCount keeps its old value.
                adapter.selected = integer;
                adapter.notifyDataSetChanged();
                CorrectionApiProvider.getApi().updateApportionLimit(integer)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.getScheduler())
                        .subscribe(new RspObserver<Boolean>() {
                            @Override
                            public void onRspData(@NonNull Boolean aBoolean) {
                                if(aBoolean){
                                    finishWithSelection(integer);
                                }else{
                                    // A false answer goes through the same error path, so it shows
                                    // the same load-failure toast and the screen stays open.
                                    onApiException(new ApiException());
                                }
                            }

                            @Override
                            public void onApiException(ApiException exception) {
                                super.onApiException(exception);
                                ToastUtils.toastRes(R.string.load_data_fail);
                            }
                        });
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public final void finishWithSelection(int select) {
        Intent intent = new Intent();
        // The chosen count is returned as the "select" int extra.
        intent.putExtra("select", select);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public class CountAdapter extends RecyclerView.Adapter {
        public List<Integer> items = new ArrayList<>();
        /**
         * Holds a count value, not a row position, so every row whose count equals it shows the
         * check mark.
         */
        public int selected;
        public Consumer<Integer> onItemClick;

        public CountAdapter(List<Integer> list,int selected,
                     Consumer<Integer> onItemClick) {
            items = list;
            this.selected = selected;
            this.onItemClick = onItemClick;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Row state is recomputed from selected on every bind, which is why changing selected
            // needs notifyDataSetChanged to refresh the visible rows.
            int count = items.get(position);
            CountViewHolder viewHolder = (CountViewHolder) holder;
            viewHolder.bindItem(count, count == selected, onItemClick);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only one row type exists, so viewType is ignored and each holder gets its view from
            // ViewInflater with the count item layout.
            return new CountViewHolder(parent);
        }
    }

    public class CountViewHolder extends RecyclerView.ViewHolder {
        public CountViewHolder(@NonNull ViewGroup parent) {
            super(ViewInflater.inflate(parent, R.layout.mnms_dianping_count_item_view));
        }

        public void bindItem(final int count, boolean selected, final Consumer<Integer> onItemClick) {
            ViewHelper2 viewHelper = new ViewHelper2(itemView);
            // The label is the count followed by a fixed suffix, and the select indicator is shown
            // only for the selected row.
            viewHelper.setText(R.id.count, String.format("%s条", count));
            viewHelper.setVisible(R.id.select, selected);
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null callback makes the row inert, but the click is still reported to
                    // SensorsDataAutoTrackHelper afterwards.
                    if (onItemClick != null) {
                        onItemClick.accept(count);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
    }
}
