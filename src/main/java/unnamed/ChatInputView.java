/*
 * Builds a one-row input (an edit box and a send label) into the room's chat container each time
 * it is shown, and tears it down on hide. The activity's chatOpen flag is set on show, and
 * onChatHidden is called on every hide. A send through the button or the IME action passes the
 * trimmed text to the presenter and closes the input.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.module.coroom.coroom.CoStudyRoomActivity;
import com.vallenix.android.module.coroom.coroom.CoStudyRoomMessagePresenter;

/**
 * The study room's chat input, shown in the room's chat container: sending hands the text to the
 * message presenter; closing tells the room the chat is hidden.
 */
public class ChatInputView {
    public final CoStudyRoomMessagePresenter presenter;
    public final ViewGroup container;
    /**
     * Set only by show, so it stays null if hide runs first.
     */
    public CoStudyRoomActivity activity;
    /**
     * The row currently in the container; null while hidden.
     */
    public View inputView;

    public ChatInputView(CoStudyRoomMessagePresenter presenter, ViewGroup container) {
        this.presenter = presenter;
        this.container = container;
    }

    public void show(CoStudyRoomActivity activity) {
        this.activity = activity;
        // The flag is set before the views exist, so the activity counts the chat as open from
        // this point.
        activity.chatOpen = true;
        LinearLayout row = new LinearLayout(container.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundColor(0xFFFFFFFF);
        EditText editText = new EditText(container.getContext());
        editText.setHint("说点什么");
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        editText.setSingleLine(true);
        // Width 0 with weight 1 lets the edit box take all the room the send label leaves.
        row.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView sendView = new TextView(container.getContext());
        sendView.setText("发送");
        int padding = DimenUtils.dpToPx(12);
        sendView.setPadding(padding, padding, padding, padding);
        row.addView(sendView);
        sendView.setOnClickListener(v -> send(editText));
        // The IME send key and the label share one path. Returning false for other actions leaves
        // them to the default handling.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send(editText);
                return true;
            }
            return false;
        });
        // Removing everything first keeps a repeated show from stacking a second row.
        container.removeAllViews();
        container.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setVisibility(View.VISIBLE);
        inputView = row;
        // Focus must come before showSoftInput, or the keyboard has no target.
        editText.requestFocus();
        KeyboardUtils.showSoftInput(editText);
    }

    public final void send(EditText editText) {
        String text = editText.getText().toString().trim();
        // Blank or whitespace-only input is ignored, and the input stays open.
        if (text.isEmpty()) {
            return;
        }
        presenter.sendMessage(text);
        // The box is cleared before hide, although the row is dropped anyway and a later show
        // builds a new one.
        editText.setText("");
        hide();
    }

    public void hide() {
        // The guard makes a repeated hide safe. The container is still hidden, and the activity
        // still notified, on every call.
        if (inputView != null) {
            KeyboardUtils.hideSoftInput(inputView);
            container.removeView(inputView);
            inputView = null;
        }
        container.setVisibility(View.GONE);
        if (activity != null) {
            activity.onChatHidden();
        }
    }
}
