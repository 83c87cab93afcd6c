/*
 * Looks up each annotated view of a RoomBaseFragment by id under source and assigns it straight to
 * the target's public fields, seven in all.
 */
package com.vallenix.android.module.zixi.gridroom.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.ui.RoundCornerButton;

import butterknife.internal.Utils;

public class RoomBaseFragment_ViewBinding implements Unbinder {
    @UiThread
    public RoomBaseFragment_ViewBinding(RoomBaseFragment target, View source) {
        // Each lookup throws an IllegalStateException naming the quoted field when the id is
        // missing or the view is not of the given class, so the layout must provide all seven ids
        // with matching types.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'",
                TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'",
                RecyclerView.class);
        target.viewQuestion = Utils.findRequiredViewAsType(source, R.id.view_questions, "field 'viewQuestion'",
                TextView.class);
        // chat is a plain View field, so it uses findRequiredView with no cast and accepts any
        // view type.
        target.chat = Utils.findRequiredView(source, R.id.chat, "field 'chat'");
        target.imUnreadNum = Utils.findRequiredViewAsType(source, R.id.im_unread_num, "field 'imUnreadNum'",
                RoundCornerButton.class);
        target.audioBtn = Utils.findRequiredViewAsType(source, R.id.audio_btn, "field 'audioBtn'",
                ImageView.class);
        target.bottomWrapper = Utils.findRequiredViewAsType(source, R.id.video_bar_wrapper,
                "field 'bottomWrapper'", ViewGroup.class);
    }

    @Override
    public void unbind() {

    }
}
