/*
 * Fetches a module group by id and shows its title and elements in a dialog. show only works when
 * the context resolves to an FbActivity. It shows that activity's loading dialog and then requests
 * the group through an observer tied to the owner's lifecycle. Both the error path and the data
 * path dismiss the loading dialog. Only the data path builds and shows a BaseDialog filled from
 * the response.
 */
package com.vallenix.android.business.sales_view.group.subpage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.salecenter.data.ProductDescription;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ActivityUtils;
import unnamed.BaseDialog;
import unnamed.SalesViewHelper;
import unnamed.ElementClickListener;
import androidx.lifecycle.LifecycleOwner;
import unnamed.UserServiceFactory;

public class CommonDetailDialog {
    public static void show(Context context, LifecycleOwner owner, long elementGroupId) {
        Activity activity = ActivityUtils.getActivityFromContext(context);
        // For any other context the method returns before showing a loading dialog or making a
        // request.
        if (!(activity instanceof FbActivity)) {
            return;
        }
        FbActivity fbActivity = (FbActivity) activity;
        fbActivity.getDialogManager().showDialog(fbActivity, "");
        UserServiceFactory.getUserService().getModuleDetail(elementGroupId).subscribe(new ApiObserverNew<BaseRsp<ProductDescription.SaleElementGroup>>(owner) {
            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                // Without this dismissal a failed request would leave the loading dialog on
                // screen.
                fbActivity.getDialogManager().dismissDialog();
            }

            @Override
            public void onData(BaseRsp<ProductDescription.SaleElementGroup> rsp) {
                // The loading dialog is closed before the detail dialog is built, so the two are
                // not shown together.
                fbActivity.getDialogManager().dismissDialog();
                ProductDescription.SaleElementGroup group = rsp.getData();
                BaseDialog dialog = new BaseDialog(context, fbActivity.getDialogManager(), null) {
                    @Override
                    public void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        setContentView(R.layout.sales_group_detail_common_dialog);
                        // Tapping the outer container or the close button dismisses the dialog,
                        // and each click is reported to analytics.
                        findViewById(R.id.dialog_container).setOnClickListener(v -> {
                            dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        findViewById(R.id.close).setOnClickListener(v -> {
                            dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        ((TextView) findViewById(R.id.title)).setText(group.getTitle());
                        // The group's elements are laid out into detail_list by SalesViewHelper.
                        SalesViewHelper.setupRecyclerView((RecyclerView) findViewById(R.id.detail_list), group.getElements(), new ElementClickListener() {
                        });
                    }
                };
                dialog.show();
            }
        });
    }
}
