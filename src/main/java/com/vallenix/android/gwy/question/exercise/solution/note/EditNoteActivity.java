/*
 * Lets the user edit the note attached to one question. It loads that question's note from the
 * course API, pre-fills the text box (with any appended text) and the image strip, and tracks
 * edits until the user saves or discards them. The listeners are wired only in bindListeners,
 * which runs after the note arrives, so the buttons do nothing before then. On save, local images
 * are uploaded one at a time, server URLs are turned back into image ids, and the note is created
 * or updated; a note emptied of text and images is deleted instead. Closing goes through the
 * overridden finish, which plays a slide-out animation before the activity really finishes.
 */
package com.vallenix.android.gwy.question.exercise.solution.note;

import androidx.transition.TransitionManager;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.Transition;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.question.common.data.Note;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.HttpException;

import unnamed.ActivityHelper;
import unnamed.ApiClientHelper;
import retrofit2.Response;
import unnamed.QuestionBankApiUrls;
import unnamed.ListUtils;
import unnamed.NoteImageAdapter;
import unnamed.NoteImageUrls;
import io.reactivex.Observable;
import unnamed.PermissionRequest;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SlideInListener;
import unnamed.SlideOutListener;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import android.net.Uri;

/**
 * 笔记编辑页面
 * - 弹出动画
 * - 键盘弹出
 * - 添加图片（拍照和相册）
 * - 输入文本
 * - 保存
 */

@Route(value = {"/{tiCourse}/note/edit/{questionId}"},priority = 1)
public class EditNoteActivity extends BaseActivity {
    // Request codes for the camera, the gallery and the image viewer, matched against the incoming
    // code in onActivityResult.
    private static final int REQ_CODE_PICK_FROM_CAMERA = 1998;
    private static final int REQ_CODE_PICK_FROM_GALLERY = 1999;
    private static final int REQ_CODE_REVIEW = 1997;

    @BindView(R.id.close)
    public View close;
    @BindView(R.id.save)
    public View save;
    @BindView(R.id.text_input)
    public EditText textInput;
    @BindView(R.id.text_length)
    public TextView textLength;
    @BindView(R.id.image_list)
    public RecyclerView imageList;
    @BindView(R.id.image_count)
    public TextView imageCount;
    @BindView(R.id.take_photo)
    public ImageView takePhoto;
    @BindView(R.id.select_photo)
    public ImageView choosePhoto;

    // Selects which course API instance is called and which image URL base is used.
    @PathVariable
    public String tiCourse;
    @PathVariable
    public int questionId;
    // Appended after the loaded content in bindListeners; the empty default means nothing is added
    // when the parameter is absent.
    @RequestParam(alternate = "note_append")
    public String appendNote = "";

    // Stays null until the load in onCreate delivers data; hasUnsavedChanges returns false while
    // it is null.
    public Note note;
    public NoteImageAdapter imageAdapter;
    // File URI string of the camera's output file, set in openCamera and read back when the camera
    // result arrives, since that result is not used to carry the path.
    public String cameraImagePath;

    @Override
    public int getLayoutResId() {
        return R.layout.question_edit_note_activity;
    }

    @Override
    public boolean isNightModeSupported() {
        return true;
    }

    @Override
    public int getWindowBackgroundColor() {
        return 0;
    }

    // The real finish runs only in the slide-out callback, so the content animates away first;
    // close, back, save and delete all end here.
    @Override
    public void finish() {
        slideOut(() -> {
            super.finish();
            ActivityHelper.onFinish(this);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK results change the list, so a cancelled camera, gallery or viewer leaves
        // the images as they were.
        if (resultCode == RESULT_OK) {
            ArrayList<Image> addImages = imageAdapter.getImages();
            switch (requestCode) {
                case REQ_CODE_PICK_FROM_CAMERA: {
                    Image image = new Image();
                    image.setPath(cameraImagePath);
                    addImages.add(image);
                    break;
                }
                // The gallery's content URI string is stored as the path; it lacks the http
                // prefix, so saveNote treats it as local and uploads it.
                case REQ_CODE_PICK_FROM_GALLERY: {
                    if (data == null || data.getData() == null) {
                        break;
                    }
                    Image image = new Image();
                    image.setPath(data.getData().toString());
                    addImages.add(image);
                    break;
                }
                // The viewer returns the whole list after any deletions, so it replaces the
                // current images rather than adding to them.
                case REQ_CODE_REVIEW: {
                    addImages = (ArrayList<Image>) data.getSerializableExtra(Image.class.getName());
                    break;
                }
            }
            // Resetting the adapter and then the counter keeps the "n/4" label in step with the
            // list.
            imageAdapter.setImages(addImages);
            updateImageCount();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // With edits pending, the user must confirm discarding; the positive button finishes, and
        // a cancelled dialog returns to editing.
        if (hasUnsavedChanges()) {
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(this);
            builder.setManager(dialogManager);
            builder.setMessage("不保存笔记？");
            builder.setPositiveText("不保存");
            builder.setCallback(new AlertDialog.AlertButtonCallback() {
                @Override
                public void onPositiveClick() {
                    EditNoteActivity.this.finish();
                }
            });
            builder.setCancelable(true);
            builder.build().show();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        // The 1000-character cap matches the denominator shown by the length counter.
        textInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        // Requests the notes for this single question; the first entry is used, or an empty note
        // when none comes back, and only then are listeners and content bound.
        QuestionBankApiUrls.getApi(tiCourse).getNotes(Collections.singletonList(questionId)).subscribe(new ApiObserverNew<List<Note>>(this) {
            @Override
            public void onData(List<Note> data) {
                if (ListUtils.isEmpty(data) || data.get(0) == null) {
                    note = Note.emptyNote(questionId);
                } else {
                    note = data.get(0);
                }
                bindListeners();
            }
        });
        // The keyboard opens after the slide-in ends; post waits for the view, and the cursor
        // moves to the end so typing continues after any appended text.
        slideIn(() -> textInput.post(() -> {
            KeyboardUtils.showSoftInput(textInput);
            textInput.setSelection(textInput.getText().length());
        }));
    }

    public final void bindListeners() {
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 12 characters show as "12/1000字".
                textLength.setText(String.format("%s/%s字", s.toString().length(), 1000));
            }
        });

        // The watcher is added before setText, so the counter is filled at once; with content
        // "abc" and appendNote "d" the box shows "abcd", which differs from the note and so counts
        // as an unsaved change.
        String content = note.content == null ? "" : note.content;
        content += appendNote;
        textInput.setText(content);

        // Saved images become full URLs; the "http" prefix is later how saveNote and
        // hasUnsavedChanges tell uploaded images from local ones, and null entries are skipped.
        ArrayList<Image> images = new ArrayList<>();
        if (note.accessories != null) {
            for (Note.ImageAccessary accessary : note.accessories) {
                if (accessary == null) {
                    continue;
                }
                Image image = new Image();
                image.setPath(NoteImageUrls.getUrl(tiCourse, accessary.getImageId()));
                images.add(image);
            }
        }

        // Tapping an image opens the viewer in delete mode with the current list and the tapped
        // index; its result returns under REQ_CODE_REVIEW.
        imageAdapter = new NoteImageAdapter(indexPath -> {
            Router routerForThirdParty = Router.getInstance();
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.path("/moment/images/view");
            builder.addParam("action", "delete");
            builder.addParam("images", imageAdapter.getImages());
            builder.addParam("initIndex", indexPath);
            builder.requestCode(REQ_CODE_REVIEW);
            routerForThirdParty.open(this, builder.build());
        });
        imageList.setAdapter(imageAdapter);
        NoteImageAdapter.setup(imageList, 4);
        imageAdapter.setImages(images);

        updateImageCount();

        // The four-image limit is checked before any permission request, so a full list never
        // opens the camera.
        takePhoto.setOnClickListener(v -> {
            if (canAddMoreImages()) {
                requestCameraPermission();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        choosePhoto.setOnClickListener(v -> {
            if (canAddMoreImages()) {
                pickImage();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        close.setOnClickListener(v -> {
            this.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // No changes just closes; empty text with no images deletes the note; anything else
        // uploads and saves.
        save.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(textInput);
            if (!hasUnsavedChanges()) {
                finish();
            } else if (isInputEmpty()) {
                clearNote();
            } else {
                saveNote();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    public final void updateImageCount() {
        // Hidden when there are no images, or before bindListeners has created the adapter.
        if (imageAdapter == null || imageAdapter.getItemCount() == 0) {
            imageCount.setVisibility(View.GONE);
            return;
        }
        imageCount.setVisibility(View.VISIBLE);
        // For example, three images show as "3/4".
        imageCount.setText(String.format("%s/%s", imageAdapter.getItemCount(), 4));
    }

    public final void saveNote() {
        dialogManager.showDialog(this, "正在上传图片");
        Note saveNote = new Note();
        saveNote.questionId = questionId;
        saveNote.content = textInput.getText().toString();
        if (StringUtils.isEmpty(saveNote.content)) {
            saveNote.content = "";
        }

        // URL prefix built with an empty id; for a server URL that begins with it, cutting off its
        // length leaves the image id, so prefix + "abc" gives "abc".
        String dir = NoteImageUrls.getUrl(tiCourse, "");

        // concatMap handles one image at a time in list order, so the saved accessories follow the
        // order shown on screen.
        Observable.fromIterable(imageAdapter.getImages())
                .concatMap(image -> {
                    if (image.getPath().startsWith("http")) {
                        Note.ImageAccessary imageAccessary = new Note.ImageAccessary();
                        imageAccessary.setImageId(image.getPath().substring(dir.length()));
                        return Observable.just(imageAccessary);
                    } else {
                        // Uploads the local file into dir and keeps the first id of the returned
                        // list.
                        return ApiClientHelper.uploadImage(image.getPath(), dir)
                                .map(idList -> {
                                    Note.ImageAccessary imageAccessary = new Note.ImageAccessary();
                                    imageAccessary.setImageId(idList.get(0));
                                    return imageAccessary;
                                });
                    }
                })
                .toList()
                .toObservable()
                .flatMap(accessories -> {
                    // accessoryId列表上传成功后，把该accessories保存到笔记中，调用笔记保存接口
                    dialogManager.showDialog(getSelf(), "正在保存笔记");
                    // With no images, accessories is left unset on the note being sent.
                    if (accessories.size() != 0) {
                        saveNote.accessories = new Note.ImageAccessary[accessories.size()];
                        accessories.toArray(saveNote.accessories);
                    }

                    // An empty loaded note means none exists yet, so it is created; otherwise the
                    // loaded note's id is updated.
                    if (note.isEmpty()) {
                        return QuestionBankApiUrls.getApi(tiCourse).saveNote(saveNote);
                    } else {
                        return QuestionBankApiUrls.getApi(tiCourse).updateNote(note.id, saveNote);
                    }

                })
                .onErrorResumeNext(throwable -> {
                    // 409时重新获取笔记id后更新笔记
                    if (throwable instanceof HttpException && ((HttpException) throwable).code() == 409) {
                        // On HTTP 409 the note is fetched again and updated under the id now
                        // returned; any failure there becomes an empty note, which onData reports
                        // as a failed save. Other errors pass on to handleError.
                        return QuestionBankApiUrls.getApi(tiCourse).getNotes(Collections.singletonList(questionId))
                                .flatMap(l -> QuestionBankApiUrls.getApi(tiCourse).updateNote(l.get(0).getId(), saveNote))
                                .onErrorReturnItem(Note.emptyNote(questionId));
                    } else {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(new ApiObserverNew<Note>(this) {
                    @Override
                    public void onData(Note data) {
                        // A null or empty note counts as failure; success finishes with deleted
                        // set to false.
                        if (data == null || data.isEmpty()) {
                            ToastUtils.show("笔记保存失败");
                        } else {
                            ToastUtils.show("笔记保存成功");
                            finishWithResult(false);
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        // Closes the progress dialog after the default error handling, so the user
                        // can retry.
                        super.handleError(e);
                        dialogManager.dismissDialog();
                    }
                });
    }

    // The caller receives "state" (true when the note was deleted) and the question id.
    public final void finishWithResult(boolean isDeleted) {
        Intent intent = new Intent();
        intent.putExtra("state", isDeleted);
        intent.putExtra("key.question.id", questionId);
        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    // Runs its checks in order and returns true at the first difference found; null note content
    // and empty input both compare as "".
    public final boolean hasUnsavedChanges() {

        if (note == null) {
            // 异常分支
            return false;
        }

        // 文字改变
        String inputText = textInput.getText().toString();
        if (note != null) {
            String noteText = note.content == null ? "" : note.content;
            if (!TextUtils.equals(noteText, StringUtils.isEmpty(inputText) ? "" : inputText)) {
                return true;
            }
        }

        // 原来没有图片，现在添加了图片
        if (note == null || note.accessories != null || imageAdapter.getImages().size() == 0) {

        } else {
            return true;
        }

        // 图片数量变化
        if (note.accessories != null && note.accessories.length != imageAdapter.getImages().size()) {
            return true;
        }

        // 有尚未上传的本地图片
        for (Image image : imageAdapter.getImages()) {
            if (!image.getPath().startsWith("http")) {
                return true;
            }
        }


        return false;
    }

    // Empty only when both the text and the image list are empty.
    public final boolean isInputEmpty() {
        String inputText = textInput.getText().toString();
        return StringUtils.isEmpty(inputText) && imageAdapter.getImages().size() == 0;
    }

    // Posting waits until the content view is ready; the 250 ms Slide transition runs over
    // content_container as the content becomes visible, and SlideInListener receives onEnd.
    public final void slideIn(Runnable onEnd) {
        View content = findViewById(R.id.content);
        content.post(() -> {
            Transition transition = new Slide();
            transition.setDuration(250);
            transition.addListener(new SlideInListener(this, onEnd));
            TransitionManager.beginDelayedTransition(findViewById(R.id.content_container), transition);
            content.setVisibility(View.VISIBLE);
        });
    }

    // Mirror of slideIn that hides the content, with SlideOutListener receiving onEnd.
    public final void slideOut(Runnable onEnd) {
        View content = findViewById(R.id.content);
        content.post(() -> {
            Transition transition = new Slide();
            transition.setDuration(250);
            transition.addListener(new SlideOutListener(this, onEnd));
            TransitionManager.beginDelayedTransition(findViewById(R.id.content_container), transition);
            content.setVisibility(View.INVISIBLE);
        });
    }

    // Limit of four images; when full, a toast states the limit and false is returned.
    public final boolean canAddMoreImages() {
        if (imageAdapter.getImages().size() >= 4) {
            ToastUtils.show(String.format("每条笔记最多添加%s张图片~", 4));
            return false;
        }
        return true;
    }

    // Called with the storage permission result: granted opens a picker for any image type, denied
    // shows a toast.
    public void openGallery(boolean isGranted) {
        if (isGranted) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            this.startActivityForResult(intent, REQ_CODE_PICK_FROM_GALLERY);
        } else {
            ToastUtils.show("此功能需要存储权限");
        }
    }

    // Asks for storage read permission and passes the outcome to openGallery.
    public final void pickImage() {
        PermissionRequest request = PermissionRequest.with(this);
        request.permission("android.permission.READ_EXTERNAL_STORAGE");
        request.request(this::openGallery);
    }

    // A denied permission returns silently. The capture starts only when some app can handle the
    // intent, and nothing launches if the temp file cannot be created.
    public void openCamera(boolean isGranted) {
        if (!isGranted) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            try {
                // The file goes into the external cache with a name like "note_<millis>…" and a
                // ".tmp" suffix.
                File file = File.createTempFile(String.format("note_%s", System.currentTimeMillis()), ".tmp", getExternalCacheDir());
                file.deleteOnExit();
                cameraImagePath = Uri.fromFile(file).toString();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                this.startActivityForResult(intent, REQ_CODE_PICK_FROM_CAMERA);
            } catch (IOException ignored) {

            }
        }
    }

    // Asks for camera permission and passes the outcome to openCamera.
    public final void requestCameraPermission() {
        PermissionRequest request = PermissionRequest.with(this);
        request.permission("android.permission.CAMERA");
        request.request(this::openCamera);
    }

    // Deletes the loaded note by id; on a response it toasts and finishes with deleted set to
    // true.
    public final void clearNote() {
        QuestionBankApiUrls.getApi(tiCourse).deleteNote(note.id).subscribe(new ApiObserverNew<Response<Void>>(this) {
            @Override
            public void onData(Response<Void> data) {
                ToastUtils.show("笔记已清空");
                finishWithResult(true);
            }
        });
    }
}
