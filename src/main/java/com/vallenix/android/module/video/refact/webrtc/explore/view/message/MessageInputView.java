/*
 * A text-entry overlay for chat messages that inflates its layout into itself, binds the child
 * views, then wires three listeners. Tapping the mask hides the overlay and the soft keyboard.
 * Tapping send hands the typed text to the OnSendListener set through setDelegate, then clears and
 * hides the input. Every edit updates a character count, and each click is also reported to the
 * Sensors Data click tracker.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.view.message;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.KeyboardUtils;

@Deprecated
public class MessageInputView extends FbLinearLayout {

    @BindView(R.id.input_mask)
    public View inputMask;
    @BindView(R.id.input_edit)
    public EditText inputView;
    @BindView(R.id.input_count)
    public TextView inputCountView;
    @BindView(R.id.input_bar_send)
    public TextView inputSendView;

    /**
     * Receives sent text; while it is null, tapping send leaves both the text and the overlay as
     * they are.
     */
    public OnSendListener delegate;

    public MessageInputView(Context context) {
        super(context);
    }

    public MessageInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // The order is inflate, then bind, then add listeners: the listeners use the bound fields,
        // which are null until ButterKnife.bind runs.
        inflater.inflate(R.layout.video_webrtc_explore_message_input_view, this);
        ButterKnife.bind(this);
        initListeners();
    }

    public final void initListeners() {
        inputMask.setOnClickListener(view -> {
            setVisibility(GONE);
            KeyboardUtils.hideSoftInput(getContext(), inputView);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        inputSendView.setOnClickListener(view -> {
            // Read once into a local so the null check and the call use the same reference.
            OnSendListener delegate = this.delegate;
            if (delegate != null) {
                delegate.onSend(inputView.getText().toString());
                // Clearing the field also fires onTextChanged, so the count shown resets to 0.
                inputView.setText("");
                setVisibility(GONE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the total length of the text after this edit;
                // typing one letter into "abc" shows 4.
                inputCountView.setText(String.valueOf(s.length()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public EditText getInputView() {
        return inputView;
    }

    public void setDelegate(OnSendListener delegate) {
        this.delegate = delegate;
    }

    /**
     * Called with the whole text of the field as a String, which may be empty because send does
     * not check the length.
     */
    public interface OnSendListener {
        void onSend(String msg);
    }
}
