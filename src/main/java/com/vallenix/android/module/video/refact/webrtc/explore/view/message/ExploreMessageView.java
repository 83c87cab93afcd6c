/*
 * Message panel made of a message list, an input bar with a lock switch, a teacher-only filter, a
 * floating tips hint and an at-me banner. initLayout inflates getLayoutId, binds the views and
 * runs setupListeners, which also creates the adapter. addMessage either scrolls to the newest
 * message or shows the hint, based on the flags kept by the scroll and touch listeners. The three
 * apply*State methods set inputMode and restyle the input area, and user actions are reported to
 * the Delegate.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.view.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import unnamed.DimenUtils;
import unnamed.ExploreMessageAdapter;
import unnamed.StatisticsLogger;
import unnamed.UserManager;

public class ExploreMessageView extends FbLinearLayout {

    @BindView(R.id.at_me_container)
    public View atMeContainer;

    @BindView(R.id.at_me)
    public TextView atMeView;

    @BindView(R.id.msg_filter_status)
    public TextView filterStatusView;

    @BindView(R.id.msg_input_tips)
    public TextView msgInputTips;

    @BindView(R.id.msg_recycler_view)
    public ShadowRecyclerView recyclerView;

    @BindView(R.id.msg_input_bar)
    public ViewGroup msgInputBar;

    @BindView(R.id.msg_input_btn)
    public ViewGroup msgInputBtn;

    @BindView(R.id.msg_input_divider)
    public View msgInputDivider;

    @BindView(R.id.msg_switch_status)
    public ImageView msgSwitchStatusIcon;

    @BindView(R.id.msg_tips)
    public ExploreMessageTipsView msgTipsView;

    /**
     * The value is 0 after applyOpenState, 1 after applyClosedState and 2 after applyBannedState.
     * isInputLocked treats both 1 and 2 as locked.
     */
    public int inputMode = 0;

    /**
     * The list's touch listener sets this on ACTION_DOWN and clears it on ACTION_UP. While it is
     * true, addMessage neither scrolls nor shows the hint.
     */
    public boolean userTouching;

    /**
     * setInputBtnVisible records this flag so that applyOpenState and applyBannedState do not
     * re-show a hidden button. applyClosedState hides the button regardless of the flag.
     */
    public boolean inputButtonVisible = true;
    /**
     * Recomputed each time scrolling settles: true when the list is at its bottom, false
     * otherwise.
     */
    public boolean autoScrollEnabled = true;

    public ExploreMessageAdapter messageAdapter;

    /**
     * Holds the latest message that mentions the current user. Only clearAtMe resets it, so
     * applyOpenState can bring the banner back after a closed period.
     */
    public Message atMeMessage;
    public ExploreMessageView.Delegate delegate;

    public ExploreMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);

        // A subclass can override getLayoutId to swap the layout, but that layout must contain
        // every bound id.
        inflater.inflate(getLayoutId(), this);
        ButterKnife.bind(this);
        setupListeners();
    }

    public void clearMessages() {
        messageAdapter.setMessages(new ArrayList<>());
    }

    /**
     * setupListeners calls this before setAdapter, so messageAdapter is null until setupListeners
     * has run.
     */
    public void initAdapter() {
        messageAdapter = new ExploreMessageAdapter();
    }

    public void clearAtMe() {
        atMeMessage = null;
        atMeContainer.setVisibility(GONE);
    }

    public void setupListeners() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                    @NonNull RecyclerView.State state) {
                // Adds 5 dp above every item, including the first one.
                outRect.top += DimenUtils.dp2px(5);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The check runs only once scrolling stops. For example, if a fling leaves more
                // content below, canScrollVertically(+1) is true. The back-to-latest hint then
                // appears, and auto-scroll stays off until the list settles at the bottom again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    boolean canScrollDown = recyclerView.canScrollVertically(+1);
                    if (canScrollDown) {
                        msgTipsView.setTipsText("回到最新位置");
                        msgTipsView.setVisibility(VISIBLE);
                        autoScrollEnabled = false;
                    } else {
                        autoScrollEnabled = true;
                    }
                }
            }
        });
        // Returns false so the RecyclerView still handles every touch for scrolling. A new touch
        // also hides any pending hint.
        recyclerView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    msgTipsView.setVisibility(GONE);
                    userTouching = true;
                    break;
                case MotionEvent.ACTION_UP:
                    userTouching = false;
                    break;
            }
            return false;
        });

        initAdapter();
        recyclerView.setAdapter(messageAdapter);

        msgInputBtn.setOnClickListener(v -> {
            // In the banned mode a tap is only tracked and never reaches the delegate.
            if (inputMode == 2) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (delegate != null) {
                delegate.onInputClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        filterStatusView.setOnClickListener(v -> {
            // The filter is toggled first and checked afterwards, so the statistics event fires
            // only when switching into teacher-only view. With no delegate, isLiveCourse is false
            // and the replay-course label is logged.
            toggleFilter();
            if (messageAdapter.isTeacherOnly()) {
                StatisticsLogger.trackWithId(40011742L, "course", isLiveCourse() ? "直播课" : "回放课");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        msgSwitchStatusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (delegate != null) {
                    // Passes the state before the switch, which is true when the input is closed
                    // or banned. applyBannedState disables this icon.
                    delegate.onStatusSwitch(isInputLocked());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        msgTipsView.setOnClickListener(v -> {
            msgTipsView.setVisibility(GONE);
            // Jumps to the last adapter position without animation; for example, with ten messages
            // it goes to position 9.
            recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        atMeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Scrolls only if atMeMessage is set, but the delegate is notified either way.
                if (atMeMessage != null) {
                    scrollToMessage(atMeMessage);
                }
                if (delegate != null) {
                    delegate.onAtMeClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * These resource and color getters are read by the apply*State methods. Overriding them in a
     * subclass changes how each state looks without changing the state logic.
     */
    public int getBanIconResId() {
        return R.drawable.video_explore_message_switch_ban;
    }

    public int getBanMsgBackgroundRes() {
        return R.drawable.video_transparent_round_4c_30;
    }

    public int getBanMsgTextColor() {
        return Color.parseColor("#66FFFFFF");
    }

    public int getLayoutId() {
        return R.layout.video_webrtc_explore_message_view;
    }

    public int getCloseIconResId() {
        return R.drawable.video_explore_message_switch_close;
    }

    public int getOpenIconResId() {
        return R.drawable.video_explore_message_switch_open;
    }

    public int getUnBanMsgBackgroundRes() {
        return R.drawable.video_transparent_round_66_30;
    }

    public int getUnBanMsgTextColor() {
        return Color.parseColor("#FFFFFF");
    }

    public void showAtMe(Message message) {
        // Shows the banner whatever the current input mode is.
        this.atMeMessage = message;
        atMeContainer.setVisibility(VISIBLE);
    }

    // state start

    public void applyBannedState() {
        // The list is hidden and the switch icon is disabled. The filter becomes INVISIBLE, so it
        // keeps its space, and the at-me banner is left as it was.
        inputMode = 2;
        recyclerView.setVisibility(GONE);
        msgInputBtn.setBackgroundResource(getBanMsgBackgroundRes());
        if (inputButtonVisible) {
            msgInputBtn.setVisibility(VISIBLE);
        }
        msgSwitchStatusIcon.setEnabled(false);
        msgSwitchStatusIcon.setImageResource(getBanIconResId());
        msgInputDivider.setVisibility(GONE);
        msgInputTips.setText("老师已关闭评论");
        msgInputTips.setTextColor(getBanMsgTextColor());
        filterStatusView.setVisibility(INVISIBLE);
        msgTipsView.setVisibility(GONE);
    }

    public void applyClosedState() {
        // Hides the input button even when inputButtonVisible is true. It also hides the at-me
        // banner but keeps atMeMessage. Every call logs a statistics event.
        inputMode = 1;
        recyclerView.setVisibility(GONE);
        atMeContainer.setVisibility(GONE);
        msgInputBtn.setBackgroundResource(getUnBanMsgBackgroundRes());
        msgInputBtn.setVisibility(GONE);
        msgSwitchStatusIcon.setEnabled(true);
        msgSwitchStatusIcon.setImageResource(getCloseIconResId());
        msgInputDivider.setVisibility(VISIBLE);
        msgInputTips.setText("输入内容 ~");
        msgInputTips.setTextColor(getUnBanMsgTextColor());
        filterStatusView.setVisibility(GONE);

        msgTipsView.setVisibility(GONE);

        StatisticsLogger.trackWithId(40011743L, "course", isLiveCourse() ? "直播课" : "回放课");
    }

    public void applyOpenState() {
        // Unlike the other two states, this one leaves the tips hint as it is. The banner returns
        // only if atMeMessage is still set.
        inputMode = 0;

        recyclerView.setVisibility(VISIBLE);
        if (atMeMessage != null) {
            atMeContainer.setVisibility(VISIBLE);
        }
        msgInputBtn.setBackgroundResource(getUnBanMsgBackgroundRes());
        if (inputButtonVisible) {
            msgInputBtn.setVisibility(VISIBLE);
        }
        msgSwitchStatusIcon.setEnabled(true);
        msgSwitchStatusIcon.setImageResource(getOpenIconResId());
        msgInputDivider.setVisibility(VISIBLE);
        msgInputTips.setText("输入内容 ~");
        msgInputTips.setTextColor(getUnBanMsgTextColor());
        filterStatusView.setVisibility(VISIBLE);
    }

    // state end

    public final void scrollToMessage(Message atMeMessage) {
        // A negative index is skipped, so nothing scrolls when the adapter does not find the
        // message.
        int index = messageAdapter.indexOf(atMeMessage);
        if (index >= 0) {
            recyclerView.smoothScrollToPosition(index);
        }
    }

    public final boolean isLiveCourse() {
        return delegate != null && delegate.isLiveCourse();
    }

    public final void toggleFilter() {
        // The label is set to the opposite of the mode just applied, so it names what the next tap
        // will switch to.
        if (messageAdapter.isTeacherOnly()) {
            messageAdapter.showAll();
            filterStatusView.setText("只看老师");
        } else {
            messageAdapter.showTeacherOnly();
            filterStatusView.setText("全部评论");
        }
    }

    public final boolean isInputLocked() {
        return inputMode != 0;
    }

    public void setDelegate(ExploreMessageView.Delegate delegate) {
        this.delegate = delegate;
    }

    public void setFadingEdgeEnabled(boolean enabled) {
        recyclerView.setVerticalFadingEdgeEnabled(enabled);
    }

    public void setInputBarVisible(boolean visible) {
        // INVISIBLE rather than GONE, so the bar keeps its space in the layout.
        msgInputBar.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setInputBtnVisible(boolean visible) {
        // The flag is stored first so later state changes respect it, and then the filter label is
        // re-anchored. When the button is shown, the label sits after the button and stretches to
        // the parent's end. When it is hidden, the label sits after the switch icon and has no end
        // constraint.
        inputButtonVisible = visible;
        if (visible) {
            msgInputBtn.setVisibility(VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) filterStatusView
                    .getLayoutParams();
            layoutParams.startToEnd = msgInputBtn.getId();
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        } else {
            msgInputBtn.setVisibility(GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) filterStatusView
                    .getLayoutParams();
            layoutParams.startToEnd = msgSwitchStatusIcon.getId();
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
        }
    }

    /**
     * 添加消息
     */
    public void addMessage(Message message) {
        messageAdapter.addMessage(message);

        // For example, if the list was scrolled up, the finger has lifted and a message arrives,
        // autoScrollEnabled is false and userTouching is false, so the new-message hint appears.
        // While a finger is down, neither the scroll nor the hint happens.
        if (autoScrollEnabled && !userTouching) {
            recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        } else if (!userTouching) {
            msgTipsView.setTipsText("新消息");
            msgTipsView.setVisibility(View.VISIBLE);
        }

        // The message is checked against the current user's id from UserManager. A mention both
        // adds the message to the list and raises the banner.
        if (message.isAtSomebody(UserManager.getInstance().getUserId())) {
            showAtMe(message);
        }
    }

    public ExploreMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExploreMessageView(Context context) {
        super(context);
    }

    /**
     * onInputClick has an empty default, so implementers only need to supply the other three
     * methods.
     */
    public interface Delegate {

        default void onInputClick() {
        }

        void onAtMeClick();

        void onStatusSwitch(boolean locked);

        boolean isLiveCourse();
    }
}
