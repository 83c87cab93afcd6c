/*
 * Binds the views of the lecture_episode_list_func_bar layout to typed final fields, so callers
 * reach them without their own findViewById calls. Either inflate overload inflates the layout and
 * hands the new tree to bind. bind looks up eight child views by ID and passes them, with the
 * LinearLayout root, to the constructor. The fields are set once, so a binding always reflects the
 * tree it was built from.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class LectureEpisodeListFuncBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout funcBarDownload;

    @NonNull
    public final ConstraintLayout funcBarGroup;

    @NonNull
    public final LinearLayout funcBarGroupDivider;

    @NonNull
    public final LinearLayout funcBarPcCode;

    @NonNull
    public final ImageView groupHelpIcon;

    @NonNull
    public final ImageView groupIcon;

    @NonNull
    public final TextView groupTitle;

    @NonNull
    public final ImageView messageRemind;

    /**
     * Stores the given views as they are, without checks; bind is the path that ensures each one
     * was found in the same tree.
     */
    public LectureEpisodeListFuncBarBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout funcBarDownload, @NonNull ConstraintLayout funcBarGroup, @NonNull LinearLayout funcBarGroupDivider,
            @NonNull LinearLayout funcBarPcCode, @NonNull ImageView groupHelpIcon, @NonNull ImageView groupIcon, @NonNull TextView groupTitle,
            @NonNull ImageView messageRemind) {
        this.root = root;
        this.funcBarDownload = funcBarDownload;
        this.funcBarGroup = funcBarGroup;
        this.funcBarGroupDivider = funcBarGroupDivider;
        this.funcBarPcCode = funcBarPcCode;
        this.groupHelpIcon = groupHelpIcon;
        this.groupIcon = groupIcon;
        this.groupTitle = groupTitle;
        this.messageRemind = messageRemind;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that the layout inflates to, which is the view a caller adds to
        // a parent or sets as content.
        return this.root;
    }

    @NonNull
    public static LectureEpisodeListFuncBarBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup returns null id still holds the
        // missing ID for the exception below; for example, if group_icon is absent, the first five
        // lookups succeed and id ends as R.id.group_icon.
        int id = R.id.func_bar_download;
        // findViewById searches this view and its descendants; the cast throws ClassCastException
        // if the view with this ID is of another class.
        LinearLayout funcBarDownload = (LinearLayout) view.findViewById(id);
        if (funcBarDownload != null) {
            id = R.id.func_bar_group;
            ConstraintLayout funcBarGroup = (ConstraintLayout) view.findViewById(id);
            if (funcBarGroup != null) {
                id = R.id.func_bar_group_divider;
                LinearLayout funcBarGroupDivider = (LinearLayout) view.findViewById(id);
                if (funcBarGroupDivider != null) {
                    id = R.id.func_bar_pc_code;
                    LinearLayout funcBarPcCode = (LinearLayout) view.findViewById(id);
                    if (funcBarPcCode != null) {
                        id = R.id.group_help_icon;
                        ImageView groupHelpIcon = (ImageView) view.findViewById(id);
                        if (groupHelpIcon != null) {
                            id = R.id.group_icon;
                            ImageView groupIcon = (ImageView) view.findViewById(id);
                            if (groupIcon != null) {
                                id = R.id.group_title;
                                TextView groupTitle = (TextView) view.findViewById(id);
                                if (groupTitle != null) {
                                    id = R.id.message_remind;
                                    ImageView messageRemind = (ImageView) view.findViewById(id);
                                    if (messageRemind != null) {
                                        // Reached only when all eight lookups are non-null; the
                                        // cast of view to LinearLayout requires the layout's top
                                        // element to be a LinearLayout.
                                        return new LectureEpisodeListFuncBarBinding((LinearLayout) view, funcBarDownload, funcBarGroup, funcBarGroupDivider, funcBarPcCode, groupHelpIcon, groupIcon, groupTitle, messageRemind);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from the first null lookup; getResourceName turns the numeric id into its
        // resource name so the message shows which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LectureEpisodeListFuncBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attach, so the returned root is left detached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LectureEpisodeListFuncBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's own root rather
        // than the parent; a non-null parent still supplies the layout params.
        View view = layoutInflater.inflate(R.layout.lecture_episode_list_func_bar, viewGroup, false);
        // Attaching is done by hand after inflating, and a true attachToParent requires a non-null
        // viewGroup.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind runs after any attach, so if a view is missing the exception is thrown after the
        // root has already been added to the parent.
        return bind(view);
    }
}
