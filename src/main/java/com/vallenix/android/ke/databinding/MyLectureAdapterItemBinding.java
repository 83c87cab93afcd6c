/*
 * Gathers the views of the my_lecture_adapter_item layout, whose root is a SwipeLayout, into one
 * object of typed fields so callers do not repeat findViewById. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up each required child by ID in a fixed order
 * and throws on the first one that is absent. The live_statue child is turned into a nested
 * KeTagOnLiveBinding along the way. The constructor only copies references, so the object holds no
 * state beyond the view tree it was built from.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daimajia.swipe.SwipeLayout;
import com.vallenix.android.ke.R;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class MyLectureAdapterItemBinding implements ViewBinding {
    /**
     * Root of the inflated item and the value getRoot returns; bind casts the view it receives to
     * SwipeLayout, so any other root type fails with ClassCastException.
     */
    @NonNull
    public final SwipeLayout rootView;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final ImageView hideLectureIcon;
    @NonNull
    public final TextView lectureCountDownTime;
    @NonNull
    public final TextView lectureTitle;
    @NonNull
    public final ImageView pinnedSign;
    @NonNull
    public final ImageView stickToTopIcon;
    @NonNull
    public final SwipeLayout swipe;
    /**
     * The layout holds exactly three teacher rows, and each has a matching avatar and name field
     * below; bind fails if any of these nine views is absent.
     */
    @NonNull
    public final LinearLayout teacher1;
    @NonNull
    public final LinearLayout teacher2;
    @NonNull
    public final LinearLayout teacher3;
    @NonNull
    public final SelectableRoundedImageView teacherAvatar1;
    @NonNull
    public final SelectableRoundedImageView teacherAvatar2;
    @NonNull
    public final SelectableRoundedImageView teacherAvatar3;
    @NonNull
    public final TextView teacherName1;
    @NonNull
    public final TextView teacherName2;
    @NonNull
    public final TextView teacherName3;

    /**
     * The liveStatue binding is accepted but never stored, so callers cannot reach it through this
     * object; swipe receives the same root SwipeLayout as rootView.
     */
    public MyLectureAdapterItemBinding(@NonNull SwipeLayout rootView, @NonNull FrameLayout contentContainer, @NonNull ImageView hideLectureIcon, @NonNull TextView lectureCountDownTime, @NonNull TextView lectureTitle, @NonNull KeTagOnLiveBinding liveStatue, @NonNull ImageView pinnedSign, @NonNull ImageView stickToTopIcon, @NonNull SwipeLayout swipe, @NonNull LinearLayout teacher1, @NonNull LinearLayout teacher2, @NonNull LinearLayout teacher3, @NonNull SelectableRoundedImageView teacherAvatar1, @NonNull SelectableRoundedImageView teacherAvatar2, @NonNull SelectableRoundedImageView teacherAvatar3, @NonNull TextView teacherName1, @NonNull TextView teacherName2, @NonNull TextView teacherName3) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.hideLectureIcon = hideLectureIcon;
        this.lectureCountDownTime = lectureCountDownTime;
        this.lectureTitle = lectureTitle;
        this.pinnedSign = pinnedSign;
        this.stickToTopIcon = stickToTopIcon;
        this.swipe = swipe;
        this.teacher1 = teacher1;
        this.teacher2 = teacher2;
        this.teacher3 = teacher3;
        this.teacherAvatar1 = teacherAvatar1;
        this.teacherAvatar2 = teacherAvatar2;
        this.teacherAvatar3 = teacherAvatar3;
        this.teacherName1 = teacherName1;
        this.teacherName2 = teacherName2;
        this.teacherName3 = teacherName3;
    }

    /**
     * Each findViewById result gets its own nested null check, so reaching the innermost return
     * means every required view was found, and any null drops out of the nest to the throw at the
     * end. The SwipeLayout cast runs only after the first seven lookups succeed, so a missing
     * earlier view is reported before a wrong root type would be.
     */
    @NonNull
    public static MyLectureAdapterItemBinding bind(@NonNull View rootView) {
        // id is overwritten just before each lookup, so when a check fails it still holds the ID
        // that was not found; for example, a missing lectureTitle leaves id equal to
        // R.id.lectureTitle for the error message.
        int id = R.id.content_container;
        FrameLayout contentContainer = rootView.findViewById(id);
        if (contentContainer != null) {
            id = R.id.hide_lecture_icon;
            ImageView hideLectureIcon = rootView.findViewById(id);
            if (hideLectureIcon != null) {
                id = R.id.lectureCountDownTime;
                TextView lectureCountDownTime = rootView.findViewById(id);
                if (lectureCountDownTime != null) {
                    id = R.id.lectureTitle;
                    TextView lectureTitle = rootView.findViewById(id);
                    if (lectureTitle != null) {
                        id = R.id.live_statue;
                        // Fetched as a plain View because it is not stored as a widget; it is
                        // handed to KeTagOnLiveBinding.bind, which builds the nested binding from
                        // it.
                        View liveStatue = rootView.findViewById(id);
                        if (liveStatue != null) {
                            KeTagOnLiveBinding bindingLiveStatue = KeTagOnLiveBinding.bind(liveStatue);
                            id = R.id.pinned_sign;
                            ImageView pinnedSign = rootView.findViewById(id);
                            if (pinnedSign != null) {
                                id = R.id.stick_to_top_icon;
                                ImageView stickToTopIcon = rootView.findViewById(id);
                                if (stickToTopIcon != null) {
                                    // The root itself serves as the swipe view instead of being
                                    // found by ID, so id is not changed at this step.
                                    SwipeLayout swipeLayout = (SwipeLayout) rootView;
                                    id = R.id.teacher1;
                                    LinearLayout teacher1 = rootView.findViewById(id);
                                    if (teacher1 != null) {
                                        id = R.id.teacher2;
                                        LinearLayout teacher2 = rootView.findViewById(id);
                                        if (teacher2 != null) {
                                            id = R.id.teacher3;
                                            LinearLayout teacher3 = rootView.findViewById(id);
                                            if (teacher3 != null) {
                                                id = R.id.teacher_avatar1;
                                                SelectableRoundedImageView teacherAvatar1 = rootView.findViewById(id);
                                                if (teacherAvatar1 != null) {
                                                    id = R.id.teacher_avatar2;
                                                    SelectableRoundedImageView teacherAvatar2 = rootView.findViewById(id);
                                                    if (teacherAvatar2 != null) {
                                                        id = R.id.teacher_avatar3;
                                                        SelectableRoundedImageView teacherAvatar3 = rootView.findViewById(id);
                                                        if (teacherAvatar3 != null) {
                                                            id = R.id.teacher_name1;
                                                            TextView teacherName1 = rootView.findViewById(id);
                                                            if (teacherName1 != null) {
                                                                id = R.id.teacher_name2;
                                                                TextView teacherName2 = rootView.findViewById(id);
                                                                if (teacherName2 != null) {
                                                                    id = R.id.teacher_name3;
                                                                    TextView teacherName3 = rootView.findViewById(id);
                                                                    if (teacherName3 != null) {
                                                                        // The root is passed twice, once as the root and
                                                                        // once as swipe, so fields rootView and swipe refer to
                                                                        // the same view.
                                                                        return new MyLectureAdapterItemBinding(swipeLayout, contentContainer, hideLectureIcon, lectureCountDownTime, lectureTitle, bindingLiveStatue, pinnedSign, stickToTopIcon, swipeLayout, teacher1, teacher2, teacher3, teacherAvatar1, teacherAvatar2, teacherAvatar3, teacherName1, teacherName2, teacherName3);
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
        }
        // Reached only after some lookup returned null; getResourceName turns the int left in id
        // into its package:type/name form, so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container; use the
     * three-argument overload when the eventual parent is known.
     */
    @NonNull
    public static MyLectureAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the concrete SwipeLayout type rather than View, so callers need no cast to use swipe
     * features on the root.
     */
    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls
     * parent.addView.
     */
    @NonNull
    public static MyLectureAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the inflated root itself rather than
        // parent, and bind receives the right view; parent, if given, only supplies layout params
        // until the manual addView below.
        View root = inflater.inflate(R.layout.my_lecture_adapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
