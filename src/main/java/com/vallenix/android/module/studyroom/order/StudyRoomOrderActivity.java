/*
 * Lists the user's consumable orders page by page through StudyRoomViewModel, bound to a
 * RecyclerView by listHelper, and acts on single orders. The adapter's onCancel callback opens the
 * order detail page or the study-room pay page. Its onUse callback asks for confirmation and then
 * calls the cancel API. Both routed pages are opened with request code 1, and a RESULT_OK result
 * reloads the list, as does a successful cancel. Back either follows the normal stack or jumps to
 * the study-site home route, depending on the backPre request parameter.
 */
package com.vallenix.android.module.studyroom.order;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.module.studyroom.R;
import com.vallenix.android.module.studyroom.home.service.ConsumableOrder;
import com.vallenix.android.module.studyroom.home.service.Order;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.ArrayListAdapter;
import unnamed.ApiHelper;
import unnamed.CollectionUtils2;
import unnamed.ConsumableOrderAdapter;
import unnamed.DialogCallbacks;
import unnamed.DimenUtils;
import unnamed.RouteRequest;
import unnamed.Router;
import androidx.lifecycle.ViewModelProviders;

@Route({"/studysite/order"})
public class StudyRoomOrderActivity extends BaseActivity {
    @BindView(R.id.list_container)
    public View listContainer;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    // Filled from the route's request parameters; when false, back opens the study-site home route
    // instead of finishing normally.
    @RequestParam
    public boolean backPre = false;
    public ConsumableOrderAdapter adapter;
    // Ties the list container, the view model and the adapter together, and is what refresh() is
    // called on whenever the orders may have changed.
    public ArrayListAdapter<ConsumableOrder, Integer, ConsumableOrderAdapter.ConsumableOrderViewHolder> listHelper = new ArrayListAdapter<>();

    @Override
    public String getPageId() {
        return "studyroom.mydata.seatappoint";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.studyroom_order_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        // -1 is Activity.RESULT_OK and 1 is the request code set on both routes opened from
        // onCancel, so only an OK return from those pages reloads the list; every other result
        // goes to the default handling.
        if (requestCode != 1 || resultCode != -1) {
            super.onActivityResult(requestCode, resultCode, intent);
        } else {
            this.listHelper.refresh();
        }
    }

    @Override
    public void onBackPressed() {
        // Back uses the normal stack only when the caller passed backPre.
        if (this.backPre) {
            super.onBackPressed();
        } else {
            Router.getInstance().open(this, "/studysite/home");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Obtained through ViewModelProviders and scoped to this activity, so the same instance
        // comes back while the activity is being recreated.
        StudyRoomViewModel studyRoomViewModel = ViewModelProviders.of(this).get(StudyRoomViewModel.class);
        // initView must run before bind below, which attaches the view model and adapter to the
        // views set up here.
        this.listHelper.initView(this.listContainer);
        // spacing above every item except the first
        this.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            public int spacing = DimenUtils.dp2px(10);

            @Override
            public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
                super.getItemOffsets(rect, view, recyclerView, state);
                // Item 0 gets no top offset and every later item gets 10dp, so the gap appears
                // only between rows.
                rect.top = recyclerView.getChildLayoutPosition(view) == 0 ? 0 : this.spacing;
            }
        });
        // Scrolling near the end calls the view model's loadMore to fetch the next offset page.
        this.adapter = new ConsumableOrderAdapter(studyRoomViewModel::loadMore, new ConsumableOrderAdapter.OnConsumableOrderActionListener() {
            @Override
            public void onCancel(int i, ConsumableOrder consumableOrder) {
                // A nonzero related order id takes precedence and opens its detail page; otherwise
                // a present order opens the pay page, and with neither the tap does nothing.
                if (consumableOrder.getRelatedOrderId() != 0) {
                    RouteRequest.RouteRequestBuilder routeRequestBuilder = new RouteRequest.RouteRequestBuilder();
                    routeRequestBuilder.setPath("/pay/orders/detail");
                    routeRequestBuilder.addParam("userOrderId", consumableOrder.getRelatedOrderId());
                    routeRequestBuilder.setRequestCode(1);
                    Router.getInstance().route(StudyRoomOrderActivity.this, routeRequestBuilder.build());
                } else if (!CollectionUtils2.isNull(consumableOrder.getOrder())) {
                    Order order = consumableOrder.getOrder();
                    // The product combines the order's content type, id, title and quantity with
                    // the consumable's total amount and biz context.
                    Product product = new Product();
                    product.setContentType(order.getContentType());
                    product.setProductId(order.getContentId());
                    product.setPrice(consumableOrder.getTotalAmount());
                    product.setBizContext(consumableOrder.getBizContext());
                    product.setTitle(order.getTitle());
                    product.setItemQuantity(order.getItemQuantity());
                    Router router = Router.getInstance();
                    StudyRoomOrderActivity studyRoomOrderActivity = StudyRoomOrderActivity.this;
                    RouteRequest.RouteRequestBuilder routeRequestBuilder2 = new RouteRequest.RouteRequestBuilder();
                    routeRequestBuilder2.setPath("/studyroom/pay");
                    routeRequestBuilder2.addParam("product", product);
                    routeRequestBuilder2.setRequestCode(1);
                    router.route(studyRoomOrderActivity, routeRequestBuilder2.build());
                }
            }

            @Override
            public void onUse(int i, ConsumableOrder consumableOrder) {
                // Despite the callback name, this path shows the cancel confirmation.
                StudyRoomOrderActivity.this.showCancelDialog(consumableOrder);
            }
        });
        this.listHelper.bind(this, studyRoomViewModel, this.adapter, true);
    }

    // The list returned by the cancel call is ignored; a successful response only triggers a fresh
    // reload, so the screen shows the server's current orders.
    public final void requestCancelOrder(long orderId) {
        ApiHelper.getQrCodeLoginApi().cancelConsumableOrder(orderId).subscribe(new BaseRspObserver<List<ConsumableOrder>>() {
            @Override
            public void onRspData(@NonNull List<ConsumableOrder> list) {
                StudyRoomOrderActivity.this.listHelper.refresh();
            }
        });
    }

    // Only the positive button acts, cancelling by the consumable order's own id (not its related
    // order id); the negative button just closes the dialog.
    public final void showCancelDialog(final ConsumableOrder consumableOrder) {
        AlertDialog.AlertBuilder alertBuilder = new AlertDialog.AlertBuilder(this);
        alertBuilder.setManager(getDialogManager());
        alertBuilder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onCancel() {
                DialogCallbacks.onCancel(this);
            }

            @Override
            public void onDismiss() {
                DialogCallbacks.onDismiss(this);
            }

            @Override
            public void onNegativeClick() {
            }

            @Override
            public void onPositiveClick() {
                StudyRoomOrderActivity.this.requestCancelOrder(consumableOrder.getId());
            }
        });
        alertBuilder.setTitle("确认取消订单么？");
        alertBuilder.setNegativeText("返回");
        alertBuilder.setPositiveText("确定");
        alertBuilder.build().show();
    }
}
