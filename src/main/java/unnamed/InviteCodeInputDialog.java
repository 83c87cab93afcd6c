/*
 * Builds the dialog view in onCreate and keeps the input and tip views in fields for later calls.
 * The positive button never closes the dialog itself. It hands the text, with spaces removed, to
 * onSubmit, which can call showTip or dismiss. The negative button only dismisses.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.pay.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Input dialog for an invite (dealer) code, prefilled with the current code in groups of four. The
 * entered code, without the grouping spaces, goes to onSubmit; the caller checks it and closes the
 * dialog or shows a tip.
 */
public class InviteCodeInputDialog extends BaseDialog {
    public final String initialCode;
    public final Consumer<String> onSubmit;
    public EditText inputView;
    public TextView tipView;

    public InviteCodeInputDialog(@NonNull Context context, DialogManager dialogManager, DialogListener listener,
                                 String initialCode, Consumer<String> onSubmit) {
        super(context, dialogManager, listener, com.vallenix.android.app.ui.R.style.Fb_Dialog);
        this.initialCode = initialCode;
        this.onSubmit = onSubmit;
    }

    /**
     * Call only after onCreate has run, because tipView is set there.
     */
    public void showTip(String msg) {
        tipView.setText(msg);
        tipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so layout_ attributes on the XML root have no parent to apply
        // them.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.order_invitation_code_dialog, null);
        setContentView(root);
        inputView = root.findViewById(R.id.input_view);
        tipView = root.findViewById(R.id.tip_view);
        if (!StringUtils.isEmpty(initialCode)) {
            String groupedCode = TextFormatUtils.groupByFour(initialCode);
            inputView.setText(groupedCode);
            // Puts the cursor after the grouped text so typing goes on at the end.
            inputView.setSelection(groupedCode.length());
        }
        // The tip starts empty each time the view is built.
        tipView.setText("");
        root.findViewById(R.id.dialog_negative_btn).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        root.findViewById(R.id.dialog_positive_btn).setOnClickListener(v -> {
            // Only the space character is removed, so "1234 5678" reaches onSubmit as "12345678";
            // other whitespace stays.
            onSubmit.accept(inputView.getText().toString().replaceAll(" ", ""));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
