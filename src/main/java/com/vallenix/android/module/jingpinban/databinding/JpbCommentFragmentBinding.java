/*
 * Holds typed references to the views of the jpb_comment_fragment layout, whose root is a
 * ScrollView with title and subtitle labels, a close icon, an image list with page dots, a share
 * checkbox and label, teacher views, a star-comment container and an EditText for the comment.
 * Both inflate methods inflate the layout and finish in bind, and bind also serves callers that
 * already have the inflated tree. bind resolves fifteen child ids in a fixed order and throws
 * NullPointerException naming the first id that is missing. Every field is final, so the binding
 * keeps the views found at bind time for its whole lifetime.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbCommentFragmentBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView commentSubtitle;
    @NonNull
    public final TextView commentTitle;
    @NonNull
    public final TextView imageAward;
    @NonNull
    public final RecyclerView imageList;
    @NonNull
    public final TextView imageTitle;
    @NonNull
    public final TextView nextStep;
    @NonNull
    public final RecyclerView pageDotList;
    @NonNull
    public final ImageView shareMomentCheckbox;
    @NonNull
    public final TextView shareMomentText;
    @NonNull
    public final FrameLayout starCommentContent;
    @NonNull
    public final FrameLayout teacherArea;
    @NonNull
    public final ImageView teacherAvatar;
    /**
     * Kept as a plain View, so any view type at this id is accepted and bind performs no cast for
     * it.
     */
    @NonNull
    public final View teacherInCharge;
    /**
     * An EditText, so callers can read the typed comment text from this field.
     */
    @NonNull
    public final EditText textComment;
    /**
     * Assigns the views in the order bind resolves them; it does no checking, so a direct caller
     * must pass non-null views.
     */
    public JpbCommentFragmentBinding(@NonNull ScrollView rootView, @NonNull ImageView closeIcon, @NonNull TextView commentSubtitle, @NonNull TextView commentTitle, @NonNull TextView imageAward, @NonNull RecyclerView imageList, @NonNull TextView imageTitle, @NonNull TextView nextStep, @NonNull RecyclerView pageDotList, @NonNull ImageView shareMomentCheckbox, @NonNull TextView shareMomentText, @NonNull FrameLayout starCommentContent, @NonNull FrameLayout teacherArea, @NonNull ImageView teacherAvatar, @NonNull View teacherInCharge, @NonNull EditText textComment) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.commentSubtitle = commentSubtitle;
        this.commentTitle = commentTitle;
        this.imageAward = imageAward;
        this.imageList = imageList;
        this.imageTitle = imageTitle;
        this.nextStep = nextStep;
        this.pageDotList = pageDotList;
        this.shareMomentCheckbox = shareMomentCheckbox;
        this.shareMomentText = shareMomentText;
        this.starCommentContent = starCommentContent;
        this.teacherArea = teacherArea;
        this.teacherAvatar = teacherAvatar;
        this.teacherInCharge = teacherInCharge;
        this.textComment = textComment;
    }

    /**
     * Returns the root as a ScrollView, narrowing the View type declared by ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Looks up fifteen child ids one after another, each inside the previous success; the binding
     * is created only when all are present, otherwise execution falls through to the exception at
     * the end.
     */
    @NonNull
    public static JpbCommentFragmentBinding bind(@NonNull View rootView) {
        String missingId;
        // id is updated before each lookup so that, when one returns null, the error message names
        // the view that was missing.
        int id = R.id.close_icon;
        ImageView closeIcon = (ImageView) rootView.findViewById(id);
        if (closeIcon != null) {
            id = R.id.comment_subtitle;
            TextView commentSubtitle = (TextView) rootView.findViewById(id);
            if (commentSubtitle != null) {
                id = R.id.comment_title;
                TextView commentTitle = (TextView) rootView.findViewById(id);
                if (commentTitle != null) {
                    id = R.id.image_award;
                    TextView imageAward = (TextView) rootView.findViewById(id);
                    if (imageAward != null) {
                        id = R.id.image_list;
                        RecyclerView imageList = (RecyclerView) rootView.findViewById(id);
                        if (imageList != null) {
                            id = R.id.image_title;
                            TextView imageTitle = (TextView) rootView.findViewById(id);
                            if (imageTitle != null) {
                                id = R.id.next_step;
                                TextView nextStep = (TextView) rootView.findViewById(id);
                                if (nextStep != null) {
                                    id = R.id.page_dot_list;
                                    RecyclerView pageDotList = (RecyclerView) rootView.findViewById(id);
                                    if (pageDotList != null) {
                                        id = R.id.share_moment_checkbox;
                                        ImageView shareMomentCheckbox = (ImageView) rootView.findViewById(id);
                                        if (shareMomentCheckbox != null) {
                                            id = R.id.share_moment_text;
                                            TextView shareMomentText = (TextView) rootView.findViewById(id);
                                            if (shareMomentText != null) {
                                                id = R.id.star_comment_content;
                                                // starCommentContent and teacherArea must both be
                                                // FrameLayouts; a view of another type at either id
                                                // throws ClassCastException instead of the
                                                // missing-view exception.
                                                FrameLayout starCommentContent = (FrameLayout) rootView.findViewById(id);
                                                if (starCommentContent != null) {
                                                    id = R.id.teacher_area;
                                                    FrameLayout teacherArea = (FrameLayout) rootView.findViewById(id);
                                                    if (teacherArea != null) {
                                                        id = R.id.teacher_avatar;
                                                        ImageView teacherAvatar = (ImageView) rootView.findViewById(id);
                                                        if (teacherAvatar != null) {
                                                            id = R.id.teacher_in_charge;
                                                            // No cast here, because the field is typed as View;
                                                            // only a missing id can stop the chain at this step.
                                                            View teacherInCharge = rootView.findViewById(id);
                                                            if (teacherInCharge != null) {
                                                                id = R.id.text_comment;
                                                                EditText textComment = (EditText) rootView.findViewById(id);
                                                                if (textComment != null) {
                                                                    // The root is cast to ScrollView only after every
                                                                    // child was found; a root of another type throws
                                                                    // ClassCastException.
                                                                    return new JpbCommentFragmentBinding((ScrollView) rootView, closeIcon, commentSubtitle, commentTitle, imageAward, imageList, imageTitle, nextStep, pageDotList, shareMomentCheckbox, shareMomentText, starCommentContent, teacherArea, teacherAvatar, teacherInCharge, textComment);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. For example, if text_comment is the only missing id,
        // fourteen lookups succeed, id stays at R.id.text_comment, and the message is "Missing
        // required view with ID: " followed by its full resource name in package:id/text_comment
        // form.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static JpbCommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the ScrollView root gets no layout params from a container
        // and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbCommentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself, which bind requires; a
        // given parent only supplies layout params at this point.
        View v = inflater.inflate(R.layout.jpb_comment_fragment, parent, false);
        // Attaches the root to parent by hand after inflation; true with a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
}
