/*
 * Fills each @BindView field of a BaseMsgViewHolder by looking up its view id in the inflated row;
 * ButterKnife.bind in the holder's constructor reaches this binding class. Every lookup is
 * required, so if any of the eight ids is missing or has another view type, it fails with an error
 * naming the field.
 */
package com.vallenix.android.kefu.chat.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.kefu.R;

import butterknife.internal.Utils;

public class BaseMsgViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public BaseMsgViewHolder_ViewBinding(BaseMsgViewHolder target, View source) {
        // Lookups run in field order, and the first failure stops the rest, so later fields stay
        // unset.
        target.timeView = Utils.findRequiredViewAsType(source, R.id.msg_item_time, "field 'timeView'", TextView.class);
        target.leftContainer = Utils.findRequiredViewAsType(source, R.id.left_message_container, "field 'leftContainer'", ViewGroup.class);
        target.leftAvatarView = Utils.findRequiredViewAsType(source, R.id.left_image_avatar, "field 'leftAvatarView'", ImageView.class);
        target.leftContentContainer = Utils.findRequiredViewAsType(source, R.id.left_content_container, "field 'leftContentContainer'", ViewGroup.class);
        target.leftNickName = Utils.findRequiredViewAsType(source, R.id.left_nick_name, "field 'leftNickName'", TextView.class);
        target.rightContainer = Utils.findRequiredViewAsType(source, R.id.right_message_container, "field 'rightContainer'", ViewGroup.class);
        target.rightAvatarView = Utils.findRequiredViewAsType(source, R.id.right_image_avatar, "field 'rightAvatarView'", ImageView.class);
        target.rightContentContainer = Utils.findRequiredViewAsType(source, R.id.right_content_container, "field 'rightContentContainer'", ViewGroup.class);
    }

    /**
     * No field is cleared, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
        // Nothing to release.
    }
}
