/*
 * Lets the user send feedback on a picture search: up to two images plus three free-text fields,
 * posted as one multipart form. Images sit in two slots backed by image1Path and image2Path, where
 * an empty string means the slot is empty. The picker, the delete handlers and onActivityResult
 * all keep those paths and the slot views in step, then call updateSubmitState. On submit each
 * chosen image is compressed, the copies are recorded in filePaths, and they are deleted once the
 * server accepts the feedback.
 */
package com.vallenix.android.ti.search.feedback;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ti.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ImageCompressUtils;
import unnamed.ImageSearchApi;
import unnamed.StatisticsLogger;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import unnamed.DensityUtils;
import com.bumptech.glide.Glide;
import unnamed.FileUtils3;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

@Route({"/ti/picSearch/feedback"})
public class PicSearchFeedbackActivity extends BaseActivity {

    @BindView(R.id.btn_feedback)
    public Button btnFeedback;
    @BindView(R.id.et_question_other)
    public EditText etQuestionOther;
    @BindView(R.id.et_question_source)
    public EditText etQuestionSource;
    @BindView(R.id.et_question_trunk)
    public EditText etQuestionTrunk;
    // Path of the image the screen opens with, supplied through the route; onCreate places it in
    // the first slot.
    @RequestParam
    public String imagePath;
    @BindView(R.id.iv_delete_img1)
    public ImageView ivDeleteImg1;
    @BindView(R.id.iv_delete_img2)
    public ImageView ivDeleteImg2;
    @BindView(R.id.iv_upload1)
    public ImageView ivUpload1;
    @BindView(R.id.iv_upload2)
    public ImageView ivUpload2;
    @BindView(R.id.fl_loading)
    public View loading;
    // Id of the search request the feedback is about, sent as the "requestId" form field.
    @RequestParam
    public long requestId;
    // Course key sent as "coursePrefix" and attached to both tracking events.
    @RequestParam
    public String tiCourse;
    // Slot paths; "" marks an empty slot, so every check uses TextUtils.isEmpty rather than null.
    public String image1Path;
    public String image2Path;
    // Absolute paths of the compressed copies made by addImagePart, kept so onData can delete them
    // after a successful upload.
    public List<String> filePaths;

    public PicSearchFeedbackActivity() {
        filePaths = new ArrayList();
        image1Path = "";
        image2Path = "";
    }

    // True only when both slots hold a path, which tells the first delete button whether to shift
    // the second image forward.
    public final boolean hasBothImages() {
        return countSelectedImages() > 1;
    }

    // Glide center-crops the image, then rounds its corners by 5dp converted to pixels, so both
    // slots look the same whatever the source size.
    public final void loadImage(String path, ImageView imageview) {
        Glide.with(this).load(path).apply((new RequestOptions()).transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(5F)))).into(imageview);
    }

    // '\0' and '\b' widen to 0 and 8, the values of View.VISIBLE and View.GONE.
    public final void showLoading(boolean show) {
        char visibility;
        if (show)
        {
            visibility = '\0';
        } else
        {
            visibility = '\b';
        }
        loading.setVisibility(visibility);
    }

    @Override
    public int getLayoutResId()
    {
        return com.vallenix.android.ti.R.layout.ti_pic_search_feed_back_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled picker or a result with no URI leaves both slots
        // as they were.
        if (resultCode == -1 && data != null && data.getData() != null) {
            // A URI that cannot be mapped to a file yields null and the result is dropped.
            File file = UriUtils.uri2File(data.getData());
            if (file == null) {
                return;
            }
            // Request code 1 fills the first slot and reveals the second upload view with its
            // delete icon hidden until an image is picked into it.
            if (requestCode == 1) {
                String path = file.getPath();
                loadImage(path, ivUpload1);
                image1Path = path;
                ivDeleteImg1.setVisibility(View.VISIBLE);
                ivUpload2.setVisibility(View.VISIBLE);
                ivDeleteImg2.setVisibility(View.INVISIBLE);
                updateSubmitState();
            } else
            if (requestCode == 2) {
                String path = file.getPath();
                loadImage(path, ivUpload2);
                image2Path = path;
                ivDeleteImg2.setVisibility(View.VISIBLE);
                updateSubmitState();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The route image goes straight into slot one, so the form starts with one image and
        // submit is enabled.
        loadImage(imagePath, ivUpload1);
        image1Path = imagePath;
        btnFeedback.setEnabled(true);
        // Logs a page-open event tagged with the course.
        StatisticsLogger.trackWithId(10010212L, "tiCourse", tiCourse);
    }

    @OnClick(R.id.iv_delete_img1)
    public void onIvDeleteImg1Clicked()
    {
        // With two images, deleting the first moves the second into slot one so the filled slot
        // always comes first, and slot two returns to the add icon.
        if (hasBothImages())
        {
            image1Path = image2Path;
            loadImage(image1Path, ivUpload1);
            ivUpload1.setVisibility(View.VISIBLE);
            ivDeleteImg1.setVisibility(View.VISIBLE);
            image2Path = "";
            ivUpload2.setImageResource(com.vallenix.android.ti.R.drawable.ti_add_image);
            ivUpload2.setVisibility(View.VISIBLE);
            ivDeleteImg2.setVisibility(View.INVISIBLE);
        } else
        {
            // With one image, slot one goes back to the add icon and slot two is hidden, because a
            // second image can only be added after a first.
            image1Path = "";
            ivUpload1.setImageResource(com.vallenix.android.ti.R.drawable.ti_add_image);
            ivUpload1.setVisibility(View.VISIBLE);
            ivDeleteImg1.setVisibility(View.INVISIBLE);
            ivUpload2.setVisibility(View.INVISIBLE);
            ivDeleteImg2.setVisibility(View.INVISIBLE);
        }
        updateSubmitState();
    }

    @OnClick(R.id.iv_delete_img2)
    public void onIvDeleteImg2Clicked()
    {
        // Only slot two is cleared; slot one and the visibility of the upload view are left as
        // they are.
        ivUpload2.setImageResource(com.vallenix.android.ti.R.drawable.ti_add_image);
        image2Path = "";
        ivDeleteImg2.setVisibility(View.INVISIBLE);
        updateSubmitState();
    }

    @OnClick(R.id.iv_upload1)
    public void onIvUpload1Clicked()
    {
        pickImage(1);
    }

    @OnClick(R.id.iv_upload2)
    public void onIvUpload2Clicked()
    {
        pickImage(2);
    }

    @OnClick(R.id.btn_feedback)
    public void onViewClicked()
    {
        // Re-checks for an image because the button may be enabled even when no slot is filled.
        if (TextUtils.isEmpty(image1Path) && TextUtils.isEmpty(image2Path))
        {
            ToastUtils.show(com.vallenix.android.ti.R.string.ti_select_least_one_photo);
            return;
        }
        showLoading(true);
        // Text fields are sent as typed, including empty strings; only the image parts are
        // optional.
        MultipartBody.Builder builder = (new MultipartBody.Builder()).setType(MultipartBody.FORM).addFormDataPart("coursePrefix", tiCourse).addFormDataPart("requestId", String.valueOf(requestId)).addFormDataPart("content", etQuestionTrunk.getText().toString()).addFormDataPart("source", etQuestionSource.getText().toString()).addFormDataPart("others", etQuestionOther.getText().toString());
        // Empty paths are skipped, so the form carries zero, one or two "files" parts in slot
        // order.
        addImagePart(builder, image1Path);
        addImagePart(builder, image2Path);
        ImageSearchApi.getInstance().submitFeedback(builder.build()).subscribe(new ApiObserverNew<BaseRsp>(this) {

            @Override
            public void handleError(Throwable throwable)
            {
                // On failure the loading overlay is hidden so the user can retry; the compressed
                // copies stay listed in filePaths.
                super.handleError(throwable);
                showLoading(false);
                ToastUtils.show(com.vallenix.android.ti.R.string.ti_submit_error);
            }

            @Override
            public void onData(BaseRsp basersp)
            {
                // Delete the compressed copies made for the upload
                Iterator iterator = filePaths.iterator();
                // Walks every recorded path and deletes it, then confirms and closes the screen.
                do
                {
                    if (!iterator.hasNext())
                    {
                        break;
                    }
                    String path = (String)iterator.next();
                    FileUtils3.delete(path);
                } while (true);
                ToastUtils.show(com.vallenix.android.ti.R.string.submit_success);
                PicSearchFeedbackActivity.this.finish();
            }
        });
        // This event is logged as soon as the request is sent, before any response arrives.
        StatisticsLogger.trackWithId(10010213L, "tiCourse", tiCourse);
    }

    public final void addImagePart(MultipartBody.Builder builder, String path) {
        // Each non-empty path is compressed first; the copy, not the user's original, is what gets
        // uploaded and later deleted.
        if (!TextUtils.isEmpty(path))
        {
            File file = ImageCompressUtils.compress(new File(path));
            filePaths.add(file.getAbsolutePath());
            // Every image uses the same part name "files", so the server receives them as one
            // repeated field.
            builder.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
    }

    // Counts the non-empty slots, giving 0 to 2; for example image1Path "a.jpg" and image2Path ""
    // gives 1 + 0 = 1.
    public final int countSelectedImages() {
        int image2Count = 0;
        int image1Count;
        if (!TextUtils.isEmpty(image1Path))
        {
            image1Count = 1;
        } else
        {
            image1Count = 0;
        }
        if (!TextUtils.isEmpty(image2Path))
        {
            image2Count = 1;
        }
        return image1Count + image2Count;
    }

    // The request code tells which upload slot receives the picked image
    public final void pickImage(int requestCode) {
        Intent intent;
        // Below API 19 a generic GET_CONTENT request filtered to images is used; from API 19 on,
        // the picker opens directly on external media images.
        if (Build.VERSION.SDK_INT < 19)
        {
            intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
        } else
        {
            intent = new Intent("android.intent.action.PICK", android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        // The result comes back through onActivityResult with the same code, which picks the slot.
        startActivityForResult(intent, requestCode);
    }

    public final void updateSubmitState()
    {
        // Submit stays enabled while at least one slot holds a path and is disabled once both are
        // empty.
        if (!TextUtils.isEmpty(image1Path) || !TextUtils.isEmpty(image2Path))
        {
            btnFeedback.setEnabled(true);
            return;
        } else
        {
            btnFeedback.setEnabled(false);
            return;
        }
    }

}
