/*
 * Gives typed access to the question_edit_note_activity layout, whose root is a FrameLayout
 * holding a text input with a length label, an image list with a count, photo buttons, a save
 * button and a bottom bar. The inflate methods build the tree and delegate to bind. bind resolves
 * thirteen child ids one at a time in a fixed order and returns a binding only when every one of
 * them is present. Otherwise it throws a NullPointerException naming the first absent id. rootView
 * and rootFrame end up as the same root object.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class QuestionEditNoteActivityBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout bottomBar;

    /**
     * Typed as a plain View, so any widget class under bottom_divider satisfies the lookup.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ConstraintLayout content;

    /**
     * Same object as rootView. bind casts the root to FrameLayout and passes that result for both
     * parameters.
     */
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ScrollView editContainer;

    @NonNull
    public final TextView imageCount;

    @NonNull
    public final RecyclerView imageList;

    @NonNull
    public final RoundCornerButton saveButton;

    @NonNull
    public final ImageView selectPhotoButton;

    @NonNull
    public final ImageView takePhotoButton;

    @NonNull
    public final EditText textInput;

    @NonNull
    public final TextView textLength;

    @NonNull
    public final TextView title;

    public QuestionEditNoteActivityBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomBar, @NonNull View bottomDivider, @NonNull ImageView closeButton, @NonNull ConstraintLayout content, @NonNull FrameLayout rootFrame, @NonNull ScrollView editContainer, @NonNull TextView imageCount, @NonNull RecyclerView imageList, @NonNull RoundCornerButton saveButton, @NonNull ImageView selectPhotoButton, @NonNull ImageView takePhotoButton, @NonNull EditText textInput, @NonNull TextView textLength, @NonNull TextView title) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.bottomDivider = bottomDivider;
        this.closeButton = closeButton;
        this.content = content;
        this.rootFrame = rootFrame;
        this.editContainer = editContainer;
        this.imageCount = imageCount;
        this.imageList = imageList;
        this.saveButton = saveButton;
        this.selectPhotoButton = selectPhotoButton;
        this.takePhotoButton = takePhotoButton;
        this.textInput = textInput;
        this.textLength = textLength;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionEditNoteActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root gets no container-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionEditNoteActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and added afterwards only on request, so bind
        // receives the layout root and not the parent. A true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.question_edit_note_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionEditNoteActivityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Each step assigns id before searching, so when a lookup returns null and breaks out,
            // id identifies exactly the missing view for the error message below.
            id = R.id.bottom_bar;
            LinearLayout bottomBar = rootView.findViewById(id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            View bottomDivider = rootView.findViewById(id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            // The root cast happens only after four lookups. If bottom_bar is absent, a
            // NullPointerException about that id is thrown even when the root is not a
            // FrameLayout. Only once those four ids are found does a non-FrameLayout root raise
            // ClassCastException.
            FrameLayout rootFrame = (FrameLayout) rootView;
            id = R.id.edit_container;
            ScrollView editContainer = rootView.findViewById(id);
            if (editContainer == null) {
                break missingId;
            }

            id = R.id.image_count;
            TextView imageCount = rootView.findViewById(id);
            if (imageCount == null) {
                break missingId;
            }

            id = R.id.image_list;
            RecyclerView imageList = rootView.findViewById(id);
            if (imageList == null) {
                break missingId;
            }

            id = R.id.save;
            // The found view is assigned to a RoundCornerButton local, so a view of another class
            // under save throws ClassCastException rather than the missing-id exception.
            RoundCornerButton saveButton = rootView.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.select_photo;
            ImageView selectPhotoButton = rootView.findViewById(id);
            if (selectPhotoButton == null) {
                break missingId;
            }

            id = R.id.take_photo;
            ImageView takePhotoButton = rootView.findViewById(id);
            if (takePhotoButton == null) {
                break missingId;
            }

            id = R.id.text_input;
            EditText textInput = rootView.findViewById(id);
            if (textInput == null) {
                break missingId;
            }

            id = R.id.text_length;
            TextView textLength = rootView.findViewById(id);
            if (textLength == null) {
                break missingId;
            }

            id = R.id.title;
            // title is the last required id. Reaching the constructor means all thirteen lookups
            // returned non-null.
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast again for rootView, which yields the same object already held in
            // rootFrame.
            return new QuestionEditNoteActivityBinding((FrameLayout) rootView, bottomBar, bottomDivider,
                    closeButton, content, rootFrame, editContainer, imageCount, imageList, saveButton, selectPhotoButton,
                    takePhotoButton, textInput, textLength, title);
        }
        // getResourceName turns the numeric id into its full package:type/entry form. For example,
        // when only text_length is missing, the message ends in id/text_length.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
