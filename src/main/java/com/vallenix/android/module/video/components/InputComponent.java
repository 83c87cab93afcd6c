/*
 * Shows a chat text-entry bar inside a caller-supplied container and hands the typed text to a
 * callback. The constructor observes the owner's lifecycle, listens for a local "keyboard.hide"
 * broadcast and inflates the bar for the current orientation. Each inflate rebinds the views,
 * listeners and length filter. showInput or showInputWithText sets the limit, prefill and
 * callback, then shows the bar and keyboard. Sending clears the draft, hides the bar and delivers
 * the text 50 ms later, while the nested popup measures the keyboard so the bar can be lifted
 * above it.
 */
package com.vallenix.android.module.video.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.module.video.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.Consumer;
import androidx.lifecycle.OnLifecycleEvent;
import unnamed.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.ViewUtils;

/**
 * 用于输入聊天文字框
 */


public class InputComponent implements androidx.lifecycle.LifecycleObserver, LifecycleObserver {
    public Window window;
    /**
     * All input views are inflated into this group, and its visibility alone decides whether the
     * bar is shown.
     */
    public ViewGroup container;

    @BindView(R.id.input_bar)
    public ViewGroup inputBar;
    @BindView(R.id.input_mask)
    public View maskView;
    @BindView(R.id.input_edit)
    public EditText editText;
    @BindView(R.id.input_limit_count)
    public TextView limitCountView;
    @BindView(R.id.input_send)
    public TextView sendView;

    /**
     * Character cap for both the LengthFilter and the remaining-count label; 140 until
     * showInputWithText replaces it.
     */
    public int maxLength = 140;
    public Consumer<String> sendCallback;
    public BroadcastReceiver keyboardReceiver;
    /**
     * Draft mirror refreshed on every edit; because it outlives re-inflation, bindListeners can
     * restore it after a rotation.
     */
    public String text;


    public InputFilter[] inputFilters;
    public KeyboardPopup keyboardPopup;
    public LifecycleOwner lifecycleOwner;


    public InputComponent(LifecycleOwner lifecycleOwner, Window window, ViewGroup container) {
        lifecycleOwner.getLifecycle().addObserver(this);
        this.lifecycleOwner = lifecycleOwner;
        this.window = window;
        this.container = container;
        registerKeyboardReceiver();
        // Runs last so the views are bound before any showInput call can touch editText.
        onOrientationChanged(container.getResources().getConfiguration().orientation);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Old children are removed so inflate adds only the new layout and ButterKnife binds fresh
        // views, not stale ones.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        int layout = ViewUtils.isLandscapeOrientation(orientation) ? R.layout.video_webrtc_input_view_land
                : R.layout.video_webrtc_input_view_port;
        LayoutInflater.from(container.getContext()).inflate(layout, container);
        ButterKnife.bind(this, container);
        bindListeners();
        applyLengthFilter();
        // The popup is built once per component; later rotations only reset its baseline so the
        // next layout pass relearns the keyboard-hidden bottom. The listener lifts the bar by the
        // reported height, e.g. 800 px becomes translationY -800.
        if (keyboardPopup == null) {
            keyboardPopup = new KeyboardPopup(lifecycleOwner, window);
            keyboardPopup.setListener(height -> inputBar.setTranslationY(-height));
            keyboardPopup.showPopup();
        } else {
            keyboardPopup.resetHeight();
        }
    }

    public final void registerKeyboardReceiver() {
        keyboardReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                hideInput();
            }
        };
        // Any local broadcast with action "keyboard.hide" hides the bar; the receiver is
        // unregistered in onDestroy.
        LocalBroadcastManager.getInstance(container.getContext()).registerReceiver(
                keyboardReceiver, new IntentFilter("keyboard.hide"));
    }

    /**
     * Replaces every filter on editText with a single LengthFilter of maxLength, so it must run
     * again after each rebind and each maxLength change.
     */
    public final void applyLengthFilter() {
        inputFilters = new InputFilter[1];
        inputFilters[0] = new InputFilter.LengthFilter(maxLength);
        if (inputFilters != null) {
            editText.setFilters(inputFilters);
        }
    }

    public final void bindListeners() {
        maskView.setOnClickListener(v -> {
            hideInput();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole current text rather than the changed span, then refreshes the
                // count, e.g. 12 chars under a cap of 140 shows 128.
                text = editText.getText().toString();
                updateLimitCountView(maxLength, text);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Restores the draft into a freshly inflated editText with the cursor at the end; this
        // setText fires the watcher, which writes the same text back.
        if (!StringUtils.isEmpty(text)) {
            editText.setText(text);
            editText.setSelection(text.length());
        }
        editText.requestFocus();
        sendView.setOnClickListener(v -> {
            String content = editText.getText().toString();
            // Empty text only shows a toast; the bar stays open and no callback runs.
            if (StringUtils.isEmpty(content)) {
                ToastUtils.showToast("请输入内容");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            text = "";
            editText.setText(text);
            hideInput();
            // The callback runs 50 ms after the bar hides, on the clicking thread's looper, and
            // sendCallback is read when the delay ends, not at click time.
            new Handler().postDelayed(() -> {
                if (sendCallback != null) {
                    sendCallback.accept(content);
                }
            }, 50);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * Hides the keyboard and the whole container but leaves the typed text in place.
     */
    public void hideInput() {
        KeyboardUtils.hideSoftInput(editText);
        container.setVisibility(View.GONE);
    }

    /**
     * Remaining = maxLength - length, with null counted as 0, e.g. a cap of 140 and no text gives
     * 140.
     */
    public final void updateLimitCountView(int maxLength, String text) {
        int length = text != null ? text.length() : 0;
        limitCountView.setText(String.valueOf(maxLength - length));
    }

    public void showInput(int maxLen, Consumer<String> callback) {
        showInputWithText(maxLen, null, callback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (keyboardPopup != null) {
            keyboardPopup.release();
        }
        if (keyboardReceiver != null) {
            LocalBroadcastManager.getInstance(container.getContext()).unregisterReceiver(keyboardReceiver);
        }
    }


    /**
     * A non-empty prefill is cut to maxLen, e.g. maxLen 5 turns "abcdefg" into "abcde"; an empty
     * or null prefill keeps the current draft. The filter is applied and the callback stored
     * before the container becomes visible.
     */
    public void showInputWithText(int maxLen, String inputText, Consumer<String> callback) {
        this.maxLength = maxLen;
        applyLengthFilter();
        if (!StringUtils.isEmpty(inputText)) {
            if (inputText.length() > maxLen) {
                inputText = inputText.substring(0, maxLen);
            }
            this.text = inputText;
            editText.setText(this.text);
            editText.setSelection(this.text.length());
        }
        updateLimitCountView(maxLen, text);
        this.sendCallback = callback;
        container.setVisibility(View.VISIBLE);
        KeyboardUtils.showSoftInput(editText);
    }

    /**
     * Invisible zero-width, full-height popup in resize mode; each layout pass of its content view
     * compares the visible frame with the largest bottom seen to derive the keyboard height.
     */
    public static class KeyboardPopup extends PopupWindow implements
            ViewTreeObserver.OnGlobalLayoutListener {
        public Window window;
        public LifecycleOwner lifecycleOwner;
        public View contentView;
        /**
         * Largest visible-frame bottom seen, taken as the keyboard-hidden baseline; 0 makes the
         * next layout relearn it.
         */
        public int maxBottom;
        public KeyboardHeightListener listener;

        public KeyboardPopup(LifecycleOwner lifecycleOwner, Window window) {
            super(window.getContext());
            this.lifecycleOwner = lifecycleOwner;
            this.window = window;
            contentView = new View(window.getContext());
            setContentView(contentView);
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            setBackgroundDrawable(new ColorDrawable(0x00000000));
            setWidth(0);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        }

        /**
         * The show is posted to the decor view so it runs after that view's pending work, and is
         * skipped if the owner is already destroyed by then.
         */
        public KeyboardPopup showPopup() {
            if (!isShowing()) {
                View root = window.getDecorView();
                root.post(() -> {
                    if (lifecycleOwner != null
                            && lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                        showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
                    }
                });

            }
            return this;
        }

        public void release() {
            dismiss();
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        public void resetHeight() {
            maxBottom = 0;
        }

        public KeyboardPopup setListener(KeyboardHeightListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onGlobalLayout() {
            // Height = maxBottom - current bottom: a 2000 baseline and a 1200 frame bottom report
            // 800, and with the keyboard down it reports 0. It runs on every layout, so repeats
            // can reach the listener.
            Rect rect = new Rect();
            contentView.getWindowVisibleDisplayFrame(rect);

            int bottom = rect.bottom;

            if (bottom > maxBottom) {
                maxBottom = bottom;
            }

            int height = maxBottom - rect.bottom;

            if (null != listener) {
                listener.onKeyboardHeightChanged(height);
            }
        }

        public interface KeyboardHeightListener {
            void onKeyboardHeightChanged(int height);
        }
    }
}
