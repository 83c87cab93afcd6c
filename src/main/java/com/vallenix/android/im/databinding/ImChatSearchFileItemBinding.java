/*
 * Gives typed access to the views of the im_chat_search_file_item layout: eight child views under
 * a ConstraintLayout root, namely two ImageView, four TextView, one RoundCornerButton and one
 * plain View. inflate creates the tree and passes it to bind, which looks up each child by id and
 * throws on the first one missing. The constructor then stores the references.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class ImChatSearchFileItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView avatar;

    /**
     * Only View is required for bottom_divider, so any view class can carry that id.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ImageView fileIcon;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final TextView fileSize;

    @NonNull
    public final RoundCornerButton msgBg;

    @NonNull
    public final TextView msgTime;

    @NonNull
    public final TextView name;

    public ImChatSearchFileItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatar,
            @NonNull View bottomDivider, @NonNull ImageView fileIcon, @NonNull TextView fileName,
            @NonNull TextView fileSize, @NonNull RoundCornerButton msgBg, @NonNull TextView msgTime,
            @NonNull TextView name) {
        this.root = root;
        this.avatar = avatar;
        this.bottomDivider = bottomDivider;
        this.fileIcon = fileIcon;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.msgBg = msgBg;
        this.msgTime = msgTime;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImChatSearchFileItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImChatSearchFileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only. addView attaches the root afterward when asked, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.im_chat_search_file_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImChatSearchFileItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run avatar, bottom_divider, file_icon, file_name, file_size, msg_bg, msg_time,
        // name, each setting id first, and a break leaves id on the first view not found. For
        // example, if file_size is missing, avatar through file_name were found, and msg_bg,
        // msg_time and name are never searched.
        missingId: {
            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            View bottomDivider = rootView.findViewById(id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.file_icon;
            ImageView fileIcon = rootView.findViewById(id);
            if (fileIcon == null) {
                break missingId;
            }

            id = R.id.file_name;
            TextView fileName = rootView.findViewById(id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.file_size;
            TextView fileSize = rootView.findViewById(id);
            if (fileSize == null) {
                break missingId;
            }

            id = R.id.msg_bg;
            RoundCornerButton msgBg = rootView.findViewById(id);
            if (msgBg == null) {
                break missingId;
            }

            id = R.id.msg_time;
            TextView msgTime = rootView.findViewById(id);
            if (msgTime == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // The ConstraintLayout cast throws ClassCastException if the layout root is another
            // type.
            return new ImChatSearchFileItemBinding((ConstraintLayout) rootView, avatar, bottomDivider, fileIcon,
                    fileName, fileSize, msgBg, msgTime, name);
        }
        // getResourceName maps the id kept at break time to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
