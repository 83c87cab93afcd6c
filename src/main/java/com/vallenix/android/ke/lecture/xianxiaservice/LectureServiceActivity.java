/*
 * Shows a lecture's offline registration screen. On each resume it loads the lecture's offline
 * info in the background and, only while the register status is 0, also fetches a Base64 QR image
 * to display. Once that load succeeds with status 0, a Handler message loop re-fetches the QR code
 * and asks for the register result every 30 seconds. The loop runs until the result reports
 * enrollment, an error dialog appears, or the activity pauses. Enrollment sets the cached status
 * to 1, redraws the views, shows RegisterSuccDialog and sets RESULT_OK. lectureOfflineInfo and
 * qrCodeBitmap are shared between the background load, the network callbacks and the view
 * updaters.
 */
package com.vallenix.android.ke.lecture.xianxiaservice;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.ke.data.LectureOfflineInfo;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.common.ui.ProfileItem;
import com.vallenix.android.dialog.ProgressDialogFragment;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.lecture.xianxiaservice.api.RegisterQrCodeApi;
import com.vallenix.android.ke.lecture.xianxiaservice.api.RegisterResultApi;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.RequestAbortedException;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import android.util.Base64;
import unnamed.DateUtils;
import unnamed.LectureOfflineInfoApi;
import unnamed.LectureApiUrls;
import unnamed.RouteLauncher;
import unnamed.RouteRequest;
import unnamed.Router;

@Route(value = {"/{kePrefix}/lecture/{lectureId}/xianxia"})
public class LectureServiceActivity extends BaseActivity {
    // Polls the QR code and the register result every 30 seconds while waiting for registration
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Only messages with what == 1 are handled. stopPolling removes exactly these
            // messages, and that breaks the chain, because each handled message reposts the next
            // one through schedulePolling.
            if (message.what == 1) {
                LectureServiceActivity.this.requestQrCode();
                LectureServiceActivity.this.requestRegisterResult();
                LectureServiceActivity.this.schedulePolling();
            }
        }
    };

    // Held so onPause and onDestroy can cancel an in-flight load. A cancelled AsyncTask skips
    // onPostExecute, so a load cancelled on pause does not touch the views afterwards.
    private AsyncTask loadTask;
    @RequestParam
    int labelId;
    @RequestParam
    Lecture lecture;
    @BindView(R.id.item_scan_qrcode)
    ProfileItem scanQrcodeCell;
    @BindView(R.id.item_view_lecture_detail)
    ProfileItem viewLectureDetailCell;
    @PathVariable
    String kePrefix;
    @PathVariable
    long lectureId;
    @BindView(R.id.qr_code)
    ImageView qrCodeView;
    // Kept so that each new QR request can cancel the one still in flight, leaving at most one
    // outstanding.
    private RegisterQrCodeApi registerQrCodeApi;
    // Filled by the background load and changed to status 1 on enrollment. The view updaters read
    // it without a null check, so they must run only after a load that returned non-null info.
    private LectureOfflineInfo lectureOfflineInfo;
    private Bitmap qrCodeBitmap;
    private RegisterResultApi registerResultApi;
    @BindView(R.id.register_info)
    TextView registerInfoView;
    @BindView(R.id.register_time)
    TextView registerTimeView;
    @BindView(R.id.register_address)
    TextView registerAddressView;
    @BindView(R.id.register_arrangement_container)
    ViewGroup registerArrangementContainer;
    @BindView(R.id.register_qrcode_container)
    ViewGroup registerQrCodeContainer;

    // Shown after enrollment. It reads its lecture id and prefix from arguments under the keys
    // "lecture_id" and "courseSetPrefix", which must match the keys deliverSuccess puts in the
    // bundle.
    public static class RegisterSuccDialog extends FbDialogFragment {
        private long lectureId;
        private String courseSetPrefix;

        @Override
        public Dialog createDialog(Bundle bundle) {
            Dialog dialog = new Dialog(getFbActivity(), com.vallenix.android.common.R.style.Fb_Dialog);
            View inflate = LayoutInflater.from(getFbActivity()).inflate(R.layout.lecture_service_register_succ, null);
            dialog.setContentView(inflate);
            dialog.setCancelable(isCancelable());
            setCancelable(isCancelable());
            ((TextView) inflate.findViewById(R.id.register_succ_goto)).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    dismiss();
                    // The "goto" button leads straight to the car info page for the same lecture,
                    // the route RegisterInfoActivity is registered under.
                    LectureServiceActivity.openCarInfoPage(getActivity(), courseSetPrefix, lectureId);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            inflate.findViewById(R.id.register_succ_close).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            return dialog;
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // The values come from fragment arguments, which survive recreation of the fragment.
            // The click handler reads these fields only when tapped.
            this.courseSetPrefix = getArguments().getString("courseSetPrefix");
            this.lectureId = getArguments().getLong("lecture_id");
        }
    }

    // Shown through showErrorDialog for any failed QR or result request. The Chinese message asks
    // the user to go back to the previous page and re-enter this one to scan again.
    public static class ErrorDialog extends FbAlertDialogFragment {
        @Override
        public String getMessage() {
            return "由于网络繁忙导致发生错误,请返回上一级页面并再次进入当前页面重新扫码";
        }

        @Override
        public String getPositiveText() {
            return getString(R.string.confirm);
        }

        @Override
        public String getNegativeText() {
            return null;
        }
    }

    // Builds the same path pattern RegisterInfoActivity is routed under; for example, prefix "abc"
    // and lecture 42 give "/abc/lecture/42/xianxia/car/info".
    public static void openCarInfoPage(Activity activity, String kePrefix, long lectureId) {
        Router.getInstance().openPath(activity, String.format("/%s/lecture/%s/xianxia/car/info", kePrefix, lectureId));
    }

    // Flag 0 is Base64.DEFAULT. BitmapFactory returns null for bytes it cannot decode, which
    // leaves qrCodeBitmap null, and the background load treats that as failure.
    private void decodeQrCodeBitmap(String data) {
        byte[] parseDataToBytes = Base64.decode(data, 0);
        qrCodeBitmap = BitmapFactory.decodeByteArray(parseDataToBytes, 0, parseDataToBytes.length);
    }

    // Posts a single message 30000 ms (30 s) ahead. Each handled message calls this again, so one
    // call starts a chain that keeps running until stopPolling.
    private void schedulePolling() {
        handler.sendMessageDelayed(handler.obtainMessage(1), 30000L);
    }

    private void requestRegisterResult() {
        if (registerResultApi != null) {
            registerResultApi.cancel();
        }
        // The previous result request is cancelled just above, before it is replaced, so a stale
        // response cannot arrive after a newer one.
        registerResultApi = new RegisterResultApi(kePrefix, lectureId) {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
            }

            @Override
            public void onCodeError(int code, String message) {
                super.onCodeError(code, message);
                // Code -1 sends a new result request at once, with no delay. Any other code stops
                // polling and shows the error dialog.
                if (code != -1) {
                    showErrorDialog();
                } else {
                    requestRegisterResult();
                }

            }

            @Override
            public void deliverSuccess(RegisterResultApi.ApiResult apiResult) {
                super.deliverSuccess(apiResult);
                // On enrollment the cached status becomes 1. refreshRegisterViews then switches
                // the QR image to the registered drawable and reveals the clickable register info
                // line.
                if (apiResult.isEnrolled()) {
                    lectureOfflineInfo.setRegisterStatus(1);
                    refreshRegisterViews();
                    Bundle bundle = new Bundle();
                    bundle.putLong("lecture_id", LectureServiceActivity.this.lectureId);
                    bundle.putString("courseSetPrefix", LectureServiceActivity.this.kePrefix);
                    presenter.showDialogWithArgs(LectureServiceActivity.RegisterSuccDialog.class, bundle);
                    // -1 is Activity.RESULT_OK, reported to the screen that started this one.
                    LectureServiceActivity.this.setResult(-1);
                    stopPolling();
                    return;
                }
                // A successful response that is not enrolled is handled as an error, which also
                // ends polling.
                showErrorDialog();
            }
        };

        registerResultApi.enqueue(getSelf());
    }

    // Runs on every onResume. It shows a progress dialog, then fetches offline info and, only for
    // status 0, the QR image, with blocking calls on a background thread.
    private void loadRegisterStatus() {
        this.presenter.showDialog(ProgressDialogFragment.class);
        this.loadTask = new AsyncTask<Void, Void, Boolean>() {
            @Override
            public Boolean doInBackground(Void... voids) {
                try {
                    lectureOfflineInfo = new LectureOfflineInfoApi(kePrefix, lectureId).execute(LectureServiceActivity.this.getSelf());
                    if (lectureOfflineInfo == null) {
                        return false;
                    }
                    // Any nonzero status needs no QR code, so the image request is skipped and the
                    // load counts as successful.
                    if (lectureOfflineInfo.getRegisterStatus() != 0) {
                        return true;
                    }
                    String imageData = new RegisterQrCodeApi(kePrefix, lectureId).execute(LectureServiceActivity.this.getSelf()).getImageData();
                    if (imageData == null) {
                        return false;
                    }
                    decodeQrCodeBitmap(imageData);
                    if (qrCodeBitmap != null) {
                        return true;
                    }
                    return false;
                } catch (RequestAbortedException e) {
                    e.printStackTrace();
                } catch (ApiException e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                presenter.dismissDialog(ProgressDialogFragment.class);
                // On failure the QR container is hidden. If offline info did arrive, the
                // arrangement details are still shown.
                if (!result.booleanValue()) {
                    updateRegisterView();
                    return;
                }
                refreshRegisterViews();
                // Polling starts only while the status is 0. The first result check is sent
                // immediately, and the next round comes after 30 s.
                if (lectureOfflineInfo.getRegisterStatus() == 0) {
                    schedulePolling();
                    requestRegisterResult();
                }
            }
        }.execute(new Void[0]);
    }

    private void requestQrCode() {
        if (registerQrCodeApi != null) {
            registerQrCodeApi.cancel();
        }
        // An error or missing image data ends polling through the error dialog. A good response
        // replaces qrCodeBitmap and redraws the image.
        registerQrCodeApi = new RegisterQrCodeApi(kePrefix, lectureId) {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                showErrorDialog();
            }

            @Override
            public void deliverSuccess(RegisterQrCodeApi.ApiResult apiResult) {
                super.deliverSuccess(apiResult);
                if (apiResult == null || apiResult.getImageData() == null) {
                    showErrorDialog();
                    return;
                }

                decodeQrCodeBitmap(apiResult.getImageData());
                updateQrCodeView();
            }
        };

        registerQrCodeApi.enqueue(getSelf());
    }

    private void refreshRegisterViews() {
        updateRegisterInfoView();
        updateQrCodeView();
    }

    private void setupClickListeners() {

        // Opens the "/browser" route without a title bar, pointed at the lecture detail URL from
        // LectureApiUrls.
        scanQrcodeCell.setOnClickListener(view -> {
            RouteRequest.Builder builder = new RouteRequest.Builder();
            builder.setPath("/browser");
            builder.addParam("hasTitleBar", false);
            builder.addParam("url", LectureApiUrls.getLectureDetailUrl(kePrefix, lectureId));
            Router.getInstance().open(getSelf(), builder.build());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        viewLectureDetailCell.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                RouteLauncher.openLectureDetail(getSelf(), kePrefix, lectureId, "lectureService");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    // Failure path of the background load. It never calls updateQrCodeView, which would
    // dereference lectureOfflineInfo.
    private void updateRegisterView() {
        if (lectureOfflineInfo == null) {
            registerArrangementContainer.setVisibility(View.GONE);
        } else {
            updateRegisterInfoView();
        }
        registerQrCodeContainer.setVisibility(View.GONE);
    }

    // Polling is stopped first, so no further timed requests run behind the dialog.
    private void showErrorDialog() {
        stopPolling();
        presenter.showDialog(ErrorDialog.class);
    }

    private void updateQrCodeView() {
        registerQrCodeContainer.setVisibility(View.VISIBLE);
        // Status 0 shows the decoded bitmap, 1 the registered drawable and -1 the unavailable
        // drawable. For any other value the container is still made visible, but the image is left
        // unchanged.
        int registerStatus = this.lectureOfflineInfo.getRegisterStatus();
        if (registerStatus != -1) {
            if (registerStatus == 0) {
                qrCodeView.setImageBitmap(qrCodeBitmap);
            } else if (registerStatus == 1) {
                qrCodeView.setImageResource(R.drawable.qrcode_registered);
            }
        } else {
            qrCodeView.setImageResource(R.drawable.qrcode_register_unavailable);
        }
    }

    private void updateRegisterInfoView() {
        registerArrangementContainer.setVisibility(View.VISIBLE);
        // The register info line is shown, and opens the car info page, only for status 1. For any
        // other status it is hidden.
        if (lectureOfflineInfo.getRegisterStatus() == 1) {
            registerInfoView.setVisibility(View.VISIBLE);
            registerInfoView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    openCarInfoPage(getSelf(), kePrefix, lectureId);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            registerInfoView.setVisibility(View.GONE);
        }
        // The labels are Chinese for "Time:" and "Location:". DateUtils formats the range from the
        // register start and end times.
        registerTimeView.setText("时间：" + DateUtils.formatTimeRange(lectureOfflineInfo.getRegisterStartTime(), lectureOfflineInfo.getRegisterEndTime()));
        registerAddressView.setText("地点：" + lectureOfflineInfo.getRegisterAddress());
    }

    private void stopPolling() {
        handler.removeMessages(1);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_lecture_service;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing lecture parameter ends the screen before any listeners are set.
        if (lecture == null) {
            showIllegalCallAndFinish();
            return;
        }
        setupClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the load task is cancelled here; polling and the result request were already
        // stopped in onPause.
        if (this.loadTask != null) {
            this.loadTask.cancel(true);
        }
    }

    @Override
    public void onPause() {
        // Everything stopped here is restarted by onResume, which runs the full load again.
        super.onPause();
        if (this.loadTask != null) {
            this.loadTask.cancel(true);
        }
        if (registerResultApi != null) {
            registerResultApi.cancel();
        }
        stopPolling();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from scratch each time, so the status is refreshed on every return to this
        // screen.
        loadRegisterStatus();
    }
}
