/*
 * Builds the pause dialog's view in code: a vertical, centred column with the icon above the
 * message, padded 24dp. The fields keep what the constructor got, because onCreate runs later,
 * when the dialog is built. A tap anywhere on the column dismisses it, and the listener and
 * DialogManager go unchanged to BaseDialog.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;

/**
 * The exercise's "take a break" dialog: an icon and a message; any tap closes it, and the caller
 * resumes its timer on dismiss.
 */
public class PauseDialog extends BaseDialog {
    public final String message;
    @DrawableRes
    public final int iconRes;

    public PauseDialog(@NonNull Context context, DialogManager dialogManager, String message, @DrawableRes int iconRes,
                       DialogListener listener) {
        super(context, dialogManager, listener);
        this.message = message;
        this.iconRes = iconRes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dpToPx turns the 24dp into pixels for this screen's density.
        int padding = DimenUtils.dpToPx(24);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        ImageView iconView = new ImageView(getContext());
        iconView.setImageResource(iconRes);
        root.addView(iconView);
        TextView messageView = new TextView(getContext());
        messageView.setText(message);
        messageView.setGravity(Gravity.CENTER);
        // Half the padding, 12dp, separates the message from the icon.
        messageView.setPadding(0, padding / 2, 0, 0);
        root.addView(messageView);
        root.setOnClickListener(v -> dismiss());
        setContentView(root);
    }
}
