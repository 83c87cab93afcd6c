/*
 * Shows a message input bar above the soft keyboard without letting the window resize. A
 * zero-width popup measures the keyboard height, and the bar is shifted up by that amount. The
 * constructor builds the length filter, starts the popup, listens for a local "live.keyboard.hide"
 * broadcast and inflates the layout. inflateForOrientation must be run again after rotation to
 * rebuild and rebind the views. Sending hands the text to sendCallback and hides the bar.
 * ON_DESTROY dismisses the popup and unregisters the receiver.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.module.video.R;

import unnamed.CollectionUtils2;
import unnamed.Consumer;
import unnamed.DebugLoggable;
import unnamed.OrientationAware;
import unnamed.ToastUtils;
import unnamed.ViewUtils;

@Deprecated
public class MessageInputView implements OrientationAware, LifecycleObserver, DebugLoggable {
    @BindView(R.id.input_size)
    public TextView editLengthView;
    @BindView(R.id.input_edit)
    public EditText editText;

    /**
     * This stays null when maxLength is zero or negative, and then no length limit is applied.
     */
    public InputFilter[] filters;
    public int maxLength;

    public ViewGroup container;

    public MessageInputView(LifecycleOwner lifecycleOwner, Window window, ViewGroup container,
                            int maxLen) {
        this.container = container;
        this.maxLength = maxLen;

        lifecycleOwner.getLifecycle().addObserver(this);

        if (maxLen > 0) {
            filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(maxLen);
        }

        // ADJUST_NOTHING keeps the window from resizing, so the keyboard offset comes only from
        // the popup's measurement.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        keyboardPopup = new KeyboardHeightPopup(window);
        keyboardPopup.setHeightListener(new KeyboardHeightPopup.KeyboardHeightListener() {
            @Override
            public void onHeightChanged(int height) {
                // A negative translation lifts the bar. With a height of 0 it returns to its
                // laid-out place. The popup is shown from a posted runnable, so this fires only
                // after inflateForOrientation has bound inputBar.
                inputBar.setTranslationY(-height);
            }
        })
                .show();

        hideReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                hide();
            }
        };
        LocalBroadcastManager.getInstance(container.getContext())
                .registerReceiver(hideReceiver, new IntentFilter("live.keyboard.hide"));

        // This must come last, because inflateForOrientation uses keyboardPopup, filters and
        // maxLength set above.
        inflateForOrientation(container.getResources().getConfiguration().orientation);
    }

    @Override
    public void inflateForOrientation(int orientation) {
        // The visible frame's bottom changes with orientation, so the largest bottom seen is
        // forgotten and measured again.
        keyboardPopup.resetMaxBottom();
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        int layoutId = R.layout.video_chat_message_input_bar_port;
        if (ViewUtils.isLandscapeOrientation(orientation)) {
            layoutId = R.layout.video_chat_message_input_bar_land;
        }

        LayoutInflater.from(container.getContext()).inflate(layoutId, container);
        // ButterKnife fills inputBar, editText, editLengthView and sendView from the new layout.
        // Older references point at the removed views.
        ButterKnife.bind(this, container);

        if (maxLength > 0) {
            editLengthView.setVisibility(View.VISIBLE);
            // This starts at the full limit, and onTextChanged counts it down.
            editLengthView.setText(maxLength + "");
        } else {
            editLengthView.setVisibility(View.GONE);
        }

        editText = container.findViewById(R.id.input_edit);
        if (filters != null) {
            editText.setFilters(filters);
        }
        // These flags keep the keyboard from taking over the screen with a full-screen editor in
        // landscape, so the bar stays visible.
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (maxLength > 0) {
                    // Shows the characters left. For example, with a limit of 50 and 12 typed, it
                    // shows 38.
                    editLengthView.setText(maxLength - editText.getEditableText().toString().length() + "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        container.findViewById(R.id.input_bar_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String msg = editText.getEditableText().toString();
                // Text that CollectionUtils2.isEmpty reports as empty is refused with a toast, and
                // the bar stays open.
                if (CollectionUtils2.isEmpty(msg)) {
                    ToastUtils.show("请输入内容");
                    return;
                }

                // The field is cleared before the callback runs and the bar hides afterwards, even
                // when no callback is set.
                editText.setText("");
                if (sendCallback != null) {
                    sendCallback.accept(msg);
                }

                hide();
            }
        });
        container.findViewById(R.id.input_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // consumes the click so it doesn't reach the container and hide the bar
            }
        });

        // A tap outside the bar but inside the container closes it.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
    }

    @BindView(R.id.input_bar)
    public ViewGroup inputBar;
    @BindView(R.id.input_bar_send)
    public View sendView;

    public void hide() {
        container.setVisibility(View.GONE);
        // editText can be null before the first binding, so only the visibility change is certain.
        if (editText != null)
            KeyboardUtils.hideSoftInput(editText);
    }

    public void show() {
        container.setVisibility(View.VISIBLE);
        // The bar must be visible before the keyboard and focus are requested.
        KeyboardUtils.showSoftInput(container.findViewById(R.id.input_bar));
        editText.requestFocus();
    }

    public Consumer<String> sendCallback;

    public void setSendCallback(Consumer<String> callback) {
        this.sendCallback = callback;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Dismissing also removes the layout listener, so no height reaches a destroyed bar.
        keyboardPopup.dismissAndUnregister();
        if (hideReceiver != null) {
            LocalBroadcastManager.getInstance(container.getContext())
                    .unregisterReceiver(hideReceiver);

        }
    }

    public BroadcastReceiver hideReceiver;

    public KeyboardHeightPopup keyboardPopup;

    // Zero-width popup that resizes with the soft keyboard, used to measure the keyboard height.
    public static class KeyboardHeightPopup extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
        public Window window;
        public View contentView;
        public int maxBottom;

        /**
         * Zero width with full height and ADJUST_RESIZE lets the popup window shrink when the
         * keyboard appears. INPUT_METHOD_NEEDED keeps it sized against the keyboard. Its visible
         * frame then shows where the keyboard begins.
         */
        public KeyboardHeightPopup(Window window) {
            super(window.getContext());
            this.window = window;
            contentView = new View(window.getContext());
            super.setContentView(contentView);
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            setBackgroundDrawable(new ColorDrawable(0));
            setWidth(0);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        }

        public KeyboardHeightPopup show() {
            if (!isShowing()) {
                final View decorView = window.getDecorView();
                // The call is posted rather than made directly, so showAtLocation runs on a later
                // UI pass, when the decor view can lend its window token. isShowing is checked
                // only at the time of the call.
                decorView.post(new Runnable() {
                    @Override
                    public void run() {
                        showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0);
                    }
                });
            }
            return this;
        }

        public void dismissAndUnregister() {
            dismiss();
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        public void resetMaxBottom() {
            maxBottom = 0;
        }

        public KeyboardHeightListener heightListener;

        public KeyboardHeightPopup setHeightListener(KeyboardHeightListener listener) {
            this.heightListener = listener;
            return this;
        }

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            contentView.getWindowVisibleDisplayFrame(r);

            // maxBottom only grows, so it holds the bottom seen with no keyboard. For example,
            // with maxBottom 2340 and the keyboard up giving a bottom of 1500, the height is 840
            // and the bar moves up 840 px.
            if (r.bottom > maxBottom) {
                maxBottom = r.bottom;
            }

            // keyboard height: how far the visible bottom lies above the largest bottom seen
            int heightDiff = maxBottom - r.bottom;
            if (heightListener != null) {
                // This is reported on every layout pass, including 0 when the keyboard is closed.
                heightListener.onHeightChanged(heightDiff);
            }
        }

        public interface KeyboardHeightListener {
            void onHeightChanged(int height);
        }
    }
}
