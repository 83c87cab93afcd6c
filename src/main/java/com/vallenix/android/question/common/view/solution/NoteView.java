/*
 * Renders a question's note: an action label that opens the note editor, the note's text, and a
 * vertical list of its attached images. initLayout inflates the layout and binds contentView and
 * imageContainer through ButterKnife, which showNote needs to have happened. showNote sends both
 * kinds of click through Router: the action opens an edit page for the note's question under the
 * given prefix, and each image opens an image viewer over the full image list, starting at that
 * image. The prefix also goes to NoteImageUrls when image addresses are built.
 */
package com.vallenix.android.question.common.view.solution;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.Note;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import com.bumptech.glide.Glide;
import unnamed.NoteImageUrls;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.ViewUtils;

public class NoteView extends FbLinearLayout {
    @BindView(R.id.question_note_content)
    public TextView contentView;
    @BindView(R.id.question_note_image)
    public LinearLayout imageContainer;

    public NoteView(Context context) {
        super(context);
    }

    public NoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attributeSet) {
        // Inflating with this as root attaches the layout, and ButterKnife.bind must come after it
        // so the annotated fields can find their views.
        LayoutInflater.from(context).inflate(R.layout.question_note_view, this);
        ButterKnife.bind(this);
    }

    public void showNote(Note note, final String prefix) {
        // A note counts as empty when it is null or isContentEmpty says so. This only picks the
        // action text: "添加笔记" (add note) versus "编辑笔记" (edit note).
        boolean isNoteEmpty = true;
        if (note != null && !note.isContentEmpty()) {
            isNoteEmpty = false;
        }
        TextView actionView = findViewById(R.id.note_action);
        actionView.setText(isNoteEmpty ? "添加笔记" : "编辑笔记");
        actionView.setOnClickListener(v -> {
            // The URL is "/prefix/note/edit/questionId"; for example, prefix "q" and question 5
            // give "/q/note/edit/5". Request code 2000 is sent with the route.
            Router.getInstance()
                    .route(getContext(), new RouteRequest.RouteRequestBuilder()
                            .url(String.format("/%s/note/edit/%s", prefix, note.questionId))
                            .transition(0, 0)
                            .requestCode(2000)
                            .build());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (CollectionUtils2.isEmpty(note.content)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setText(note.content);
            contentView.setVisibility(View.VISIBLE);
        }
        // Old images are removed and the container hidden first, so reusing the view for another
        // note leaves none behind. The container becomes visible again only when an image is added
        // below.
        imageContainer.removeAllViews();
        imageContainer.setVisibility(View.GONE);
        if (CollectionUtils2.isEmpty(note.accessories)) {
            return;
        }

        // The viewer list gets one Image per accessory, including a pathless Image for a null
        // entry. This keeps list indexes equal to accessory indexes, so the tag set below points
        // at the right image.
        final ArrayList<Image> list = new ArrayList<>();
        for (Note.ImageAccessary imageAccessary : note.accessories) {
            Image image = new Image();
            if (imageAccessary != null) {
                image.setPath(NoteImageUrls.getUrl(prefix, imageAccessary.getImageId()));
            }
            list.add(image);
        }

        // Null entries get no ImageView but still keep their index, so later images keep matching
        // tags.
        for (int i = 0; i < note.accessories.length; i++) {
            if (note.accessories[i] == null) {
                continue;
            }
            ImageView imageView = new ImageView(getContext());
            // the tag holds the index of the image shown on click
            imageView.setTag(i);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setAdjustViewBounds(true);
            ViewUtils.addMatchWidthWrapHeightView(imageContainer, imageView);
            // A 10dp bottom margin separates each image from the next; the image at the last array
            // index gets none.
            if (i != note.accessories.length - 1) {
                ViewUtils.setBottomMargin(imageView, DensityUtils.dp2px(10));
            }

            Glide.with(getContext())
                    .load(NoteImageUrls.getUrl(prefix, note.accessories[i].getImageId())).into(imageView);
            // The tag is read at click time and passed as initIndex, so the viewer opens on the
            // clicked image within the shared list.
            imageView.setOnClickListener(v -> {
                Router.getInstance()
                        .route(v.getContext(), new RouteRequest.RouteRequestBuilder()
                                .url("/moment/images/view")
                                .addParam("images", list)
                                .addParam("action", "save")
                                .addParam("initIndex", v.getTag())
                                .build());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            imageContainer.setVisibility(View.VISIBLE);
        }
    }
}
