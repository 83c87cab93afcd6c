/*
 * Shows the car details for a lecture: bus number and plate, seat number and a staff phone. The
 * screen is reached through the path built by LectureServiceActivity.openCarInfoPage. onCreate
 * rejects a non-positive lectureId; otherwise it sends one RegisterInfoApi request. Success stores
 * the result and fills the views, while an error or a null result shows the load error tip and
 * hides the instruction containers. The request runs once per onCreate.
 */
package com.vallenix.android.ke.lecture.xianxiaservice;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.lecture.xianxiaservice.data.RegisterInfo;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import unnamed.RegisterInfoApi;

@Route(value = {"/{kePrefix}/lecture/{lectureId}/xianxia/car/info"})
public class RegisterInfoActivity extends BaseActivity {
    @PathVariable
    String kePrefix;
    @PathVariable
    long lectureId;
    @BindView(R.id.bus_number)
    TextView busNumberView;
    @BindView(R.id.seat_number)
    TextView seatNumberView;
    @BindView(R.id.phone_number)
    TextView phoneNumberView;
    @BindView(R.id.load_error_tip)
    TextView loadErrorTipView;
    @BindView(R.id.instruction_title_container)
    ViewGroup instructionTitleContainer;
    @BindView(R.id.instruction_item_container)
    ViewGroup instructionItemContainer;
    // Set only from a success callback. Null means nothing usable has arrived.
    private RegisterInfo registerInfo;

    private void requestRegisterInfo() {
        new RegisterInfoApi(kePrefix, lectureId) {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                showLoadErrorState();
            }

            @Override
            public void deliverSuccess(RegisterInfo registerInfo) {
                super.deliverSuccess(registerInfo);
                RegisterInfoActivity.this.registerInfo = registerInfo;
                updateInfoViews();
            }
        }.enqueue(getSelf());
    }

    private void updateInfoViews() {
        // A success callback carrying null is shown the same way as a network error.
        if (this.registerInfo == null) {
            showLoadErrorState();
            return;
        }
        loadErrorTipView.setVisibility(View.GONE);
        instructionTitleContainer.setVisibility(View.VISIBLE);
        instructionItemContainer.setVisibility(View.VISIBLE);
        // Joins the number and plate; for example, bus 3 with plate X gives "3号车（X）".
        busNumberView.setText(registerInfo.getShuttleBusNumber() + "号车（" + registerInfo.getShuttleBusLicenseNumber() + "）");
        seatNumberView.setText(String.valueOf(registerInfo.getShuttleBusSeatNumber()));
        phoneNumberView.setText(String.valueOf(registerInfo.getAcademicStaffPhone()));
    }

    private void showLoadErrorState() {
        this.loadErrorTipView.setVisibility(View.VISIBLE);
        this.instructionTitleContainer.setVisibility(View.GONE);
        this.instructionItemContainer.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_register_info;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Zero or negative ids end the screen without sending any request.
        if (lectureId <= 0) {
            showIllegalCallAndFinish();
        } else {
            requestRegisterInfo();
        }
    }
}
