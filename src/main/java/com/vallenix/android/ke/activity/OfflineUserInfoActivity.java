/*
 * A form that collects a participant's name, gender, phone, ID number, nation and, for templateId
 * 2, a ticket number, and submits them for an offline lecture sign-up. The nation list is loaded
 * on start, and saved values in lectureUserInfo are filled into the views once the spinner has its
 * data. collectUserInfo copies the views into lectureUserInfo and checkUserInfo validates it.
 * Submit uses both and then sends the request. Back uses them too and opens LackUserInfoDialog
 * while fields are missing, and cancelling that dialog closes the screen through a broadcast.
 */
package com.vallenix.android.ke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.ui.NationSpinner;
import com.vallenix.android.module.pay.api.NationListApi;
import com.vallenix.android.module.pay.data.LectureUserInfo;
import com.vallenix.android.module.pay.dialog.LackUserInfoDialog;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils;
import unnamed.BroadcastRegistry;
import unnamed.EditTextUtils;
import unnamed.FragmentDialogAction;
import unnamed.LectureSignUpRequest;
import unnamed.ViewStateHelper;

@Route("/lecture/offline/user/info")
public class OfflineUserInfoActivity extends BaseActivity {

    @BindView(R.id.submit_view)
    public TextView submitView;

    @BindView(R.id.pay_user_name)
    public EditText userNameView;

    @BindView(R.id.pay_user_gender)
    public RadioGroup genderGroupView;
    @BindView(R.id.pay_user_gender_male)
    public RadioButton genderMaleView;
    @BindView(R.id.pay_user_gender_female)
    public RadioButton genderFemaleView;

    @BindView(R.id.pay_user_nation)
    public NationSpinner nationSpinner;

    @BindView(R.id.pay_user_phone)
    public EditText userPhoneView;


    @BindView(R.id.pay_user_ticket_contianer)
    public ViewGroup tickerContainer;

    @BindView(R.id.pay_user_ticket)
    public EditText ticketView;

    @BindView(R.id.pay_user_id_number)
    public EditText idNumberView;

    /**
     * Only the value 2 changes behaviour: it shows the ticket field and makes the ticket number
     * required.
     */
    @RequestParam
    public int templateId;

    @RequestParam
    public String kePrefix;

    @RequestParam
    public long lectureId;

    /**
     * Both input and output: it can prefill the form, collectUserInfo writes into it, and it is
     * sent and returned as the result.
     */
    @RequestParam
    public LectureUserInfo lectureUserInfo;

    public List<String> nationList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_offline_user_info;
    }

    @Override
    public int getTitleBarColor() {
        return R.color.white_default;
    }

    /**
     * Back leaves only if the form passes a check that shows no toasts. Otherwise the dialog
     * appears and the screen stays open.
     */
    @Override
    public void onBackPressed() {
        collectUserInfo();
        if (!checkUserInfo(lectureUserInfo, false)) {
            presenter.showDialog(LackUserInfoDialog.class);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public BroadcastRegistry createBroadcastRegistry() {
        BroadcastRegistry r = super.createBroadcastRegistry();
        // Listening for DIALOG_CANCELED lets onBroadcast close the screen after the missing-info
        // dialog is dismissed.
        r.register("DIALOG_CANCELED", this);
        return r;
    }

    @Override
    public void onBroadcast(Intent intent) {
        if (intent.getAction().equals("DIALOG_CANCELED")) {
            FragmentDialogAction dialogAction = new FragmentDialogAction(intent);
            // The screen finishes only when the cancelled dialog is a LackUserInfoDialog shown by
            // this activity.
            if (dialogAction.matches(this, LackUserInfoDialog.class)) {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both kePrefix and a positive lectureId are needed for the sign-up request, so without
        // them the screen closes before any listener or load is set up.
        if (StringUtils.isEmpty(kePrefix) || lectureId <= 0) {
            ViewStateHelper.toast(getString(R.string.illegal_call));
            finish();
            return;
        }

        addTextSizeWatcher(userNameView);
        addTextSizeWatcher(userPhoneView);
        addTextSizeWatcher(idNumberView);
        addTextSizeWatcher(ticketView);

        if (templateId == 2) {
            tickerContainer.setVisibility(View.VISIBLE);
        }

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // collectUserInfo returns the same lectureUserInfo object that the request sends,
                // so the data that is checked is the data that is submitted.
                LectureUserInfo userInfo = collectUserInfo();
                if (!checkUserInfo(userInfo, true)) {
                    // Tracking also runs on this early return, so each click is recorded whether
                    // or not it submits.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                new LectureSignUpRequest(kePrefix, lectureId, lectureUserInfo) {

                    @Override
                    public void onFailed(int errCode, String msg) {
                        super.onFailed(errCode, msg);
                        ViewStateHelper.toast("上传个人信息失败：" + msg);
                    }

                    @Override
                    public void deliverSuccess(Void result) {
                        super.deliverSuccess(result);
                        ViewStateHelper.toast("个人信息信息保存成功");

                        Intent intent = new Intent();
                        // The caller gets the updated info under "user_info" together with
                        // RESULT_OK.
                        intent.putExtra("user_info", lectureUserInfo);
                        OfflineUserInfoActivity.this.setResult(RESULT_OK, intent);
                        OfflineUserInfoActivity.this.finish();
                    }

                }.enqueue(getSelf());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        loadNationList();
    }

    /**
     * Creates the info object on first use and then overwrites it from the views. The ticket
     * number is copied only for template 2, and gender changes only when a radio button is
     * checked, so an unchecked group keeps the earlier gender.
     */
    public final LectureUserInfo collectUserInfo() {
        if (lectureUserInfo == null) {
            lectureUserInfo = new LectureUserInfo();
        }
        lectureUserInfo.setName(EditTextUtils.getText(userNameView));
        lectureUserInfo.setPhone(EditTextUtils.getText(userPhoneView));
        lectureUserInfo.setIdNumber(EditTextUtils.getText(idNumberView));
        if (templateId == 2) {
            lectureUserInfo.setTicketNumber(EditTextUtils.getText(ticketView));
        }

        lectureUserInfo.setNation(nationSpinner.getCurrSelected());

        if (genderMaleView.isChecked()) {
            lectureUserInfo.setGender(0);
        } else if (genderFemaleView.isChecked()) {
            lectureUserInfo.setGender(1);
        }

        return lectureUserInfo;
    }

    /**
     * Checks fields in a fixed order: name, gender, phone, ID number, ticket (template 2 only),
     * then nation. It stops at the first failure, so at most one toast appears. For example, with
     * an empty name and an empty phone only the name toast is shown. Gender passes only as 0
     * (male) or 1 (female).
     */
    public final boolean checkUserInfo(LectureUserInfo userInfo, boolean isToastError) {

        if (userInfo == null) {
            return false;
        }

        if (StringUtils.isEmpty(userInfo.getName())) {
            if (isToastError) {
                ViewStateHelper.toast("请填写姓名");
            }
            return false;
        }
        if (userInfo.getGender() != 0 && userInfo.getGender() != 1) {
            if (isToastError) {
                ViewStateHelper.toast("请选择性别");
            }
            return false;
        }
        if (StringUtils.isEmpty(userInfo.getPhone())) {
            if (isToastError) {
                ViewStateHelper.toast("请输入手机号");
            }
            return false;
        }
        if (StringUtils.isEmpty(userInfo.getIdNumber())) {
            if (isToastError) {
                ViewStateHelper.toast("请输入身份证号");
            }
            return false;
        }
        if (templateId == 2) {
            if (StringUtils.isEmpty(userInfo.getTicketNumber())) {
                if (isToastError) {
                    ViewStateHelper.toast("请输入准考证号");
                }
                return false;
            }
        }

        if (StringUtils.isEmpty(userInfo.getNation())) {
            if (isToastError) {
                ViewStateHelper.toast("请选择民族");
            }
            return false;
        }

        return true;
    }

    /**
     * Sets the text to 13sp while the field is empty and to 16sp once it has text. Typing the
     * first character switches to 16sp, and clearing the field switches back to 13sp.
     */
    public final void addTextSizeWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                } else {
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * A failed load or a null result closes the screen, because the form needs a nation to pass
     * the check.
     */
    public final void loadNationList() {
        new NationListApi() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                ViewStateHelper.toast(R.string.load_data_fail);
                OfflineUserInfoActivity.this.finish();
            }

            @Override
            public void deliverSuccess(NationListApi.ApiResult result) {
                super.deliverSuccess(result);
                if (result != null) {
                    nationList = result.getDatas();
                    nationSpinner.setData(nationList);
                    // Prefilling waits until the spinner has the loaded list, so setSelected can
                    // choose from it.
                    if (lectureUserInfo != null) {
                        fillUserInfoViews();
                    }
                } else {
                    ViewStateHelper.toast(R.string.load_data_fail);
                    OfflineUserInfoActivity.this.finish();
                }
            }
        }.enqueue(this);
    }

    public final void fillUserInfoViews() {
        userNameView.setText(lectureUserInfo.getName());
        userPhoneView.setText(lectureUserInfo.getPhone());
        idNumberView.setText(lectureUserInfo.getIdNumber());
        // The ticket field is filled even when it is hidden, and collectUserInfo reads it back
        // only for template 2.
        ticketView.setText(lectureUserInfo.getTicketNumber());

        if (lectureUserInfo.getGender() == 0) {
            genderMaleView.setChecked(true);
        } else if (lectureUserInfo.getGender() == 1) {
            genderFemaleView.setChecked(true);
        }

        nationSpinner.setSelected(lectureUserInfo.getNation());
    }
}
