/*
 * Sends a photographed and cropped essay answer to a recognition service and returns the
 * recognized text to the caller. Tip dialogs open on start and after capture unless the member has
 * hidden them. The upload runs on an IO thread and its callbacks come back on the main thread.
 * There the progress dialog is closed, and the activity either finishes with the text or stays
 * open with a toast so the user can retake. Every outcome is logged under the "shenlun" tag with
 * the response JSON or the error message.
 */
package com.vallenix.android.module.ocr.shenlun;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.vallenix.android.module.ocr.R;
import com.vallenix.android.module.ocr.base.AbsOcrActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.MainThreadScheduler;
import unnamed.OcrResultLogger;
import unnamed.MemberState;
import unnamed.ApiSubscriber;
import io.reactivex.schedulers.Schedulers;
import unnamed.ShenlunOcrApi;
import unnamed.OcrCaptureTipsDialog;
import unnamed.OcrCropTipsDialog;
import unnamed.JsonUtils2;
import unnamed.ViewStateHelper;

@Route("/{tiCourse}/ocr/{questionId}")
public class ShenlunOcrActivity extends AbsOcrActivity {
    /**
     * Both path values are filled from the matched route and sent with the image in the
     * recognition request.
     */
    @PathVariable
    public String tiCourse;
    @PathVariable
    public long questionId;

    @Override
    public void onInitViews() {
        super.onInitViews();
        if (!MemberState.getInstance().isCaptureTipsHidden()) {
            new OcrCaptureTipsDialog(getSelf(), getDialogManager()).show();
        }
    }

    @Override
    public void onCaptured() {
        super.onCaptured();
        if (!MemberState.getInstance().isCropTipsHidden()) {
            new OcrCropTipsDialog(getSelf(), getDialogManager()).show();
        }
    }

    @Override
    public void setupViews() {
        super.setupViews();
        captureTipsView.setText(R.string.ocr_shenlun_capture_tips);
        captureTipsView.setVisibility(View.VISIBLE);

        cropTipsView.setText(R.string.ocr_shenlun_crop_tips);
        cropTipsView.setVisibility(View.VISIBLE);

        // INVISIBLE hides the rotate button but keeps its space in the layout, unlike GONE.
        btnRotate.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCropped(byte[] data) {
        // The progress dialog stays up until onNext or onError dismisses it.
        getDialogManager().showDialog(this, "正在识别中，请耐心等待");
        MediaType type=MediaType.parse("image/jpeg");
        RequestBody body=RequestBody.create(type, data);
        // The cropped bytes go out directly as a multipart part named "file" with file name "file"
        // and type image/jpeg, without being saved to disk here.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "file",body);

        ShenlunOcrApi.getInstance().recognize(file, tiCourse, questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<ShenlunRecognitionResult>() {
                    @Override
                    public void onNext(ShenlunRecognitionResult data) {
                        super.onNext(data);
                        getDialogManager().dismissDialog();
                        // Success needs a non-null result with status 0 and a zero wait. For
                        // example, status 0 with waitTimeInSeconds 5 fails this check, shows the
                        // failure toast and keeps the page open.
                        if (data != null && data.getStatus() == 0 && data.getWaitTimeInSeconds() == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("recognition_result", data.getText());
                            setResult(Activity.RESULT_OK, intent);
                            OcrResultLogger.logSuccess("shenlun", JsonUtils2.toJson(data));
                            finish();
                        } else {
                            ViewStateHelper.toast(getRecognitionFailedMessage());
                            OcrResultLogger.logFailure("shenlun", JsonUtils2.toJson(data));
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // A transport or API error gets a different toast than a response that
                        // failed the success check. The error message is logged instead of JSON.
                        super.onError(ex);
                        getDialogManager().dismissDialog();
                        ViewStateHelper.toast(getRequestFailedMessage());
                        OcrResultLogger.logFailure("shenlun", ex.getMessage());
                    }
                });
    }

    /**
     * Text for the request-failure toast in onError. getRecognitionFailedMessage supplies the
     * toast for a response that did not pass the success check.
     */
    public String getRequestFailedMessage() {
        return "请求失败，请重试~";
    }

    public String getRecognitionFailedMessage() {
        return "识别失败，请重试～";
    }
}
