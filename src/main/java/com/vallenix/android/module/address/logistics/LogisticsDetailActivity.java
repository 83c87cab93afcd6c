/*
 * Shows the shipment tracking for an order under the route "/logistics/detail" as a list of
 * ProductExpress entries. When a LogisticsItem arrives as a request parameter or as the "data"
 * extra, its logistics URL is queried. The result is wrapped as one ProductExpress carrying the
 * item's company, order id and productSets. Without it, entries are listed by productSetId. An
 * empty result shows a not-shipped message, and an error shows a query-error message, each in
 * place of the list.
 */
package com.vallenix.android.module.address.logistics;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.address.R;
import com.vallenix.android.module.address.logistics.data.LogisticsItem;
import com.vallenix.android.module.address.logistics.data.ProductExpress;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressApi;
import unnamed.CollectionUtils2;
import unnamed.SpaceItemDecoration;

@Route("/logistics/detail")
public class LogisticsDetailActivity extends BaseActivity {


    protected @BindView(R.id.loading) ProgressBar loading;
    protected @BindView(R.id.error_message) TextView errorMessageView;
    protected @BindView(R.id.recycler_list) RecyclerView recyclerView;
    protected @RequestParam LogisticsItem logisticsInfo;
    protected @RequestParam String productSetId;
    protected @RequestParam List<ProductExpress.ProductSet> productSets;

    private ProductExpressAdapter productAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the "data" parcelable extra when the router did not fill the field.
        if (logisticsInfo == null) {
            logisticsInfo = getIntent().getParcelableExtra("data");
        }
        initRecyclerView();
        loadLogistics();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        productAdapter = new ProductExpressAdapter();
        recyclerView.setAdapter(productAdapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(-10, LinearLayout.VERTICAL));
    }

    private void loadLogistics() {
        // Hides any earlier message and shows the spinner before choosing which request to send.
        errorMessageView.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        (logisticsInfo != null
                ? AddressApi.getInstance().getLogisticsDetail(logisticsInfo.getLogisticsUrl())
                        .map(rsp -> {
                            // Copies code and message; data is set only when tracking steps exist,
                            // so an empty detail reaches onData as no data and shows the
                            // not-shipped message.
                            BaseRsp<List<ProductExpress>> result = new BaseRsp<>();
                            result.setCode(rsp.getCode());
                            result.setMsg(rsp.getMsg());
                            if (CollectionUtils2.isNotEmpty(rsp.getData())) {
                                ProductExpress express = new ProductExpress(logisticsInfo.getLogisticsCompany(),
                                        logisticsInfo.getLogisticsOrderId(), productSets, rsp.getData());
                                List<ProductExpress> dataList = new ArrayList<>();
                                dataList.add(express);
                                result.setData(dataList);
                            }
                            return result;
                        })
                : AddressApi.getInstance().listProductExpress(productSetId))
                .subscribe(new ApiObserverNew<BaseRsp<List<ProductExpress>>>() {
            @Override
            public void handleError(Throwable e) {
                // Hides the spinner and swaps the list for the query-error message.
                loading.setVisibility(View.GONE);
                showErrorMessage(R.string.logistics_detail_query_error);
            }

            @Override
            public void onData(BaseRsp<List<ProductExpress>> rsp) {
                loading.setVisibility(View.GONE);
                // No entries also clears the adapter so stale rows are not kept behind the
                // message.
                if (CollectionUtils2.isEmpty(rsp.getData())) {
                    showErrorMessage(R.string.logistics_detail_not_send_tip);
                    productAdapter.setExpressList(null);
                } else {
                    // Made visible again because showErrorMessage hides the list.
                    recyclerView.setVisibility(View.VISIBLE);
                    productAdapter.setExpressList(rsp.getData());
                }
            }
        });
    }

    /**
     * Hides the list and shows the given string resource in its place.
     */
    private void showErrorMessage(@StringRes int errMsg) {
        recyclerView.setVisibility(View.GONE);
        errorMessageView.setVisibility(View.VISIBLE);
        errorMessageView.setText(errMsg);
    }
}
