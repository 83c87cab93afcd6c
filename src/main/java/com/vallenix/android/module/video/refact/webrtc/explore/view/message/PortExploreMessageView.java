/*
 * A variant of ExploreMessageView that supplies its own layout, adapter, icons, colours and
 * backgrounds through overridden getters, and adds an empty-state image. Each overridden state
 * method calls the base version first and then sets the empty image. Cleared, banned and closed
 * states show it, the open state shows it only when the adapter has no items, and adding a message
 * hides it when inputMode is 0.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.view.message;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.Message;

import unnamed.ExploreMessageAdapter;

public class PortExploreMessageView extends ExploreMessageView {

    @BindView(R.id.empty_view)
    public ImageView emptyView;

    public PortExploreMessageView(Context context) {
        super(context);
    }

    public PortExploreMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortExploreMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_webrtc_explore_message_view_port;
    }

    @Override
    public void initAdapter() {
        // applyOpenState reads this adapter's item count, so the adapter must exist before that
        // state is applied.
        messageAdapter = new ExploreMessageAdapter.Port();
    }

    @Override
    public void clearMessages() {
        super.clearMessages();
        showEmptyView();
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        msgTipsView.setTipsBackground(R.drawable.video_white_black_30);
        msgTipsView.setTipsArrowIcon(R.drawable.video_webrtc_explore_message_arrow_white);
        msgTipsView.setTipsTextColor(getResources().getColor(R.color.white_default));
    }

    @Override
    public void applyBannedState() {
        super.applyBannedState();
        // Of the state methods here, only the banned state sets the input divider visible.
        msgInputDivider.setVisibility(VISIBLE);
        showEmptyView();
    }

    @Override
    public void applyClosedState() {
        super.applyClosedState();
        showEmptyView();
    }

    @Override
    public void applyOpenState() {
        super.applyOpenState();
        // With zero messages the empty image stays visible even though chat is open.
        if (messageAdapter.getItemCount() > 0) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
    }

    @Override
    public void addMessage(Message message) {
        super.addMessage(message);
        // When inputMode is not 0, the base class still adds the message, but the empty image
        // keeps its current visibility.
        if (inputMode == 0) {
            hideEmptyView();
        }
    }

    public final void hideEmptyView() {
        emptyView.setVisibility(GONE);
    }

    public final void showEmptyView() {
        emptyView.setVisibility(VISIBLE);
    }

    @Override
    public int getOpenIconResId() {
        return R.drawable.video_explore_message_switch_open_port;
    }

    @Override
    public int getCloseIconResId() {
        return R.drawable.video_explore_message_switch_close_port;
    }

    @Override
    public int getBanIconResId() {
        return R.drawable.video_explore_message_switch_ban_port;
    }

    @Override
    public int getBanMsgTextColor() {
        // The banned text colour is the unbanned colour C0C5D3 with alpha 7F, about half opacity;
        // parseColor reads eight hex digits with alpha first.
        return Color.parseColor("#7FC0C5D3");
    }

    @Override
    public int getUnBanMsgTextColor() {
        return Color.parseColor("#C0C5D3");
    }

    @Override
    public int getBanMsgBackgroundRes() {
        return R.drawable.video_transparent_round_gray_20;
    }

    /**
     * Banned and unbanned states use the same background drawable.
     */
    @Override
    public int getUnBanMsgBackgroundRes() {
        return R.drawable.video_transparent_round_gray_20;
    }

}
