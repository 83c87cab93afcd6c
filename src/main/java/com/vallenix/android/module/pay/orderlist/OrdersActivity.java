/*
 * Order list screen. onCreate sets the title from getPageTitle and builds an OrderListViewModel
 * with the isOnlyEarnest flag. It then binds the view model through ArrayListAdapter to an
 * OrderListAdapter that pages with loadMore and cancels with cancelOrder.
 */
package com.vallenix.android.module.pay.orderlist;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.router.annotation.Route;

import unnamed.ArrayListAdapter;
import unnamed.OrderListAdapter;
import unnamed.OrderListViewModel;
import unnamed.OrderViewHolder;

/**
 * The user's orders; a card opens the order detail, an unpaid one can be cancelled. Coming back
 * from an order reloads the list.
 */
@Route({"/pay/orders", "/logistics"})
public class OrdersActivity extends BaseActivity {
    // Assigned in onCreate and read by onActivityResult to reload the list.
    public OrderListViewModel viewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.pay_orders_activity;
    }

    // Hook for subclasses. It is read once in onCreate, so a different value later has no effect
    // on a list that already exists.
    public boolean isOnlyEarnest() {
        return false;
    }

    public String getPageTitle() {
        return "我的订单";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getPageTitle());
        viewModel = new OrderListViewModel(isOnlyEarnest());
        ArrayListAdapter<UserOrder, Integer, OrderViewHolder> listHelper = new ArrayListAdapter<>();
        listHelper.initView(findViewById(R.id.content));
        listHelper.setEmptyView(findViewById(R.id.empty_view));
        listHelper.bind(this, viewModel, new OrderListAdapter(viewModel::loadMore, viewModel::cancelOrder));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result triggers a refresh, whatever its request or result code. The null
        // check covers a call made before onCreate assigned the view model.
        if (viewModel != null) {
            viewModel.refresh();
        }
    }
}
