/*
 * Shows how many single and whole-paper corrections the user has left, and offers a button to buy
 * more. The counts come from the VIP user record loaded in loadCorrectCount. The buy button opens
 * the pay page for a result, and a successful payment reloads the counts so the page shows the new
 * totals.
 */
package com.vallenix.android.module.shenlun.correct_count;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.vip.data.UniUser;
import com.vallenix.android.module.shenlun.R;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.VipMemberManager;

@Route("/shenlun/correct/count")
public class ShenlunCorrectCountActivity extends BaseActivity {
    @BindView(R.id.single_correct_count_view)
    public TextView singleCorrectCountView;
    @BindView(R.id.paper_correct_count_view)
    public TextView paperCorrectCountView;
    @BindView(R.id.buy_view)
    public TextView buyView;

    /**
     * Request code that ties the pay page's result back to onActivityResult.
     */
    private static final int REQUEST_CODE_PAY = 1024;

    @Override
    public int getLayoutResId() {
        return R.layout.shenlun_correct_count_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the pay page reloads. A cancelled payment or any other
        // request leaves the shown counts as they are.
        if (requestCode == REQUEST_CODE_PAY && resultCode == Activity.RESULT_OK) {
            loadCorrectCount();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadCorrectCount();
        // Opens /shenlun/pay with REQUEST_CODE_PAY so that its result comes back here, then logs
        // the click.
        buyView.setOnClickListener(v -> {
            RouteRequest request = new RouteRequest.RouteRequestBuilder()
                    .url("/shenlun/pay")
                    .requestCode(REQUEST_CODE_PAY)
                    .build();
            Router router = Router.getInstance();
            getSelf();
            router.open(this, request);
            StatisticsLogger.trackWithId(10012751L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        StatisticsLogger.trackWithId(10012750L);
    }

    public final void loadCorrectCount() {
        // A loading dialog covers the request, and both the error path and the data path dismiss
        // it. On error, the base observer's handling runs first.
        getDialogManager().showDialog(this, "");
        VipMemberManager.getInstance().getUniUser().subscribe(new ApiObserverNew<UniUser>(this) {
            @Override
            public void handleError(Throwable throwable) {
                super.handleError(throwable);
                getDialogManager().dismissDialog();
            }

            @Override
            public void onData(UniUser uniUser) {
                getDialogManager().dismissDialog();
                updateCounts(ShenlunCorrectCountActivity.this, uniUser.getSingleCorrectCount(), uniUser.getPaperCorrectCount());
            }
        });
    }

    public static void updateCounts(ShenlunCorrectCountActivity activity, int singleCorrectCount, int paperCorrectCount) {
        activity.showCounts(singleCorrectCount, paperCorrectCount);
    }

    /**
     * Each count is shown followed by the 次 suffix, so 3 becomes "3次".
     */
    public final void showCounts(int singleCorrectCount, int paperCorrectCount) {
        singleCorrectCountView.setText(singleCorrectCount + "次");
        paperCorrectCountView.setText(paperCorrectCount + "次");
    }
}
