/*
 * Screen for editing a user's note on one exercise of a camp product. On creation it fetches the
 * saved note and shows its text and images in a three-column grid. The title bar's right button
 * calls save, which sends the trimmed text and the note's image ids to the server. After a
 * successful save, if the sync switch is on, the saved note goes to CampNotePoster; the screen
 * then returns RESULT_OK with the exercise id and closes.
 */
package com.vallenix.android.training_camp.summary.note;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.training_camp.databinding.CampEditNoteActivityBinding;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.CampApi;
import unnamed.CampNotePoster;
import unnamed.DensityUtils;
import unnamed.ToastUtils;

/**
 * Writes the user's note on a level of the camp (text and the images already in the note); it can
 * also be posted to the community (圈子) at once.
 */
@Route("/{coursePrefix}/trainingCamp/note/{productId}/{exerciseId}")
public class CampEditNoteActivity extends BaseActivity {

    /**
     * Used in onCreate right after super.onCreate, so it must already be filled by then.
     */
    @ViewBinding
    public CampEditNoteActivityBinding binding;

    @PathVariable
    public String coursePrefix;

    @PathVariable
    public int productId;

    @PathVariable
    public long exerciseId;

    /**
     * Optional: when it is empty the title falls back to the generic note label. It is also passed
     * on when the note is posted.
     */
    @RequestParam
    public String keyPoint;

    @RequestParam
    public int courseId;

    @RequestParam
    public int trampType;

    /**
     * The note as last loaded from the server. It stays null until loadNote succeeds, and in that
     * case save sends no image ids.
     */
    public CampNote note;
    /**
     * Display images for the grid, rebuilt from the loaded note; the adapter always reads this
     * same list instance.
     */
    public final List<Image> images = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setTitle(TextUtils.isEmpty(keyPoint) ? "笔记" : keyPoint);
        binding.titleBar.setRightText("保存");
        binding.titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                save();
            }
        });
        binding.images.setLayoutManager(new GridLayoutManager(this, 3));
        binding.images.setAdapter(new ImageAdapter());
        // Loading starts only after the adapter is attached, so onData can notify it.
        loadNote();
    }

    public final void loadNote() {
        CampApi.getInstance().getNote(coursePrefix, productId, exerciseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<CampNote>(this) {
                    @Override
                    public void onData(CampNote data) {
                        note = data;
                        binding.content.setText(data.getContent());
                        images.clear();
                        images.addAll(data.getImages(coursePrefix));
                        binding.images.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public boolean shouldShowError(Throwable e) {
                        return false;
                    }
                });
    }

    public final void save() {
        // Trimmed, so text made only of whitespace counts as empty in the check below.
        String content = binding.content.getText().toString().trim();
        // Saving needs either text or at least one image; with neither, a toast is shown and no
        // request is sent.
        if (TextUtils.isEmpty(content) && images.isEmpty()) {
            ToastUtils.show("笔记内容不能为空");
            return;
        }
        // Ids come from the note's raw list, not from images, which holds display urls; for
        // example, ids a and b are sent as "a,b".
        List<String> imageIds = note != null && note.images != null ? note.images : new ArrayList<>();
        // The dialog is dismissed in onFinish below.
        getDialogManager().showDialog(this, "保存中...");
        CampApi.getInstance().saveNote(coursePrefix, productId, exerciseId, content, TextUtils.join(",", imageIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<CampNote>(this) {
                    @Override
                    public void onData(CampNote saved) {
                        // Posting happens only after the server confirms the save, and it receives
                        // the note as the server returned it.
                        if (binding.syncPost.isChecked()) {
                            CampNotePoster.postCampNote(CampEditNoteActivity.this, saved, coursePrefix, courseId, images, keyPoint, trampType);
                        }
                        // The result names the exercise under "exercise_id", so the caller can
                        // tell whose note changed.
                        setResult(Activity.RESULT_OK, new Intent().putExtra("exercise_id", exerciseId));
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissDialog();
                    }
                });
    }

    /**
     * Holds no data of its own and reads the activity's images list, so that list must be changed
     * on the main thread and followed by a notify call.
     */
    public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            int size = DensityUtils.dpToPx(100);
            imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Anonymous subclass because RecyclerView.ViewHolder is abstract; the square ImageView
            // itself is the item view.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Glide.with(holder.itemView).load(images.get(position).getPath()).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
