/*
 * Shows the OCR capture tips layout with two buttons that both close the dialog. The negative
 * button first records in MemberState that the tips should stay hidden. Each click is reported to
 * Sensors Data after its handler runs.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.ocr.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Tips dialog for the OCR capture screen. Both buttons close it; the negative one hides the tips
 * from now on.
 */
public class OcrCaptureTipsDialog extends BaseDialog {

    public OcrCaptureTipsDialog(@NonNull Context context, DialogManager dialogManager) {
        // No listener is passed, so nothing is called back when the dialog closes.
        super(context, dialogManager, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.shenlun_ocr_capture_tips_dialog, null);
        setContentView(view);
        view.findViewById(R.id.positive).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.findViewById(R.id.negative).setOnClickListener(v -> {
            // The choice is stored before dismiss runs, so it is kept even though the dialog
            // closes straight away.
            MemberState.getInstance().hideCaptureTips();
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
