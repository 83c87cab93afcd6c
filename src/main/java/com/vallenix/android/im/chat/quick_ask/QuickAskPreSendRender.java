/*
 * Reads quick-ask parameters from the hosting activity's intent extras and, when every required id
 * is present, shows a dialog where the user types a question and sends it. The constructor injects
 * the annotated fields, so showPreSendDialog only sees values the launching intent carried. The
 * dialog copies the typed text into its QuickAskModel, dismisses itself, then calls sendQuickAsk.
 * sendQuickAsk logs a statistics event, shows a loading dialog through the activity's dialog
 * manager and posts the model. On success it toasts and sends a local analytics event, and
 * onFinish closes the loading dialog.
 */
package com.vallenix.android.im.chat.quick_ask;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.google.gson.JsonElement;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.QuickQuestionSubmitApi;
import unnamed.Router;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.StatisticsLogger;
import unnamed.BaseDialog;
import unnamed.EventBuilder;
import unnamed.ViewHelper2;

/**
 * 快问发送预览
 */
public class QuickAskPreSendRender {
    @RequestParam
    public long teacherId;
    @RequestParam
    public String tiCourse;
    @RequestParam
    public long tikuId;
    @RequestParam
    public int tikuIdType;
    @RequestParam
    public long questionId;
    @RequestParam
    public long userPrimeLectureId;
    @RequestParam
    public String quickType;
    public final FbActivity activity;

    public QuickAskPreSendRender(FbActivity activity) {
        this.activity = activity;
        // Injection runs once, here, so extras added to the intent later are not seen by this
        // instance.
        Router.getInstance().inject(activity.getIntent().getExtras(), this);
    }

    public void showPreSendDialog() {
        // Does nothing when a required value is absent; for example teacherId 5 with tikuIdType 0
        // shows no dialog. quickType is not checked, so it can reach the model as null.
        if (teacherId == 0 ||
                tiCourse == null ||
                tikuId == 0 ||
                tikuIdType == 0 ||
                questionId == 0 ||
                userPrimeLectureId == 0) {
            return;
        }

        // A fresh model is built on each call, so text typed in one dialog is never carried into
        // the next.
        new QuickAskPreSendDialog(activity, new QuickAskModel(
                teacherId,
                tiCourse,
                tikuId,
                tikuIdType,
                questionId,
                userPrimeLectureId,
                quickType)).show();
    }

    /**
     * The dialog owns the model it was given and writes the typed question into it just before
     * sending.
     */
    public static class QuickAskPreSendDialog extends BaseDialog {

        public final FbActivity activity;
        public final QuickAskModel model;

        public QuickAskPreSendDialog(@NonNull FbActivity activity, QuickAskModel model) {
            super(activity, activity.getDialogManager(), null, R.style.ImQuickAskDialog);
            this.activity = activity;
            this.model = model;
        }

        /**
         * Static because it runs after the dialog is dismissed, so it uses the activity's dialog
         * manager, not the dialog, for the loading indicator.
         */
        public static void sendQuickAsk(FbActivity activity, QuickAskModel model) {
            StatisticsLogger.trackWithId(10060017, "quick_ask_tiku_id", model.tikuId);
            // Loading indicator shown before the request; it must stay paired with dismissDialog
            // in onFinish or it is left on screen.
            activity.getDialogManager().showDialog(activity, "");
            QuickQuestionSubmitApi.getApi().askQuickQuestion(model)
                    .subscribe(new ApiObserverNew<BaseRsp<JsonElement>>(activity) {
                        @Override
                        public void onData(BaseRsp<JsonElement> rsp) {
                            // Toasts "question asked successfully" before the analytics event is
                            // built.
                            ToastUtils.show("提问成功");

                            EventBuilder localEvent = EventBuilder.obtain();
                            localEvent.putNumber("primeleture_id", model.userPrimeLectureId);
                            localEvent.putString("tiku_prefix", model.tikuPrefix);
                            // "1".equals tolerates a null quickType: "1" maps to the tutor-teacher
                            // label, and every other value, null included, maps to the
                            // live-lecture teacher label.
                            localEvent.putString("quiz_type", "1".equals(model.quickType) ? "辅导老师" : "直播名师");
                            localEvent.sendAndRecycleLocal("fb_primelecture_quiz_send");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Closes the loading dialog opened before the request.
                            activity.getDialogManager().dismissDialog();
                        }
                    });
        }

        @Override
        public void dismiss() {
            // The keyboard is hidden while the window still exists; after super.dismiss() there
            // would be no window to hide it from.
            KeyboardUtils.hideSoftInput(getWindow());
            super.dismiss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            View rootView = LayoutInflater.from(activity).inflate(R.layout.im_quick_ask_pre_send_view, null);
            setContentView(rootView);

            StatusBarUtils.setTransparent(getWindow());

            ViewHelper2 helper = new ViewHelper2(rootView);
            EditText askEditText = helper.getView(R.id.quick_ask_content);
            helper.setOnClickListener(R.id.quick_ask_cancel, v -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            helper.setOnClickListener(R.id.quick_ask_send, v -> {
                // The text is copied into the model before dismiss and send, because sendQuickAsk
                // reads it from the model, not from the view.
                model.askContent = askEditText.getText().toString();
                dismiss();
                sendQuickAsk(activity, model);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Send starts disabled because the box starts empty; the watcher below is the only
            // thing that enables it.
            helper.setEnabled(R.id.quick_ask_send, false);
            askEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Counter shows the current length against 200, e.g. 37 characters gives
                    // "37/200"; this code only displays the 200 and does not stop longer input.
                    helper.setText(R.id.quick_ask_content_length, String.format("%s/200", s.length()));
                    // Send is enabled only while at least one character is present, so an emptied
                    // box disables it again.
                    helper.setEnabled(R.id.quick_ask_send, s.length() > 0);
                }
            });
        }
    }
}
