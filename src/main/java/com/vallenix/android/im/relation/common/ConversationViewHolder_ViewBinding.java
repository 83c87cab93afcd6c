/*
 * Fills the holder's eleven view fields by looking up each id in the row view. Construction fails
 * if any id is missing or has the wrong type.
 */
package com.vallenix.android.im.relation.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.daimajia.swipe.SwipeLayout;
import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.ui.customview.RoundTextView;

import butterknife.internal.Utils;

public class ConversationViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public ConversationViewHolder_ViewBinding(ConversationViewHolder target, View source) {
        // After this lookup succeeds, checkView is non-null, even though bind still guards against
        // null.
        target.checkView = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkView'", ImageView.class);
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", ImageView.class);
        target.textAvatarView = Utils.findRequiredViewAsType(source, R.id.text_avatar, "field 'textAvatarView'", RoundTextView.class);
        target.masterImg = Utils.findRequiredViewAsType(source, R.id.master_teacher_img, "field 'masterImg'", ImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
        target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeView'", TextView.class);
        target.unreadCountView = Utils.findRequiredViewAsType(source, R.id.unread_count, "field 'unreadCountView'", TextView.class);
        target.markUser = Utils.findRequiredViewAsType(source, R.id.mark_user, "field 'markUser'", TextView.class);
        target.editGroup = Utils.findRequiredViewAsType(source, R.id.edit_group, "field 'editGroup'", TextView.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeLayout.class);
    }

    /**
     * Nothing is cleared here, so the holder keeps its view references for as long as it lives.
     */
    @Override
    public void unbind() {
    }
}
