/*
 * Shows the purchasable interview-remark products in a three-column grid and lets the user pay for
 * one. onCreate first registers a pay presenter with SaleCentersPayViewModel, then fetches that
 * view model and starts ProductViewModel loading. Each product list that is emitted builds a
 * ProductAdapter and creates an order for the first product already marked selected. Tapping a
 * product tile moves the selection and creates a new order. The discount info published by the pay
 * view model sets the total on the pay button, whose click submits the order. Both pay outcomes
 * log the ordered product's title, and success also sends a local member-status sync broadcast.
 */
package com.vallenix.android.module.interview_qa.pay.remark;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.salecenter.SaleCentersPayViewModel;
import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.PayResultHandler;
import unnamed.ProductMoreViewHolder;
import unnamed.ProductViewHolder;
import unnamed.ProductViewModel;
import unnamed.SaleOrder;
import unnamed.StatisticsLogger;
import unnamed.ViewHelper2;
import androidx.lifecycle.ViewModelProviders;
import unnamed.DimenUtils;
import unnamed.MoneyFormatter;
import unnamed.StatusBarUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 面试面评——选择商品支付界面
 */
@Route("/interview/remark/pay")
@Deprecated
public class InterviewRemarkPayActivity extends BaseActivity {

    /**
     * Bound by InterviewRemarkPayActivity_ViewBinding, so it is only usable after the base
     * activity has performed the view binding.
     */
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Set in bindViewModel; it supplies the product list that the grid shows.
     */
    public ProductViewModel productViewModel;
    /**
     * Shared with every ProductAdapter so that tile clicks and the pay button act on the same
     * order state.
     */
    public SaleCentersPayViewModel payViewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.interview_remark_pay_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fixed orientation is requested on every API level except 26, where the platform throws
        // if a translucent activity asks for one; this window's background is transparent.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The presenter is registered before getViewModel is called at the end of this statement,
        // so the fetched view model is already wired to these pay callbacks.
        SaleCentersPayViewModel.createWithPresenter(
                this,
                new PayPresenter(this, new PayResultHandler(this, null) {
                    @Override
                    public void onPaySuccess(String kePrefix) {
                        super.onPaySuccess(kePrefix);

                        // Posts a local "sync.member.status" intent so that in-app listeners can
                        // refresh membership after a purchase.
                        LocalBroadcastManager.getInstance(InterviewRemarkPayActivity.this.getActivity())
                                             .sendBroadcast(new Intent("sync.member.status"));

                        // Reads the product title from the order info LiveData's current value,
                        // which was filled when createOrder ran for the selected product.
                        StatisticsLogger.trackWithId(10012765L,
                                           "type",
                                           payViewModel.getOrderInfoLiveData()
                                                       .getValue().getProduct().getTitle());
                    }

                    @Override
                    public void onPayFailed() {
                        super.onPayFailed();
                        StatisticsLogger.trackWithId(10012764L,
                                           "type",
                                           payViewModel.getOrderInfoLiveData()
                                                       .getValue().getProduct().getTitle());
                    }
                }));

        // The callbacks above read this field, but they only run after a payment, by which time it
        // has been assigned.
        payViewModel = SaleCentersPayViewModel.getViewModel(this);

        bindViewModel();

        StatisticsLogger.trackWithId(10012763L);
    }

    @Override
    public void initTitleBar() {
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setDarkStatusIcons(getWindow());
    }

    /**
     * Observing before loadProducts ensures that the result of this load reaches onProductsLoaded.
     */
    public final void bindViewModel() {
        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
        productViewModel.getProducts().observe(this, this::onProductsLoaded);
        productViewModel.loadProducts();
    }

    /**
     * Runs on every emission of the product list, and each time builds a fresh adapter and a fresh
     * pay-button click listener.
     */
    public final void onProductsLoaded(List<InterviewRemarkProductInfo> remarkProductInfos) {
        ProductAdapter productAdapter = new ProductAdapter(payViewModel, remarkProductInfos);
        productAdapter.setupRecyclerView(recyclerView);

        // Only the first selected product gets an order. If none is marked selected, no order is
        // created until the user taps a tile.
        outer:
        for (InterviewRemarkProductInfo info : remarkProductInfos) {
            if (info.isSelected()) {
                payViewModel.createOrder(new SaleOrder(info));
                break outer;
            }
        }

        // The helper wraps the pay button view, and both the total text and the click handler are
        // looked up through it.
        ViewHelper2 helper2 = new ViewHelper2(findViewById(R.id.pay_btn));

        payViewModel.getDiscountInfoLiveData()
                    .observe(this, discountInfo -> {
                        // The pay fee is shown with two decimals, so a fee of 99.9 is displayed as
                        // 99.90.
                        helper2.setText(R.id.pay_total_money,
                                  MoneyFormatter.formatFloat(discountInfo.getPayFee(), 2));
                        // The listener is replaced on each discount update, so only the latest one
                        // submits the order.
                        helper2.setOnClickListener(R.id.pay_btn, v -> {
                            payViewModel.submitOrder();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    });
    }

    @Override
    public int getWindowBackgroundColor() {
        return android.R.color.transparent;
    }

    /**
     * Lists one tile per product plus one trailing "more" row, and tells the pay view model which
     * product is selected.
     */
    public static class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final SaleCentersPayViewModel payViewModel;

        public final List<InterviewRemarkProductInfo> products;

        public ProductAdapter(SaleCentersPayViewModel payViewModel, List<InterviewRemarkProductInfo> remarkProductInfos) {
            this.payViewModel = payViewModel;
            this.products = remarkProductInfos;
        }

        @Override
        public int getItemCount() {
            // The extra slot is for the trailing "more" row, so 4 products give 5 items.
            return products.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions past the last product are view type 2, the "more" row, and all others are
            // type 1. With 4 products, positions 0 to 3 are type 1 and position 4 is type 2.
            if (position >= products.size()) {
                return 2;
            }

            return 1;
        }

        public void setupRecyclerView(RecyclerView recyclerView) {
            GridLayoutManager lm = new GridLayoutManager(recyclerView.getContext(),
                                                         3);
            lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Products take one of three columns, while the trailing row spans all three.
                    // With 4 products, the rows are [0,1,2], then [3], then the full-width "more"
                    // row.
                    return position < products.size() ? 1 : 3;
                }
            });

            recyclerView.setLayoutManager(lm);

            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect,
                                           @NonNull View view,
                                           @NonNull RecyclerView parent,
                                           @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // The adapter position decides the spacing, and only product tiles (type 1)
                    // get offsets.
                    int position = parent.getChildAdapterPosition(view);
                    int viewType = getItemViewType(position);

                    if (viewType == 1) {
                        outRect.left = DimenUtils.dp2px(8);
                        outRect.right = DimenUtils.dp2px(8);
                        outRect.top = DimenUtils.dp2px(10);
                        outRect.bottom = DimenUtils.dp2px(15);
                        // Because products fill rows from position 0 with one span each, position
                        // % 3 gives the column. Column 0 gets a 15dp left edge, column 2 gets a
                        // 15dp right edge, and inner sides stay at 8dp.
                        int rem = position % 3;
                        if (rem == 0) {
                            outRect.left = DimenUtils.dp2px(15);
                        } else if (rem == 2) {
                            outRect.right = DimenUtils.dp2px(15);
                        }
                        // Only the first row keeps the 10dp top gap. Later rows rely on the 15dp
                        // bottom gap of the row above.
                        if (position >= 3) {
                            outRect.top = 0;
                        }
                    }
                }
            });

            // The adapter is attached only after the layout manager and decoration are set.
            recyclerView.setAdapter(this);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Only product tiles are bound here; the "more" row gets the pay view model through
            // its constructor instead.
            if (holder instanceof ProductViewHolder) {
                ProductViewHolder productViewHolder = (ProductViewHolder) holder;
                productViewHolder.bind(products.get(position));

                // The lambda captures the position from bind time, and notifyDataSetChanged
                // rebinds every row, so the captured positions stay current.
                holder.itemView.setOnClickListener(v -> {

                    // Every other product is deselected. An order is created only when an
                    // unselected tile is tapped, so tapping the already-selected tile creates no
                    // new order.
                    for (int i = 0; i < products.size(); i += 1) {
                        InterviewRemarkProductInfo info = products.get(i);
                        if (i != position) {
                            info.setSelected(false);
                        } else if (!info.isSelected()) {
                            info.setSelected(true);
                            payViewModel.createOrder(new SaleOrder(info));
                        }
                    }

                    // Rebinds all tiles so that the old and new selection states are both redrawn.
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 2 is the single trailing row that getItemViewType reports past the last
            // product.
            if (viewType == 2) {
                return new ProductMoreViewHolder(parent, payViewModel);
            }

            return new ProductViewHolder(parent,
                                         R.layout.interview_remark_pay_product_item_view);
        }
    }
}
