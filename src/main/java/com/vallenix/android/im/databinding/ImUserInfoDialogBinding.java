/*
 * Holds typed references to a user info dialog layout. It covers two avatar views, the name,
 * nickName and stuNumber texts, a remark EditText with two icons, and chat and moment entry areas,
 * each made of a container, an icon and a text. inflate loads im_user_info_dialog and passes its
 * root to bind, which looks up fifteen children by id in a fixed order before building the holder.
 * rootView and rootLayout end up as the same ConstraintLayout.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.ui.customview.RoundTextView;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class ImUserInfoDialogBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    /**
     * In bind, the view with id avatar must be a SelectableRoundedImageView, because
     * findViewById's result is cast to this type on assignment.
     */
    @NonNull public final SelectableRoundedImageView avatar;

    @NonNull public final FrameLayout contentContainer;

    @NonNull public final ImageView editRemark;

    @NonNull public final ConstraintLayout entryChatContainer;

    @NonNull public final ImageView entryChatIcon;

    @NonNull public final TextView entryChatText;

    @NonNull public final ConstraintLayout entryMomentContainer;

    @NonNull public final ImageView entryMomentIcon;

    @NonNull public final TextView entryMomentText;

    /**
     * Not a looked-up child. bind sets it to the root view itself, so it is the same object as
     * rootView and has no missing-id check.
     */
    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final TextView name;

    @NonNull public final TextView nickName;

    @NonNull public final EditText remarkEdit;

    @NonNull public final ImageView remarkEditClear;

    @NonNull public final TextView stuNumber;

    /**
     * In bind, the view with id text_avatar must be a RoundTextView, for the same reason as
     * avatar.
     */
    @NonNull public final RoundTextView textAvatar;

    /**
     * Parameters follow the field order, and bind passes the root view twice, as rootView and as
     * rootLayout.
     */
    public ImUserInfoDialogBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull SelectableRoundedImageView avatar, @NonNull FrameLayout contentContainer, @NonNull ImageView editRemark,
                                    @NonNull ConstraintLayout entryChatContainer, @NonNull ImageView entryChatIcon,
                                    @NonNull TextView entryChatText, @NonNull ConstraintLayout entryMomentContainer,
                                    @NonNull ImageView entryMomentIcon, @NonNull TextView entryMomentText,
                                    @NonNull ConstraintLayout rootLayout, @NonNull TextView name, @NonNull TextView nickName,
                                    @NonNull EditText remarkEdit, @NonNull ImageView remarkEditClear,
                                    @NonNull TextView stuNumber, @NonNull RoundTextView textAvatar) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.contentContainer = contentContainer;
        this.editRemark = editRemark;
        this.entryChatContainer = entryChatContainer;
        this.entryChatIcon = entryChatIcon;
        this.entryChatText = entryChatText;
        this.entryMomentContainer = entryMomentContainer;
        this.entryMomentIcon = entryMomentIcon;
        this.entryMomentText = entryMomentText;
        this.rootLayout = rootLayout;
        this.name = name;
        this.nickName = nickName;
        this.remarkEdit = remarkEdit;
        this.remarkEditClear = remarkEditClear;
        this.stuNumber = stuNumber;
        this.textAvatar = textAvatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImUserInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, because addView is called on it.
     * When it is false, a null parent is accepted and the root gets no parent layout params.
     */
    @NonNull
    public static ImUserInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.im_user_info_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImUserInfoDialogBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Children are checked in this order: avatar, content_container, edit_remark, the three
        // chat entry views, the three moment entry views, name, nick_name, remark_edit,
        // remark_edit_clear, stu_number and text_avatar. The first null stops the search. For
        // example, a layout missing both nick_name and stu_number fails naming nick_name.
        missingId: {
            id = R.id.avatar;
            SelectableRoundedImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.content_container;
            FrameLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.edit_remark;
            ImageView editRemark = rootView.findViewById(id);
            if (editRemark == null) {
                break missingId;
            }

            id = R.id.entry_chat_container;
            ConstraintLayout entryChatContainer = rootView.findViewById(id);
            if (entryChatContainer == null) {
                break missingId;
            }

            id = R.id.entry_chat_icon;
            ImageView entryChatIcon = rootView.findViewById(id);
            if (entryChatIcon == null) {
                break missingId;
            }

            id = R.id.entry_chat_text;
            TextView entryChatText = rootView.findViewById(id);
            if (entryChatText == null) {
                break missingId;
            }

            id = R.id.entry_moment_container;
            ConstraintLayout entryMomentContainer = rootView.findViewById(id);
            if (entryMomentContainer == null) {
                break missingId;
            }

            id = R.id.entry_moment_icon;
            ImageView entryMomentIcon = rootView.findViewById(id);
            if (entryMomentIcon == null) {
                break missingId;
            }

            id = R.id.entry_moment_text;
            TextView entryMomentText = rootView.findViewById(id);
            if (entryMomentText == null) {
                break missingId;
            }

            // This step sits between lookups but does not change id. The cast needs a
            // ConstraintLayout root and throws ClassCastException before the later lookups run.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.nick_name;
            TextView nickName = rootView.findViewById(id);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.remark_edit;
            EditText remarkEdit = rootView.findViewById(id);
            if (remarkEdit == null) {
                break missingId;
            }

            id = R.id.remark_edit_clear;
            ImageView remarkEditClear = rootView.findViewById(id);
            if (remarkEditClear == null) {
                break missingId;
            }

            id = R.id.stu_number;
            TextView stuNumber = rootView.findViewById(id);
            if (stuNumber == null) {
                break missingId;
            }

            id = R.id.text_avatar;
            RoundTextView textAvatar = rootView.findViewById(id);
            if (textAvatar == null) {
                break missingId;
            }

            // rootView and rootLayout receive the same object here.
            return new ImUserInfoDialogBinding((ConstraintLayout) rootView, avatar, contentContainer,
                    editRemark, entryChatContainer, entryChatIcon, entryChatText, entryMomentContainer,
                    entryMomentIcon, entryMomentText, rootLayout, name, nickName, remarkEdit,
                    remarkEditClear, stuNumber, textAvatar);
        }
        // getResourceName gives the id's full name in package:type/entry form, which the message
        // appends after its fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
