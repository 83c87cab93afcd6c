/*
 * Builds, on each call, a new list of sixteen payment, order, coupon, comment and sale-center
 * routes typed ACTIVITY with priority Integer.MAX_VALUE. Several target classes appear under more
 * than one path. Some templates overlap, so a single path can match more than one entry.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.business.salecenter.SaleCentersActivity;
import com.vallenix.android.business.sales_view.SalesCommentsActivity;
import com.vallenix.android.business.sales_view.group.subpage.comment.SalesCommentsActivityNew;
import com.vallenix.android.business.sales_view.group.subpage.select_teacher.SelectTeacherActivity;
import com.vallenix.android.module.pay.activity.PointsBuyActivity;
import com.vallenix.android.module.pay.couponlist.SelectCouponGroupActivity;
import com.vallenix.android.module.pay.couponlist.UserCouponGroupActivity;
import com.vallenix.android.module.pay.huabei.SaleCenterPayActivity;
import com.vallenix.android.module.pay.orderdetail.OrderDetailActivity;
import com.vallenix.android.module.pay.orderdetail.OrderGiftExpressActivity;
import com.vallenix.android.module.pay.orderlist.FinalOrdersActivity;
import com.vallenix.android.module.pay.orderlist.OrdersActivity;
import com.vallenix.android.module.pay.payagreement.PayAgreementActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_business_pay implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routeTable = new ArrayList<>();
        routeTable.add(new RouteMeta("/sale/center/pay", Integer.MAX_VALUE, SaleCenterPayActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/pay/finalOrders", Integer.MAX_VALUE, FinalOrdersActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/pay/orders", Integer.MAX_VALUE, OrdersActivity.class, RouteMeta.Type.ACTIVITY));
        // The literal "/logistics" opens the same OrdersActivity as "/pay/orders".
        routeTable.add(new RouteMeta("/logistics", Integer.MAX_VALUE, OrdersActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/pay/coupons", Integer.MAX_VALUE, UserCouponGroupActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/pay/coupons/select", Integer.MAX_VALUE, SelectCouponGroupActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/pay/agreement", Integer.MAX_VALUE, PayAgreementActivity.class, RouteMeta.Type.ACTIVITY));
        // Both the leading prefix and the lecture id are captured, so
        // "/abc/lecture/9/smallclass/agreement" yields kePrefix=abc and lectureId=9.
        routeTable.add(new RouteMeta("/{kePrefix}/lecture/{lectureId}/smallclass/agreement", Integer.MAX_VALUE, PayAgreementActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/{kePrefix}/points/pay/{productId}", Integer.MAX_VALUE, PointsBuyActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/order/gift/express", Integer.MAX_VALUE, OrderGiftExpressActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/pay/orders/detail", Integer.MAX_VALUE, OrderDetailActivity.class, RouteMeta.Type.ACTIVITY));
        // A variable cannot span a slash, so "/sales/comments/new/1/2" matches only this entry.
        // "/sales/comments/new/2", however, fits the "/sales/comments/{typeId}/{targetId}"
        // template, with typeId=new and targetId=2.
        routeTable.add(new RouteMeta("/sales/comments/new/{typeId}/{targetId}", Integer.MAX_VALUE, SalesCommentsActivityNew.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/sales/group/selectTeacher", Integer.MAX_VALUE, SelectTeacherActivity.class, RouteMeta.Type.ACTIVITY));
        routeTable.add(new RouteMeta("/sales/comments/{typeId}/{targetId}", Integer.MAX_VALUE, SalesCommentsActivity.class, RouteMeta.Type.ACTIVITY));
        // The custom regex limits centerId to digits. "/sale/guide/center/42" matches both this
        // entry and the {bizName} one, while "/sale/guide/center/abc" matches only the {bizName}
        // one.
        routeTable.add(new RouteMeta("/sale/guide/center/{centerId:\\d+}", Integer.MAX_VALUE, SaleCentersActivity.class, RouteMeta.Type.ACTIVITY));
        // Any single segment of letters, digits, underscores or hyphens matches here, and its
        // value is stored under bizName.
        routeTable.add(new RouteMeta("/sale/guide/center/{bizName}", Integer.MAX_VALUE, SaleCentersActivity.class, RouteMeta.Type.ACTIVITY));
        return routeTable;
    }
}
