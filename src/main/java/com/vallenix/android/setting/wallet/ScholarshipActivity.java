/*
 * Shows the user's scholarship balance and a detail list fetched page by page, using the list's
 * current size as the next start offset. onResume fetches the balance again and restarts the list
 * from offset 0. A scroll listener asks for the next page whenever the list can't scroll further
 * down. The loading and hasMore flags are shared by the scroll listener and the request callbacks;
 * they prevent overlapping requests and stop paging after a short page.
 */
package com.vallenix.android.setting.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.setting.R;
import com.vallenix.android.setting.wallet.coupon.data.UserBalanceBean;
import com.vallenix.android.setting.wallet.data.ScholarshipItemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppApiProvider;
import unnamed.DateUtils;
import unnamed.MoneyUtils;
import unnamed.Router;

/**
 * The scholarship balance with its detail list, paged by start offset; withdraw opens the
 * withdrawal screen.
 */
@Route({"/scholarship/home"})
public class ScholarshipActivity extends BaseActivity {
    // The page size sent to the server; a page shorter than this is taken as the last one.
    private static final int PAGE_SIZE = 20;

    public TextView balanceView;
    public TextView emptyView;
    public RecyclerView listView;
    public final List<ScholarshipItemBean> items = new ArrayList<>();
    public final DetailAdapter adapter = new DetailAdapter();
    // True from sending a detail request until its data or error arrives; while true, loadDetails
    // returns at once.
    public boolean loading;
    // Cleared when a page comes back null or shorter than PAGE_SIZE, and reset to true in
    // onResume.
    public boolean hasMore = true;

    @Override
    public int getLayoutResId() {
        return R.layout.wallet_scholarship_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        balanceView = findViewById(R.id.balance);
        emptyView = findViewById(R.id.empty);
        listView = findViewById(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the last row is fully in view, or when the
                // rows don't fill the list, so any scroll at the bottom asks for more. loadDetails
                // ignores the call if a request is running or no pages are left.
                if (!recyclerView.canScrollVertically(1)) {
                    loadDetails();
                }
            }
        });
        findViewById(R.id.withdraw).setOnClickListener(v -> Router.getInstance().open(this, "/wallet/withdraw"));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadBalance();
        // Clearing first makes items.size() zero, so the first request after a resume starts at
        // offset 0 and replaces what was shown.
        items.clear();
        adapter.notifyDataSetChanged();
        hasMore = true;
        loadDetails();
    }

    public final void loadBalance() {
        AppApiProvider.getDefaultService().getUserBalance().subscribe(new ApiObserverNew<BaseRsp<UserBalanceBean>>() {
            @Override
            public void onData(BaseRsp<UserBalanceBean> rsp) {
                if (rsp.getData() != null) {
                    // The balance arrives in cents and is converted to yuan before formatting.
                    balanceView.setText(MoneyUtils.formatYuan(MoneyUtils.centToYuan(rsp.getData().getBalanceCent())));
                }
            }
        });
    }

    public final void loadDetails() {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        // The start offset is the number of rows already held, so after two full pages of 20 the
        // next call asks for 20 rows from offset 40.
        AppApiProvider.getDefaultService().getBalanceDetails(PAGE_SIZE, items.size())
                .subscribe(new ApiObserverNew<BaseRsp<List<ScholarshipItemBean>>>() {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        // On error the loading flag is released but hasMore is left as it was, so
                        // the next scroll to the bottom asks for the same offset again. showItems
                        // then shows the empty view if nothing has loaded.
                        loading = false;
                        showItems();
                    }

                    @Override
                    public void onData(BaseRsp<List<ScholarshipItemBean>> rsp) {
                        loading = false;
                        List<ScholarshipItemBean> page = rsp.getData();
                        // For example, a page of 20 keeps hasMore true, while a page of 7 or a
                        // null page sets it false and stops paging until the next resume.
                        hasMore = page != null && page.size() >= PAGE_SIZE;
                        if (page != null) {
                            items.addAll(page);
                        }
                        showItems();
                    }
                });
    }

    public final void showItems() {
        adapter.notifyDataSetChanged();
        // The empty view is updated from the item list after every response, whether it succeeded
        // or failed.
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    // Only processing and failed entries get a status text; every other status value shows an
    // empty string.
    public static String statusText(int status) {
        switch (status) {
            case ScholarshipItemBean.STATUS_PROCESSING:
                return "处理中";
            case ScholarshipItemBean.STATUS_FAILURE:
                return "失败";
            default:
                return "";
        }
    }

    public class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_scholarship_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The amount's sign comes from isAddition and its value is converted from cents, so a
            // deduction of 1250 cents shows a minus before the formatted form of 12.5 yuan.
            ScholarshipItemBean item = items.get(position);
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.title)).setText(item.getTitle());
            ((TextView) view.findViewById(R.id.time)).setText(DateUtils.formatDateTime(item.getCreatedTime()));
            ((TextView) view.findViewById(R.id.amount)).setText((item.isAddition() ? "+" : "-")
                    + MoneyUtils.formatYuan(MoneyUtils.centToYuan(item.getAmountCent())));
            ((TextView) view.findViewById(R.id.status)).setText(statusText(item.getStatus()));
        }
    }
}
