/*
 * Wraps the views of the im_relation_conversation_item layout, whose root is a SwipeLayout, in one
 * object with a final field per view. The inflate overloads create the layout and pass its root to
 * bind. bind looks up fourteen child ids one by one, casts each to the type its field declares and
 * builds the instance. The root is used twice: it becomes both rootView and swipeLayout, so those
 * two fields point at one view. A missing id raises a NullPointerException naming the resource,
 * and a mismatched type raises ClassCastException at its cast.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daimajia.swipe.SwipeLayout;
import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.ui.customview.RoundTextView;

import androidx.viewbinding.ViewBinding;

/**
 * The root fills two of the sixteen fields; the constructor does not check that rootView and
 * swipeLayout are the same view, so only bind guarantees it.
 */
public final class ImRelationConversationItemBinding implements ViewBinding {
    @NonNull
    public final SwipeLayout rootView; // 根视图
    @NonNull
    public final Space anchor;
    @NonNull
    public final ImageView avatar;
    /**
     * avatarBg, bottomDivider and divider are typed as plain View, so bind casts nothing for them
     * and any widget type under those ids is accepted.
     */
    @NonNull
    public final View avatarBg;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ImageView check;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView editGroup;
    @NonNull
    public final TextView markUser;
    @NonNull
    public final ImageView masterTeacherImg;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView name;
    /**
     * Because this is the same object as rootView, state set through either field is seen through
     * the other.
     */
    @NonNull
    public final SwipeLayout swipeLayout; // 与根视图为同一视图
    /**
     * The view under text_avatar must be a RoundTextView, or the cast in bind fails.
     */
    @NonNull
    public final RoundTextView textAvatar;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView unreadCount;

    public ImRelationConversationItemBinding(
            @NonNull SwipeLayout rootView,
            @NonNull Space anchor,
            @NonNull ImageView avatar,
            @NonNull View avatarBg,
            @NonNull View bottomDivider,
            @NonNull ImageView check,
            @NonNull View divider,
            @NonNull TextView editGroup,
            @NonNull TextView markUser,
            @NonNull ImageView masterTeacherImg,
            @NonNull TextView message,
            @NonNull TextView name,
            @NonNull SwipeLayout swipeLayout,
            @NonNull RoundTextView textAvatar,
            @NonNull TextView time,
            @NonNull TextView unreadCount)
    {
        this.rootView = rootView;
        this.anchor = anchor;
        this.avatar = avatar;
        this.avatarBg = avatarBg;
        this.bottomDivider = bottomDivider;
        this.check = check;
        this.divider = divider;
        this.editGroup = editGroup;
        this.markUser = markUser;
        this.masterTeacherImg = masterTeacherImg;
        this.message = message;
        this.name = name;
        this.swipeLayout = swipeLayout;
        this.textAvatar = textAvatar;
        this.time = time;
        this.unreadCount = unreadCount;
    }

    // 返回根视图
    @Override
    @NonNull
    public SwipeLayout getRoot() {
        // Returns the SwipeLayout itself, so callers that add the item to a container get the
        // swipeable root rather than an inner child.
        return rootView;
    }

    // inflate：不指定父布局
    @NonNull
    public static ImRelationConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // inflate：可指定父布局及是否添加到父布局
    @NonNull
    public static ImRelationConversationItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false keeps the returned view the item's own SwipeLayout, which
        // bind casts; the parent, when given, only lends layout params.
        View root = inflater.inflate(R.layout.im_relation_conversation_item, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, because addView is called on it
            // without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    // 绑定视图
    @NonNull
    public static ImRelationConversationItemBinding bind(@NonNull View rootView) {
        int id;
        View viewBinding;

        // 1. 绑定 anchor
        id = R.id.anchor;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        Space anchor = (Space) viewBinding;

        // 2. 绑定 avatar
        id = R.id.avatar;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        ImageView avatar = (ImageView) viewBinding;

        // 3. 绑定 avatar_bg
        id = R.id.avatar_bg;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        // Kept as a plain View with no cast, so replacing avatar_bg with another widget type in
        // the layout does not break binding.
        View avatarBg = viewBinding;

        // 4. 绑定 bottom_divider
        id = R.id.bottom_divider;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        View bottomDivider = viewBinding;

        // 5. 绑定 check
        id = R.id.check;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        ImageView check = (ImageView) viewBinding;

        // 6. 绑定 divider
        id = R.id.divider;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        View divider = viewBinding;

        // 7. 绑定 edit_group
        id = R.id.edit_group;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        TextView editGroup = (TextView) viewBinding;

        // 8. 绑定 mark_user
        id = R.id.mark_user;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        TextView markUser = (TextView) viewBinding;

        // 9. 绑定 master_teacher_img
        id = R.id.master_teacher_img;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        ImageView masterTeacherImg = (ImageView) viewBinding;

        // 10. 绑定 message
        id = R.id.message;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        TextView message = (TextView) viewBinding;

        // 11. 绑定 name
        id = R.id.name;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        TextView name = (TextView) viewBinding;

        // 12. 根视图本身即 swipeLayout
        SwipeLayout swipeLayout = (SwipeLayout) rootView;

        // 13. 绑定 text_avatar
        id = R.id.text_avatar;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        RoundTextView textAvatar = (RoundTextView) viewBinding;

        // 14. 绑定 time
        id = R.id.time;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        TextView time = (TextView) viewBinding;

        // 15. 绑定 unread_count
        id = R.id.unread_count;
        if ((viewBinding = rootView.findViewById(id)) == null) {
            throw missingView(rootView, id);
        }
        TextView unreadCount = (TextView) viewBinding;

        // 所有视图绑定完成后，返回 Binding 对象
        return new ImRelationConversationItemBinding(
                (SwipeLayout) rootView,
                anchor,
                avatar,
                avatarBg,
                bottomDivider,
                check,
                divider,
                editGroup,
                markUser,
                masterTeacherImg,
                message,
                name,
                swipeLayout,
                textAvatar,
                time,
                unreadCount
        );
    }

    // 缺少必需视图时的异常
    private static NullPointerException missingView(View rootView, int id) {
        // getResourceName turns the numeric id into package:type/entry text, so a missing time
        // view yields the prefix followed by something like package:id/time; the exception is
        // returned for the caller to throw.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
