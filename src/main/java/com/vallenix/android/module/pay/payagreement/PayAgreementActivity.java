/*
 * Shows a payment agreement page in BestSignWebView and returns whether the user ticked the
 * agreement box. The URL comes either directly from agreementUrl or from GetAgreementUrlApi using
 * kePrefix and lectureId. onCreate rejects a call with neither, then runs initViews before
 * loadAgreement so the web view is initialised before anything loads, and may show a notice dialog
 * on top. onActivityResult sends camera and gallery results first to FileChooserHelper and
 * otherwise to the web view's chrome client.
 */
package com.vallenix.android.module.pay.payagreement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.DensityUtils;
import unnamed.FileChooserHelper;
import unnamed.GetAgreementUrlApi;
import unnamed.StringUtils;
import unnamed.ViewStateHelper;

/**
 * The second path supplies kePrefix and lectureId as path variables for fetching the URL.
 */
@Route({"/pay/agreement", "/{kePrefix}/lecture/{lectureId}/smallclass/agreement"})
public class PayAgreementActivity extends BaseActivity {
    // Controls whether the checkbox and submit area are shown and whether the web view gets a
    // bottom margin.
    @RequestParam
    public boolean editable = true;
    @RequestParam
    public boolean showNoticeDialog = false;
    @RequestParam
    public String agreementUrl;
    @PathVariable
    @Deprecated
    public long lectureId;
    @PathVariable
    @Deprecated
    public String kePrefix;

    @BindView(R.id.pay_agreement_edit_area)
    public ViewGroup editArea;
    @BindView(R.id.pay_agreement_webview)
    public BestSignWebView webView;
    @BindView(R.id.pay_agreement_checkbox)
    public CheckBox agreementBox;
    @BindView(R.id.pay_agreement_submit)
    public View submitView;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @Override
    public int getLayoutResId() {
        return R.layout.pay_agreement_activity;
    }

    // A known URL loads at once and the load is also reported to SensorsDataAutoTrackHelper.
    // Otherwise a loading dialog covers the fetch; on error it is dismissed, a network toast shows
    // and the screen closes, since there is nothing to display.
    public final void loadAgreement() {
        if (!StringUtils.isEmpty(agreementUrl)) {
            webView.loadUrl(agreementUrl);
            SensorsDataAutoTrackHelper.loadUrl2(webView, agreementUrl);
        } else {
            loadingHelper.show(BaseActivity.LoadingDataDialog.class);
            GetAgreementUrlApi api = new GetAgreementUrlApi(kePrefix, lectureId) {
                @Override
                public void onError(ApiException e) {
                    loadingHelper.dismiss(BaseActivity.LoadingDataDialog.class);
                    ViewStateHelper.toast(R.string.network_error);
                    finish();
                }

                @Override
                public void deliverSuccess(String result) {
                    webView.loadUrl(result);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, result);
                    loadingHelper.dismiss(BaseActivity.LoadingDataDialog.class);
                }
            };
            getActivity();
            api.enqueue(this);
        }
    }

    public final void initViews() {

        // Returns RESULT_OK with the box state under "agreement"; because the button is only
        // enabled while the box is checked, that value is true when clicked.
        submitView.setOnClickListener(v -> {
            final Intent intent = new Intent();
            intent.putExtra("agreement", agreementBox.isChecked());
            setResult(RESULT_OK, intent);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Starts disabled, and the checkbox listener below keeps it in step with the checked
        // state.
        submitView.setEnabled(false);
        agreementBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            submitView.setEnabled(isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });

        // Must precede FileChooserHelper.init and any page load, because both rely on the web
        // view's activity and chrome client.
        webView.init(this);
        FileChooserHelper.getInstance().init(webView, getApplicationContext());
        if (editable) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
            // Leaves room at the bottom for the edit area, which is visible only when editable.
            marginLayoutParams.bottomMargin = ViewStateHelper.toDp(95);
        }
        editArea.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either a positive lectureId or a non-empty URL is enough; kePrefix is not checked.
        // Example: lectureId 0 with no URL closes the screen before any view is set up.
        if (lectureId <= 0 && TextUtils.isEmpty(agreementUrl)) {
            showIllegalCallAndFinish();
            return;
        }

        initViews();
        loadAgreement();

        // Not cancelable; "取消" closes the screen, while "同意" only dismisses the dialog over the
        // page that is already loading.
        if (showNoticeDialog) {
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(this);
            builder.setManager(getDialogManager());
            builder.setCancelable(false);
            builder.setTitle("协议签署须知");
            SpanUtils notice = new SpanUtils();
            // Indents the first line of the notice by 30 dp.
            notice.appendSpace(DensityUtils.dp2px(30.0F));
            notice.append(getString(R.string.pay_agreement_privacy_desc));
            notice.setBold();
            builder.setMessage(notice.create());
            builder.setMessageGravity(Gravity.START);
            builder.setPositiveText("同意");
            builder.setNegativeText("取消");
            builder.setCallback(new AlertDialog.AlertButtonCallback() {
                @Override
                public void onNegativeClick() {
                    finish();
                }
            });
            AlertDialog dialog = builder.build();
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // FileChooserHelper gets the first look; only results it declines reach the chrome client.
        if (FileChooserHelper.getInstance().handleActivityResult(requestCode, resultCode, data)) {
            return;
        }

        if (resultCode == RESULT_OK) {
            webView.getChromeClient().handleFileResult(requestCode, data);
        } else {
            // A canceled or failed result still answers the page's callback, with null.
            webView.getChromeClient().cancelFileChooser();
        }
    }
}
