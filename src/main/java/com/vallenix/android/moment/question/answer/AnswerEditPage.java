/*
 * Answer editor view that holds an EditText and a three-column image grid. Add and remove events
 * from the grid adapter go to an optional ImagePickDelegate. AnswerQuestionActivity replies by
 * passing a new list to setImages, which rebuilds the grid.
 */
package com.vallenix.android.moment.question.answer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.vallenix.android.pickimage.Image;

import java.util.LinkedList;
import java.util.List;

import unnamed.ImageGridAdapter;

public class AnswerEditPage extends FbLinearLayout {
    /**
     * Both methods receive the adapter's list, and onImageRemoved also receives the position the
     * adapter reports.
     */
    public interface ImagePickDelegate {
        void onImageRemoved(int pos, List<Image> images);

        void onImagesAdded(List<Image> images);
    }

    public ImageGridAdapter adapter;

    @BindView(R.id.answer_text_view)
    public EditText answerTextView;

    @Nullable
    public ImagePickDelegate delegate;

    @BindView(R.id.answer_images_view)
    public RecyclerView answerImagesView;

    public AnswerEditPage(Context context) {
        super(context);
    }

    public AnswerEditPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnswerEditPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        inflater.inflate(R.layout.moment_question_answer_edit_page, this, true);
        ButterKnife.bind(this);

        // Installs an empty adapter right away, so getImages has one to read before any images are
        // set.
        clearImages();
    }

    public final void clearImages() {
        setImages(null);
    }

    public void setImages(@Nullable List<Image> images) {
        // null counts as an empty list, which is what clearImages relies on.
        if (images == null) {
            images = new LinkedList<>();
        }

        // Each call replaces both the layout manager and the adapter, so the grid shows exactly
        // the given list.
        answerImagesView.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        // With no delegate set, add and remove events are ignored. actionAdd decides which
        // delegate method runs.
        adapter = new ImageGridAdapter(images, (newImages, removedImagePos, actionAdd) -> {
            if (delegate == null) {
                return;
            }

            if (actionAdd) {
                delegate.onImagesAdded(newImages);
            } else {
                delegate.onImageRemoved(removedImagePos, newImages);
            }
        }, 9);
        answerImagesView.setAdapter(adapter);
    }

    public String getAnswer() {
        // Returns the text exactly as typed, without trimming.
        return answerTextView.getText().toString();
    }

    public List<Image> getImages() {
        return adapter.getImages();
    }

    public void setDelegate(@Nullable ImagePickDelegate delegate) {
        this.delegate = delegate;
    }
}
