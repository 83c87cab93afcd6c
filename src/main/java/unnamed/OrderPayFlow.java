/*
 * Drives buying a lecture: startBuy checks the login state, then sends the user to offline pay, to
 * the pay page, or straight to a free order. Offline pay first asks the server whether it is
 * allowed. A free order is created without the pay page; on success it notifies the order helper,
 * posts a buy-success event and shows a success dialog. Which dialog appears depends on whether
 * the lecture wants a form after ordering and whether the user has filled it. Server results are
 * observed on the main thread before any page or dialog opens.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.pay.data.PayOrder;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.detail.Dialogs$DisablePayOfflineDialog;
import com.vallenix.android.ke.detail.Dialogs$PaySuccAndFillInfoDialog;
import com.vallenix.android.ke.detail.Dialogs$PaySuccDialog;
import com.vallenix.android.module.pay.data.RequestOrder;

import java.util.Collections;
import java.util.List;

public class OrderPayFlow {
    /**
     * Goes into the success-dialog arguments and the form check; the pay methods take a prefix
     * argument, which startBuy fills with this field.
     */
    public final String kePrefix;
    public final String source;
    public final OrderHelper orderHelper;
    /**
     * Passed to every opening of the pay page; it is public and mutable, so callers can change it
     * before startBuy.
     */
    public int entrance = 111;

    public OrderPayFlow(String kePrefix, String source, OrderHelper orderHelper) {
        this.kePrefix = kePrefix;
        this.source = source;
        this.orderHelper = orderHelper;
    }

    /**
     * Checks in a background call whether offline payment is enabled: if so it opens the pay page,
     * otherwise it shows the disabled-pay dialog, and on failure it shows a load-failure toast.
     */
    public final void payOffline(final Activity activity, final String kePrefix, final Lecture lecture, final List<Customer.CustomerServiceOption> customerServiceOptions, final float zkBonusPrice) {
        BlockingApiClient.create(() -> new OfflinePayEnabledRequest(kePrefix).syncCall(null))
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean payEnabled) {
                        super.onNext(payEnabled);
                        // For the dialog the activity is cast to FbActivity, so callers must pass
                        // one; startBuy always does.
                        if (payEnabled) {
                            RouteLauncher.openLecturePay(
                                    activity,
                                    kePrefix,
                                    lecture.getId(),
                                    customerServiceOptions,
                                    zkBonusPrice,
                                    source,
                                    entrance);
                        } else {
                            ((FbActivity) activity).getPresenter().showDialog(Dialogs$DisablePayOfflineDialog.class);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        ToastUtils.show(R.string.load_data_fail);
                    }
                });
    }

    public final void payOnline(final FbActivity activity,
                           final Lecture lecture,
                           final List<Customer.CustomerServiceOption> customerServiceOptions,
                           final float zkBonusPrice,
                           final String kePrefix) {
        // Only a lecture whose pay price is exactly zero and that needs no address skips the pay
        // page; a free lecture that needs an address still goes there.
        if (lecture.getPayPrice() == 0f && !lecture.isHasAddress()) {
            createFreeOrder(activity, lecture, kePrefix);
        } else {
            // invoke to open page for pay and address
            RouteLauncher.openLecturePay(
                    activity,
                    kePrefix,
                    lecture.getId(),
                    customerServiceOptions,
                    zkBonusPrice,
                    source,
                    entrance);
        }
    }

    /**
     * The event is posted even when lecture is null; only the dialog is skipped then.
     */
    public void onBuySuccess(FbActivity activity, Lecture lecture) {
        // trigger AppContextHolder event
        AppContextHolder.getInstance().post("buy.success");
        showPaySuccess(activity, lecture);
    }

    /**
     * Orders one unit of the lecture, with content type 0 and this flow's source. On success it
     * tells the order helper and runs onBuySuccess; on error it shows a network-error toast.
     */
    public final void createFreeOrder(final FbActivity activity,
                                 final Lecture lecture,
                                 final String kePrefix) {
        RequestOrder requestOrder = new RequestOrder();
        requestOrder.setSource(source);
        RequestOrder.Item item = new RequestOrder.Item();
        item.setContentType(0);
        item.setProductId(lecture.getId());
        item.setQuantity(1);
        requestOrder.setContents(Collections.singletonList(item));

        WeChatPayHelper.fetchPayOrder(requestOrder, kePrefix)
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<PayOrder>() {
                    @Override
                    public void onNext(PayOrder payOrder) {
                        super.onNext(payOrder);
                        orderHelper.onOrderCreated();
                        onBuySuccess(activity, lecture);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        ToastUtils.show(R.string.network_error);
                    }
                });
    }

    /**
     * Without a post-order form the plain success dialog shows at once. Otherwise a background
     * check decides: if the form is unfilled the fill-info dialog shows, and if it is filled the
     * plain one shows.
     */
    public final void showPaySuccess(final FbActivity activity, final Lecture lecture) {
        if (lecture == null) {
            return;
        }
        final Bundle bundle = new Bundle();
        bundle.putParcelable("lecture", lecture);
        bundle.putString("KE_PREFIX", kePrefix);
        if (!lecture.isHasUserFormAfterOrder()) {
            activity.getPresenter().showDialogWithArgs(Dialogs$PaySuccDialog.class, bundle);
            return;
        }
        BlockingApiClient.create(() -> new BooleanRequest(kePrefix, lecture.getId(), 2)
                .syncCall(null))
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean hasFilled) {
                        super.onNext(hasFilled);
                        if (!hasFilled) {
                            activity.getPresenter().showDialogWithArgs(Dialogs$PaySuccAndFillInfoDialog.class, bundle);
                        } else {
                            activity.getPresenter().showDialogWithArgs(Dialogs$PaySuccDialog.class, bundle);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // A failed form check falls back to the plain success dialog, so the
                        // purchase is still confirmed.
                        super.onError(error);
                        activity.getPresenter().showDialogWithArgs(Dialogs$PaySuccDialog.class, bundle);
                    }
                });
    }

    public void startBuy(final FbActivity activity,
                         final Lecture lecture,
                         List<Customer.CustomerServiceOption> customerServiceOptions,
                         float zkBonusPrice) {
        // When the user manager reports its data as loaded, the user is sent to login with the
        // button label as a log parameter. The method then returns before the pay action is
        // logged.
        if (UserManager.getInstance().isDataLoaded()) {
            RouteParams.Builder params = new RouteParams.Builder();
            params.put("com.vallenix.android.log.event.original_button", "购买");
            LoginRouter.toLogin(activity, true, params);
            return;
        }
        if (UserManager.getInstance().isLoggedIn()) {
            // Offline lectures are checked first. Then a lecture that needs a form before ordering
            // goes straight to the pay page. Only the rest take the online path, which may create
            // a free order.
            if (lecture.isOffline()) {
                payOffline(activity, kePrefix, lecture, customerServiceOptions, zkBonusPrice);
            } else if (lecture.isHasUserFormBeforeOrder()) {
                RouteLauncher.openLecturePay(activity, kePrefix, lecture.getId(), customerServiceOptions, zkBonusPrice, source, entrance);
            } else {
                payOnline(activity, lecture, customerServiceOptions, zkBonusPrice, kePrefix);
            }
        } else {
            activity.getDialogManager().showDialog(activity, null);
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Once the login page has started, the receiver finishes this activity and
                    // unregisters itself, so later broadcasts no longer reach it.
                    if ("login.page.started".equals(intent.getAction())) {
                        activity.finish();
                        LocalBroadcastManager.getInstance(activity).unregisterReceiver(this);
                    }
                }
            };
            IntentFilter it = new IntentFilter("login.page.started");
            // The receiver is registered before the login route opens, so the start broadcast
            // cannot be missed.
            LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, it);
            Router.getInstance().open(activity, "/login/router");
        }
        LectureLogger.log(activity, "去支付");
    }
}
