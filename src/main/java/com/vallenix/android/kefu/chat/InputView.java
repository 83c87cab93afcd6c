/*
 * Chat input bar: it inflates its layout, binds the text field and buttons, sends typed text
 * through a ChatPresenter and passes image taps to a ChatView2. setChatPresenter and setChatView
 * must be called before the buttons are tapped, since the click handlers use those fields
 * directly.
 */
package com.vallenix.android.kefu.chat;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.kefu.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ViewUtils;

public class InputView extends FbLinearLayout {
    @BindView(R.id.edit)
    public EditText inputEditView;
    @BindView(R.id.input_emoticon)
    public View emoticonView;
    @BindView(R.id.send)
    public View sendView;
    @BindView(R.id.input_image)
    public View sendImageView;

    public ChatPresenter chatPresenter;
    public ChatPresenter.ChatView2 chatView;

    public InputView(Context context) {
        super(context);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater layoutInflater, AttributeSet attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.kefu_input_view, this);
        // Binding follows inflation because the views are looked up in the layout just inflated.
        ButterKnife.bind(this);
        sendView.setOnClickListener(view -> {
            // Sends the text as typed, then clears the field, which hides the send button through
            // the watcher below.
            chatPresenter.sendText(inputEditView.getText().toString());
            inputEditView.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        sendImageView.setOnClickListener(view -> {
            chatView.onImageClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        inputEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The send button is visible only while the field holds at least one character.
                ViewUtils.setVisible(sendView, charSequence.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The emoticon button is hidden, and its click only records the tap for analytics.
        emoticonView.setVisibility(GONE);
        emoticonView.setOnClickListener(view -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void setChatPresenter(ChatPresenter chatPresenter) {
        this.chatPresenter = chatPresenter;
    }

    public void setChatView(ChatPresenter.ChatView2 chatView) {
        this.chatView = chatView;
    }
}
