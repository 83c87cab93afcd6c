/*
 * Collects user feedback (text, up to four picked images and a contact) and posts it to the
 * feedback endpoint. Images arrive through onActivityResult, either from the system picker
 * (request 1999) or from the image viewer opened by tapping a thumbnail (request 1997). The
 * ImageListAdapter holds the current image list that every step reads. On submit, images are
 * uploaded one at a time, their returned URLs are joined with commas, and a single form POST sends
 * everything before the screen closes. Leaving with unsent text or images asks for confirmation
 * first.
 */
package com.vallenix.android.setting.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.data.PhoneInfo;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.setting.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClientHelper;
import unnamed.ApiEnvironment;
import retrofit2.Response;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import retrofit2.http.Field;
import unnamed.FeedbackApiHelper;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import unnamed.ImageListAdapter;
import unnamed.JsonUtils2;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import retrofit2.http.POST;
import io.reactivex.schedulers.Schedulers;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UpgradeCallbackHolder;

public class FeedbackActivity extends BaseActivity {

    /**
     * Single-method callback returning an int; submitFeedback reads one through
     * UpgradeCallbackHolder and sends its value as the courseId field.
     */
    public interface ImageLimitProvider {

        int getLimit();
    }

    public interface FeedbackApi {

        @FormUrlEncoded
        @Headers("Content-Type:application/x-www-form-urlencoded")
        @POST("/android/feedback")
        Observable<Response<Void>> postFeedback(
                @Field("content") String content,
                @Field("images") String images,
                @Field("contact") String contact,
                @Field("courseId") int courseId,
                @Field("version") String version,
                @Field("deviceInfo") String deviceInfo);
    }

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.feedback_text)
    public EditText feedbackText;
    @BindView(R.id.image_list)
    public RecyclerView imageList;
    @BindView(R.id.add_photo)
    public TextView addPhoto;
    @BindView(R.id.contact_text)
    public EditText contactText;
    @BindView(R.id.submit_feedback)
    public Button submitFeedback;

    /**
     * Created in onCreate and owns the list of picked images; submit, back-press, add-photo and
     * result handling all read or replace it.
     */
    public ImageListAdapter imageAdapter;

    public final void submitFeedback() {
        // Text is trimmed, so whitespace alone counts as empty. Feedback may carry images without
        // text or text without images, but not neither.
        if (feedbackText.getText().toString().trim().length() == 0 && imageAdapter.getImages().size() == 0) {
            ToastUtils.show("反馈内容不能为空");
            return;
        }
        // The upload URL is the ApiEnvironment host prefix, then a test or production host chosen
        // by the dev-server flag, then the images path.
        final String imageUrl = ApiEnvironment.getApiHost() + (FbAppConfig.getInstance().isDevServer() ? "login.test-server.example" : "login.prod-server.example") + "/android/images";
        dialogManager.showDialog(this, "正在上传图片");
        // concatMap uploads one image at a time and keeps their order, and toList waits for all of
        // them, so one failed upload skips the post and goes to handleError. With no images the
        // list is empty and the chain moves straight to posting. Uploads run on io, and their
        // results are observed on the main thread, where the lambda below reads the EditTexts and
        // shows the dialog.
        Observable.fromIterable(imageAdapter.getImages())
                .concatMap(image -> ApiClientHelper.uploadImage(image.getPath(), imageUrl))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .flatMapObservable(uploadedImages -> {
                    dialogManager.showDialog(this, "正在提交");
                    // Each upload yields a list of URLs, and all of them are joined with commas
                    // while empty inner lists are skipped; e.g. [[a], [], [b, c]] gives "a,b,c".
                    StringBuilder uploadFileUrlBuilder = new StringBuilder();
                    if (!CollectionUtils.isEmpty(uploadedImages)) {
                        for (List<String> imageUrls : uploadedImages) {
                            if (CollectionUtils2.isEmpty(imageUrls)) {
                                continue;
                            }
                            for (String url : imageUrls) {
                                uploadFileUrlBuilder.append(url).append(",");
                            }
                        }
                        // 去掉末尾的分隔符
                        if (uploadFileUrlBuilder.length() > 0) {
                            uploadFileUrlBuilder.deleteCharAt(uploadFileUrlBuilder.length() - 1);
                        }
                    }
                    // The post also subscribes on io. deviceInfo is the PhoneInfo snapshot
                    // serialized to JSON, and courseId carries the int from the feedback
                    // callback's getLimit.
                    return FeedbackApiHelper.createApi().postFeedback(
                            feedbackText.getText().toString().trim(),
                            uploadFileUrlBuilder.toString(),
                            contactText.getText().toString().trim(),
                            UpgradeCallbackHolder.getInstance().getFeedbackCallback().getLimit(),
                            FbAppConfig.getInstance().getVersionName(),
                            JsonUtils2.toJson(PhoneInfo.build())).subscribeOn(Schedulers.io());
                })
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserverNew<Response<Void>>() {
                    @Override
                    public void handleError(Throwable throwable) {
                        // Dismisses the progress dialog after the base class has handled the
                        // error, leaving the form filled in for another attempt.
                        super.handleError(throwable);
                        dialogManager.dismissDialog();
                    }

                    @Override
                    public void onData(Response<Void> response) {
                        // On success the activity closes and the form is discarded.
                        dialogManager.dismissDialog();
                        ToastUtils.show("已提交");
                        finish();
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.profile_feedback_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 1997: image viewer (images may have been deleted), 1999: system image picker
        if (requestCode == 1997 && resultCode == RESULT_OK) {
            // The viewer returns the possibly shortened list under the Image class name as key,
            // and it replaces the adapter's list outright.
            imageAdapter.setImages((ArrayList<Image>) data.getSerializableExtra(Image.class.getName()));
        } else if (requestCode == 1999
                && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            // The chosen content URI string becomes a new Image, appended to the current list,
            // which is set back so the adapter refreshes. The four-image cap is checked before the
            // picker opens, not here.
            ArrayList<Image> images = imageAdapter.getImages();
            Image image = new Image();
            image.setPath(data.getData().toString());
            images.add(image);
            imageAdapter.setImages(images);
        } else {
            // Other request codes and cancelled results go to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving directly is allowed only with no text and no images. Otherwise a dialog asks
        // first, and only its positive button finishes the activity.
        if (StringUtils.isEmpty(feedbackText.getText().toString()) && imageAdapter.getImages().size() == 0) {
            super.onBackPressed();
        } else {
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(this);
            builder.setManager(dialogManager);
            builder.setMessage("辛苦写的反馈不提交？");
            builder.setPositiveText("不保存");
            builder.setCallback(new AlertDialog.AlertButtonCallback() {
                @Override
                public void onPositiveClick() {
                    finish();
                }
            });
            builder.build().show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapping a thumbnail opens the image viewer in delete mode with the full list and the
        // tapped index; request code 1997 brings its result back to onActivityResult.
        imageAdapter = new ImageListAdapter(initIndex -> {
            Router router = Router.getInstance();
            RouteRequest.RouteRequestBuilder request = new RouteRequest.RouteRequestBuilder();
            request.setPath("/moment/images/view");
            request.putExtra("action", "delete");
            request.putExtra("images", imageAdapter.getImages());
            request.putExtra("initIndex", initIndex);
            request.setRequestCode(1997);
            router.navigate(this, request.build());
        });
        imageList.setAdapter(imageAdapter);
        // Lays the thumbnails out in 4 columns, the same number as the image cap in the add-photo
        // handler.
        ImageListAdapter.setupGrid(imageList, 4);

        addPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At four images the picker is not opened; a toast states the limit and the click
                // is still tracked.
                if (imageAdapter.getImages().size() >= 4) {
                    ToastUtils.show(String.format("每条反馈最多添加%s张图片~", 4));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 1999);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        submitFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submitFeedback checks for empty input before any upload or dialog starts.
                submitFeedback();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
